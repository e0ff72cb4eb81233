/*
 * A single static factory exposed by create(); get() builds a new AccountInfoUnionIdInteractorImpl
 * on every call, so instances are never reused.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AccountInfoUnionIdInteractorImpl_Factory implements Factory<AccountInfoUnionIdInteractorImpl> {
  private static final AccountInfoUnionIdInteractorImpl_Factory INSTANCE =
      new AccountInfoUnionIdInteractorImpl_Factory();

  @Override
  public AccountInfoUnionIdInteractorImpl get() {
    return new AccountInfoUnionIdInteractorImpl();
  }

  public static Factory<AccountInfoUnionIdInteractorImpl> create() {
    return INSTANCE;
  }
}
