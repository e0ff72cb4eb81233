/*
 * Supplies SubjectFileInteractorImpl objects for dependency injection: get returns a new instance
 * on each call, and create returns the single shared factory INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectFileInteractorImpl_Factory implements Factory<SubjectFileInteractorImpl> {
  private static final SubjectFileInteractorImpl_Factory INSTANCE =
      new SubjectFileInteractorImpl_Factory();

  @Override
  public SubjectFileInteractorImpl get() {
    return new SubjectFileInteractorImpl();
  }

  public static Factory<SubjectFileInteractorImpl> create() {
    return INSTANCE;
  }
}
