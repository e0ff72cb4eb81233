/*
 * Creates AccountRolePresenterImpl for the injector by pairing a provider of its interactor with a
 * members injector; each get() yields a new presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AccountRoleInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountRolePresenterImpl_Factory
    implements Factory<AccountRolePresenterImpl> {
  private final MembersInjector<AccountRolePresenterImpl>
      accountRolePresenterImplMembersInjector;

  /**
   * Queried on every get(); whether presenters share an interactor depends on that provider.
   */
  private final Provider<AccountRoleInteractorImpl> accountRoleInteractorProvider;

  public AccountRolePresenterImpl_Factory(
      MembersInjector<AccountRolePresenterImpl> accountRolePresenterImplMembersInjector,
      Provider<AccountRoleInteractorImpl> accountRoleInteractorProvider) {
    this.accountRolePresenterImplMembersInjector = accountRolePresenterImplMembersInjector;
    this.accountRoleInteractorProvider = accountRoleInteractorProvider;
  }

  @Override
  public AccountRolePresenterImpl get() {
    // Order matters: the constructor receives the interactor, and only then does injectMembers
    // fill the injected fields, so they stay unset during construction.
    return MembersInjectors.injectMembers(
        accountRolePresenterImplMembersInjector,
        new AccountRolePresenterImpl(accountRoleInteractorProvider.get()));
  }

  /**
   * Static entry point that allocates a new factory on each call.
   */
  public static Factory<AccountRolePresenterImpl> create(
      MembersInjector<AccountRolePresenterImpl> accountRolePresenterImplMembersInjector,
      Provider<AccountRoleInteractorImpl> accountRoleInteractorProvider) {
    return new AccountRolePresenterImpl_Factory(
        accountRolePresenterImplMembersInjector, accountRoleInteractorProvider);
  }
}
