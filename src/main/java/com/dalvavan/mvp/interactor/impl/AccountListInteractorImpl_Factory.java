/*
 * One shared factory from create(); its get() method constructs a new AccountListInteractorImpl on
 * each call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AccountListInteractorImpl_Factory implements Factory<AccountListInteractorImpl> {
  private static final AccountListInteractorImpl_Factory INSTANCE =
      new AccountListInteractorImpl_Factory();

  @Override
  public AccountListInteractorImpl get() {
    return new AccountListInteractorImpl();
  }

  public static Factory<AccountListInteractorImpl> create() {
    return INSTANCE;
  }
}
