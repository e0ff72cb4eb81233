/*
 * Creates AccountRoleInteractorImpl through its empty constructor, and a single shared factory
 * object is returned from create().
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AccountRoleInteractorImpl_Factory implements Factory<AccountRoleInteractorImpl> {
  private static final AccountRoleInteractorImpl_Factory INSTANCE = new AccountRoleInteractorImpl_Factory();

  @Override
  public AccountRoleInteractorImpl get() {
    // A fresh interactor is built on every call.
    return new AccountRoleInteractorImpl();
  }

  public static Factory<AccountRoleInteractorImpl> create() {
    return INSTANCE;
  }
}
