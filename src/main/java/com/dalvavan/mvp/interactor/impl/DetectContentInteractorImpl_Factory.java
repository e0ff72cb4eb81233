/*
 * Dagger factory for DetectContentInteractorImpl: create() always returns the one static factory,
 * and each get() call constructs a new interactor with no arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class DetectContentInteractorImpl_Factory implements Factory<DetectContentInteractorImpl> {
  private static final DetectContentInteractorImpl_Factory INSTANCE =
      new DetectContentInteractorImpl_Factory();

  @Override
  public DetectContentInteractorImpl get() {
    return new DetectContentInteractorImpl();
  }

  public static Factory<DetectContentInteractorImpl> create() {
    return INSTANCE;
  }
}
