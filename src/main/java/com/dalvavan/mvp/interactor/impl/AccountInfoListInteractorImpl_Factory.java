/*
 * Shares a single factory through create(); get() returns a newly built
 * AccountInfoListInteractorImpl on each call, never a cached one.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AccountInfoListInteractorImpl_Factory implements Factory<AccountInfoListInteractorImpl> {
  private static final AccountInfoListInteractorImpl_Factory INSTANCE =
      new AccountInfoListInteractorImpl_Factory();

  @Override
  public AccountInfoListInteractorImpl get() {
    return new AccountInfoListInteractorImpl();
  }

  public static Factory<AccountInfoListInteractorImpl> create() {
    return INSTANCE;
  }
}
