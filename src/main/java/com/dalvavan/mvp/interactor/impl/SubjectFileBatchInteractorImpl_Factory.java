/*
 * Supplies SubjectFileBatchInteractorImpl objects for dependency injection: get makes a new
 * instance on each call, and create always returns the shared static INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectFileBatchInteractorImpl_Factory implements Factory<SubjectFileBatchInteractorImpl> {
  private static final SubjectFileBatchInteractorImpl_Factory INSTANCE =
      new SubjectFileBatchInteractorImpl_Factory();

  @Override
  public SubjectFileBatchInteractorImpl get() {
    return new SubjectFileBatchInteractorImpl();
  }

  public static Factory<SubjectFileBatchInteractorImpl> create() {
    return INSTANCE;
  }
}
