/*
 * Builds the account owner interactor through its no-argument constructor, so one shared stateless
 * factory can serve every lookup.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AccountOwnerInteractorImpl_Factory implements Factory<AccountOwnerInteractorImpl> {
  private static final AccountOwnerInteractorImpl_Factory INSTANCE = new AccountOwnerInteractorImpl_Factory();

  @Override
  public AccountOwnerInteractorImpl get() {
    // Every call yields a new instance, and nothing is cached here.
    return new AccountOwnerInteractorImpl();
  }

  public static Factory<AccountOwnerInteractorImpl> create() {
    return INSTANCE;
  }
}
