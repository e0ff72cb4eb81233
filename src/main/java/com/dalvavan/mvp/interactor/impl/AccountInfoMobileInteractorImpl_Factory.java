/*
 * Holds one shared instance via create(); each get() call returns a brand-new
 * AccountInfoMobileInteractorImpl built with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AccountInfoMobileInteractorImpl_Factory implements Factory<AccountInfoMobileInteractorImpl> {
  private static final AccountInfoMobileInteractorImpl_Factory INSTANCE =
      new AccountInfoMobileInteractorImpl_Factory();

  @Override
  public AccountInfoMobileInteractorImpl get() {
    return new AccountInfoMobileInteractorImpl();
  }

  public static Factory<AccountInfoMobileInteractorImpl> create() {
    return INSTANCE;
  }
}
