/*
 * Exposes one static factory through create(); each get() call returns a new
 * AccountLoginCreateInteractorImpl built with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AccountLoginCreateInteractorImpl_Factory implements Factory<AccountLoginCreateInteractorImpl> {
  private static final AccountLoginCreateInteractorImpl_Factory INSTANCE =
      new AccountLoginCreateInteractorImpl_Factory();

  @Override
  public AccountLoginCreateInteractorImpl get() {
    return new AccountLoginCreateInteractorImpl();
  }

  public static Factory<AccountLoginCreateInteractorImpl> create() {
    return INSTANCE;
  }
}
