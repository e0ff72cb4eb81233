/*
 * One static factory, returned by create(), whose get() constructs a fresh
 * AccountInfoInteractorImpl every time it is called.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AccountInfoInteractorImpl_Factory implements Factory<AccountInfoInteractorImpl> {
  private static final AccountInfoInteractorImpl_Factory INSTANCE =
      new AccountInfoInteractorImpl_Factory();

  @Override
  public AccountInfoInteractorImpl get() {
    return new AccountInfoInteractorImpl();
  }

  public static Factory<AccountInfoInteractorImpl> create() {
    return INSTANCE;
  }
}
