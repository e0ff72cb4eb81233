/*
 * Supplies AccountCouponSendListPresenterImpl instances for dependency injection. get constructs
 * each presenter with an interactor from the provider and then runs the members injector on it.
 * The static create wires both dependencies into a new factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AccountCouponSendListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountCouponSendListPresenterImpl_Factory implements Factory<AccountCouponSendListPresenterImpl> {
  /**
   * Applied to each new presenter after construction, filling its injected members.
   */
  private final MembersInjector<AccountCouponSendListPresenterImpl> accountCouponSendListPresenterImplMembersInjector;

  /**
   * Asked once per get call, so each presenter receives whatever this provider returns for that
   * call.
   */
  private final Provider<AccountCouponSendListInteractorImpl> accountCouponSendListInteractorProvider;

  public AccountCouponSendListPresenterImpl_Factory(
      MembersInjector<AccountCouponSendListPresenterImpl> accountCouponSendListPresenterImplMembersInjector,
      Provider<AccountCouponSendListInteractorImpl> accountCouponSendListInteractorProvider) {
    this.accountCouponSendListPresenterImplMembersInjector = accountCouponSendListPresenterImplMembersInjector;
    this.accountCouponSendListInteractorProvider = accountCouponSendListInteractorProvider;
  }

  @Override
  public AccountCouponSendListPresenterImpl get() {
    // injectMembers runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        accountCouponSendListPresenterImplMembersInjector, new AccountCouponSendListPresenterImpl(accountCouponSendListInteractorProvider.get()));
  }

  public static Factory<AccountCouponSendListPresenterImpl> create(
      MembersInjector<AccountCouponSendListPresenterImpl> accountCouponSendListPresenterImplMembersInjector,
      Provider<AccountCouponSendListInteractorImpl> accountCouponSendListInteractorProvider) {
    // Only builds a factory; no presenter is made until get is called.
    return new AccountCouponSendListPresenterImpl_Factory(accountCouponSendListPresenterImplMembersInjector, accountCouponSendListInteractorProvider);
  }
}
