/*
 * Supplies AccountInfoPresenterImpl objects through Dagger's Factory interface, creating each one
 * with an interactor taken from the provider and then completing its member injection.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AccountInfoInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountInfoPresenterImpl_Factory implements Factory<AccountInfoPresenterImpl> {
  private final MembersInjector<AccountInfoPresenterImpl> accountInfoPresenterImplMembersInjector;

  /**
   * Queried once per get(), so every presenter receives whatever instance this provider yields at
   * that moment.
   */
  private final Provider<AccountInfoInteractorImpl> accountInfoInteractorProvider;

  public AccountInfoPresenterImpl_Factory(
      MembersInjector<AccountInfoPresenterImpl> accountInfoPresenterImplMembersInjector,
      Provider<AccountInfoInteractorImpl> accountInfoInteractorProvider) {
    this.accountInfoPresenterImplMembersInjector = accountInfoPresenterImplMembersInjector;
    this.accountInfoInteractorProvider = accountInfoInteractorProvider;
  }

  @Override
  public AccountInfoPresenterImpl get() {
    // injectMembers returns the same presenter it was given, after injection.
    return MembersInjectors.injectMembers(
        accountInfoPresenterImplMembersInjector, new AccountInfoPresenterImpl(accountInfoInteractorProvider.get()));
  }

  /**
   * Static entry point that only wraps both dependencies; nothing is resolved until get() is
   * called.
   */
  public static Factory<AccountInfoPresenterImpl> create(
      MembersInjector<AccountInfoPresenterImpl> accountInfoPresenterImplMembersInjector,
      Provider<AccountInfoInteractorImpl> accountInfoInteractorProvider) {
    return new AccountInfoPresenterImpl_Factory(accountInfoPresenterImplMembersInjector, accountInfoInteractorProvider);
  }
}
