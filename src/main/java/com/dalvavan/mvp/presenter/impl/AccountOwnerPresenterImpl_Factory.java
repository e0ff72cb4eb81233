/*
 * Builds AccountOwnerPresenterImpl for injection: each get() takes an interactor from the
 * provider, constructs the presenter with it, then runs the members injector over the new object.
 * create() bundles the two collaborators into a factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AccountOwnerInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountOwnerPresenterImpl_Factory
    implements Factory<AccountOwnerPresenterImpl> {
  private final MembersInjector<AccountOwnerPresenterImpl>
      accountOwnerPresenterImplMembersInjector;

  /**
   * Queried once per get(), so the interactor's scope decides whether presenters share one.
   */
  private final Provider<AccountOwnerInteractorImpl> accountOwnerInteractorProvider;

  public AccountOwnerPresenterImpl_Factory(
      MembersInjector<AccountOwnerPresenterImpl> accountOwnerPresenterImplMembersInjector,
      Provider<AccountOwnerInteractorImpl> accountOwnerInteractorProvider) {
    this.accountOwnerPresenterImplMembersInjector = accountOwnerPresenterImplMembersInjector;
    this.accountOwnerInteractorProvider = accountOwnerInteractorProvider;
  }

  @Override
  public AccountOwnerPresenterImpl get() {
    // Member injection happens after the constructor returns, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        accountOwnerPresenterImplMembersInjector,
        new AccountOwnerPresenterImpl(accountOwnerInteractorProvider.get()));
  }

  public static Factory<AccountOwnerPresenterImpl> create(
      MembersInjector<AccountOwnerPresenterImpl> accountOwnerPresenterImplMembersInjector,
      Provider<AccountOwnerInteractorImpl> accountOwnerInteractorProvider) {
    return new AccountOwnerPresenterImpl_Factory(
        accountOwnerPresenterImplMembersInjector, accountOwnerInteractorProvider);
  }
}
