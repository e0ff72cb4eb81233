/*
 * Supplies SubjectDetailInteractorImpl objects for dependency injection: get creates a fresh
 * instance per call, and create returns the one shared stateless factory INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectDetailInteractorImpl_Factory implements Factory<SubjectDetailInteractorImpl> {
  private static final SubjectDetailInteractorImpl_Factory INSTANCE =
      new SubjectDetailInteractorImpl_Factory();

  @Override
  public SubjectDetailInteractorImpl get() {
    return new SubjectDetailInteractorImpl();
  }

  public static Factory<SubjectDetailInteractorImpl> create() {
    return INSTANCE;
  }
}
