/*
 * Creates AccountListPresenterImpl through Dagger, pairing constructor injection of the interactor
 * with a members-injection pass on the finished object.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AccountListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountListPresenterImpl_Factory implements Factory<AccountListPresenterImpl> {
  /**
   * Runs on each newly built presenter, after its constructor, through
   * MembersInjectors.injectMembers.
   */
  private final MembersInjector<AccountListPresenterImpl> accountListPresenterImplMembersInjector;

  private final Provider<AccountListInteractorImpl> accountListInteractorProvider;

  public AccountListPresenterImpl_Factory(
      MembersInjector<AccountListPresenterImpl> accountListPresenterImplMembersInjector,
      Provider<AccountListInteractorImpl> accountListInteractorProvider) {
    this.accountListPresenterImplMembersInjector = accountListPresenterImplMembersInjector;
    this.accountListInteractorProvider = accountListInteractorProvider;
  }

  @Override
  public AccountListPresenterImpl get() {
    // Order matters: provider.get() runs first, then the constructor, then members injection, and
    // the injected instance is what callers receive.
    return MembersInjectors.injectMembers(
        accountListPresenterImplMembersInjector, new AccountListPresenterImpl(accountListInteractorProvider.get()));
  }

  /**
   * Only wraps the two dependencies; no presenter is built until get().
   */
  public static Factory<AccountListPresenterImpl> create(
      MembersInjector<AccountListPresenterImpl> accountListPresenterImplMembersInjector,
      Provider<AccountListInteractorImpl> accountListInteractorProvider) {
    return new AccountListPresenterImpl_Factory(accountListPresenterImplMembersInjector, accountListInteractorProvider);
  }
}
