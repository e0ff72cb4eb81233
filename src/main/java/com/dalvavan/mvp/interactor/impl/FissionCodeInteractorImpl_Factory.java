/*
 * Dagger factory for FissionCodeInteractorImpl. create() returns the same shared factory each
 * time, and get() builds a new interactor on every call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FissionCodeInteractorImpl_Factory implements Factory<FissionCodeInteractorImpl> {
  private static final FissionCodeInteractorImpl_Factory INSTANCE = new FissionCodeInteractorImpl_Factory();

  @Override
  public FissionCodeInteractorImpl get() {
    return new FissionCodeInteractorImpl();
  }

  public static Factory<FissionCodeInteractorImpl> create() {
    return INSTANCE;
  }
}
