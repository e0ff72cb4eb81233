/*
 * Dagger factory that constructs ClassListInteractorImpl through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ClassListInteractorImpl_Factory implements Factory<ClassListInteractorImpl> {
  private static final ClassListInteractorImpl_Factory INSTANCE = new ClassListInteractorImpl_Factory();

  @Override
  public ClassListInteractorImpl get() {
    // A fresh interactor per call.
    return new ClassListInteractorImpl();
  }

  public static Factory<ClassListInteractorImpl> create() {
    return INSTANCE;
  }
}
