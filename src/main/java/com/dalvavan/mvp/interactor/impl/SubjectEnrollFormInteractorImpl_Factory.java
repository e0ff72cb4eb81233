/*
 * Supplies SubjectEnrollFormInteractorImpl objects for dependency injection: get builds a new
 * instance whenever it is called, and create returns the single factory held in INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectEnrollFormInteractorImpl_Factory implements Factory<SubjectEnrollFormInteractorImpl> {
  private static final SubjectEnrollFormInteractorImpl_Factory INSTANCE =
      new SubjectEnrollFormInteractorImpl_Factory();

  @Override
  public SubjectEnrollFormInteractorImpl get() {
    return new SubjectEnrollFormInteractorImpl();
  }

  public static Factory<SubjectEnrollFormInteractorImpl> create() {
    return INSTANCE;
  }
}
