/*
 * Builds AccountInfoMobilePresenterImpl instances for Dagger: each get() asks the interactor
 * provider for an interactor, passes it to the presenter constructor, then runs the members
 * injector on the new object before returning it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AccountInfoMobileInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountInfoMobilePresenterImpl_Factory implements Factory<AccountInfoMobilePresenterImpl> {
  /**
   * Applied after construction, so any field or method injection on the presenter happens only
   * once the constructor has run.
   */
  private final MembersInjector<AccountInfoMobilePresenterImpl> accountInfoMobilePresenterImplMembersInjector;

  private final Provider<AccountInfoMobileInteractorImpl> accountInfoMobileInteractorProvider;

  public AccountInfoMobilePresenterImpl_Factory(
      MembersInjector<AccountInfoMobilePresenterImpl> accountInfoMobilePresenterImplMembersInjector,
      Provider<AccountInfoMobileInteractorImpl> accountInfoMobileInteractorProvider) {
    this.accountInfoMobilePresenterImplMembersInjector = accountInfoMobilePresenterImplMembersInjector;
    this.accountInfoMobileInteractorProvider = accountInfoMobileInteractorProvider;
  }

  @Override
  public AccountInfoMobilePresenterImpl get() {
    // A fresh presenter is built on every call; whether the interactor is shared between
    // presenters depends on how the provider is scoped.
    return MembersInjectors.injectMembers(
        accountInfoMobilePresenterImplMembersInjector, new AccountInfoMobilePresenterImpl(accountInfoMobileInteractorProvider.get()));
  }

  public static Factory<AccountInfoMobilePresenterImpl> create(
      MembersInjector<AccountInfoMobilePresenterImpl> accountInfoMobilePresenterImplMembersInjector,
      Provider<AccountInfoMobileInteractorImpl> accountInfoMobileInteractorProvider) {
    return new AccountInfoMobilePresenterImpl_Factory(accountInfoMobilePresenterImplMembersInjector, accountInfoMobileInteractorProvider);
  }
}
