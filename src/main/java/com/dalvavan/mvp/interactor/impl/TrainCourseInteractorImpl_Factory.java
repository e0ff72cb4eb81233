/*
 * Dagger factory shared through a single static instance from create(). Calling get() always
 * returns a newly constructed TrainCourseInteractorImpl.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class TrainCourseInteractorImpl_Factory implements Factory<TrainCourseInteractorImpl> {
  private static final TrainCourseInteractorImpl_Factory INSTANCE = new TrainCourseInteractorImpl_Factory();

  @Override
  public TrainCourseInteractorImpl get() {
    return new TrainCourseInteractorImpl();
  }

  public static Factory<TrainCourseInteractorImpl> create() {
    return INSTANCE;
  }
}
