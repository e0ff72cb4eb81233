/*
 * Dagger factory for CrcBindInteractorImpl, made through a no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CrcBindInteractorImpl_Factory implements Factory<CrcBindInteractorImpl> {
  private static final CrcBindInteractorImpl_Factory INSTANCE = new CrcBindInteractorImpl_Factory();

  @Override
  public CrcBindInteractorImpl get() {
    // A new instance is returned for each request.
    return new CrcBindInteractorImpl();
  }

  public static Factory<CrcBindInteractorImpl> create() {
    return INSTANCE;
  }
}
