/*
 * Supplies new AccountPropertyInteractorImpl objects; its single static INSTANCE is returned by
 * create() because the factory itself holds no state.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AccountPropertyInteractorImpl_Factory implements Factory<AccountPropertyInteractorImpl> {
  private static final AccountPropertyInteractorImpl_Factory INSTANCE = new AccountPropertyInteractorImpl_Factory();

  @Override
  public AccountPropertyInteractorImpl get() {
    // Creates a separate interactor on each call.
    return new AccountPropertyInteractorImpl();
  }

  public static Factory<AccountPropertyInteractorImpl> create() {
    return INSTANCE;
  }
}
