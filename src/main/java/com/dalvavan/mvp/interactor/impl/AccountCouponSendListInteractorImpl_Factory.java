/*
 * Keeps one static factory returned by create(); each get() call builds a new
 * AccountCouponSendListInteractorImpl, so two get() calls never return the same instance.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AccountCouponSendListInteractorImpl_Factory implements Factory<AccountCouponSendListInteractorImpl> {
  private static final AccountCouponSendListInteractorImpl_Factory INSTANCE =
      new AccountCouponSendListInteractorImpl_Factory();

  @Override
  public AccountCouponSendListInteractorImpl get() {
    return new AccountCouponSendListInteractorImpl();
  }

  public static Factory<AccountCouponSendListInteractorImpl> create() {
    return INSTANCE;
  }
}
