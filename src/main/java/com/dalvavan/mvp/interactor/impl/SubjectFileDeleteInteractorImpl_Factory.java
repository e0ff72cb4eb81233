/*
 * Supplies SubjectFileDeleteInteractorImpl objects for dependency injection: get constructs a
 * fresh instance every time, while create returns the one stateless factory kept in INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectFileDeleteInteractorImpl_Factory implements Factory<SubjectFileDeleteInteractorImpl> {
  private static final SubjectFileDeleteInteractorImpl_Factory INSTANCE =
      new SubjectFileDeleteInteractorImpl_Factory();

  @Override
  public SubjectFileDeleteInteractorImpl get() {
    return new SubjectFileDeleteInteractorImpl();
  }

  public static Factory<SubjectFileDeleteInteractorImpl> create() {
    return INSTANCE;
  }
}
