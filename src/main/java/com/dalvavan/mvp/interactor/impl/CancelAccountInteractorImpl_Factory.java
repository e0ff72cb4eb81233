/*
 * A Dagger Factory for CancelAccountInteractorImpl with one shared INSTANCE returned by create();
 * every get() call constructs a fresh interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CancelAccountInteractorImpl_Factory implements Factory<CancelAccountInteractorImpl> {
  private static final CancelAccountInteractorImpl_Factory INSTANCE = new CancelAccountInteractorImpl_Factory();

  @Override
  public CancelAccountInteractorImpl get() {
    return new CancelAccountInteractorImpl();
  }

  public static Factory<CancelAccountInteractorImpl> create() {
    return INSTANCE;
  }
}
