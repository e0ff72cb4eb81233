/*
 * Dagger factory for FaceVerifyInteractorImpl: create() always returns one static factory
 * instance, and every get() call builds a fresh interactor with the no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FaceVerifyInteractorImpl_Factory implements Factory<FaceVerifyInteractorImpl> {
  private static final FaceVerifyInteractorImpl_Factory INSTANCE =
      new FaceVerifyInteractorImpl_Factory();

  @Override
  public FaceVerifyInteractorImpl get() {
    return new FaceVerifyInteractorImpl();
  }

  public static Factory<FaceVerifyInteractorImpl> create() {
    return INSTANCE;
  }
}
