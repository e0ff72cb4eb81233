/*
 * Dagger factory that builds CheckPioneerOneInteractorImpl with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CheckPioneerOneInteractorImpl_Factory implements Factory<CheckPioneerOneInteractorImpl> {
  private static final CheckPioneerOneInteractorImpl_Factory INSTANCE = new CheckPioneerOneInteractorImpl_Factory();

  @Override
  public CheckPioneerOneInteractorImpl get() {
    // Every call yields a separate interactor object.
    return new CheckPioneerOneInteractorImpl();
  }

  public static Factory<CheckPioneerOneInteractorImpl> create() {
    return INSTANCE;
  }
}
