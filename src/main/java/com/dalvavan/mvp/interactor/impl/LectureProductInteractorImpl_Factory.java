/*
 * Supplies LectureProductInteractorImpl for injection through one shared, stateless factory
 * object. Each get call builds a new instance through the no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class LectureProductInteractorImpl_Factory implements Factory<LectureProductInteractorImpl> {
  private static final LectureProductInteractorImpl_Factory INSTANCE = new LectureProductInteractorImpl_Factory();

  @Override
  public LectureProductInteractorImpl get() {
    return new LectureProductInteractorImpl();
  }

  public static Factory<LectureProductInteractorImpl> create() {
    return INSTANCE;
  }
}
