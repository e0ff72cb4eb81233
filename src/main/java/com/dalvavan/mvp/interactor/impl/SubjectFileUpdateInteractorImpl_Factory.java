/*
 * Supplies SubjectFileUpdateInteractorImpl objects for dependency injection: get builds a fresh
 * instance each time it is called, while create returns the single shared factory kept in
 * INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectFileUpdateInteractorImpl_Factory implements Factory<SubjectFileUpdateInteractorImpl> {
  private static final SubjectFileUpdateInteractorImpl_Factory INSTANCE =
      new SubjectFileUpdateInteractorImpl_Factory();

  @Override
  public SubjectFileUpdateInteractorImpl get() {
    return new SubjectFileUpdateInteractorImpl();
  }

  public static Factory<SubjectFileUpdateInteractorImpl> create() {
    return INSTANCE;
  }
}
