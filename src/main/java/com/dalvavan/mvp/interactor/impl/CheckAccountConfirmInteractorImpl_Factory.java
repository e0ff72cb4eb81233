/*
 * Dagger factory for CheckAccountConfirmInteractorImpl, which it builds through a no-argument
 * constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CheckAccountConfirmInteractorImpl_Factory implements Factory<CheckAccountConfirmInteractorImpl> {
  /**
   * One shared factory object is enough because it holds no state, and create() always returns it.
   */
  private static final CheckAccountConfirmInteractorImpl_Factory INSTANCE = new CheckAccountConfirmInteractorImpl_Factory();

  @Override
  public CheckAccountConfirmInteractorImpl get() {
    return new CheckAccountConfirmInteractorImpl();
  }

  public static Factory<CheckAccountConfirmInteractorImpl> create() {
    return INSTANCE;
  }
}
