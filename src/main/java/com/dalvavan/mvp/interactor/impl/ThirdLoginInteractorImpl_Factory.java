/*
 * Dagger factory held as a single static instance. Each get() yields a fresh
 * ThirdLoginInteractorImpl, since the constructor takes no dependencies.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ThirdLoginInteractorImpl_Factory implements Factory<ThirdLoginInteractorImpl> {
  private static final ThirdLoginInteractorImpl_Factory INSTANCE = new ThirdLoginInteractorImpl_Factory();

  @Override
  public ThirdLoginInteractorImpl get() {
    return new ThirdLoginInteractorImpl();
  }

  public static Factory<ThirdLoginInteractorImpl> create() {
    return INSTANCE;
  }
}
