/*
 * Dagger factory for EnrollRecorderInteractorImpl: create() always returns the same shared factory
 * instance, while each get() call creates a new interactor through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class EnrollRecorderInteractorImpl_Factory implements Factory<EnrollRecorderInteractorImpl> {
  private static final EnrollRecorderInteractorImpl_Factory INSTANCE =
      new EnrollRecorderInteractorImpl_Factory();

  @Override
  public EnrollRecorderInteractorImpl get() {
    return new EnrollRecorderInteractorImpl();
  }

  public static Factory<EnrollRecorderInteractorImpl> create() {
    return INSTANCE;
  }
}
