/*
 * Supplies SubjectFileListInteractorImpl objects for dependency injection: get constructs a new
 * instance on every call, and create always returns the one static INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectFileListInteractorImpl_Factory implements Factory<SubjectFileListInteractorImpl> {
  private static final SubjectFileListInteractorImpl_Factory INSTANCE =
      new SubjectFileListInteractorImpl_Factory();

  @Override
  public SubjectFileListInteractorImpl get() {
    return new SubjectFileListInteractorImpl();
  }

  public static Factory<SubjectFileListInteractorImpl> create() {
    return INSTANCE;
  }
}
