/*
 * Creates TrainCoursePresenterImpl instances. get() pulls a TrainCourseInteractorImpl from the
 * provider, constructs the presenter with it, then has the members injector complete that object
 * before returning it; the static create method wraps the same two dependencies in a new factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.TrainCourseInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrainCoursePresenterImpl_Factory implements Factory<TrainCoursePresenterImpl> {
  private final MembersInjector<TrainCoursePresenterImpl> trainCoursePresenterImplMembersInjector;

  /**
   * Queried on every get() call.
   */
  private final Provider<TrainCourseInteractorImpl> trainCourseInteractorProvider;

  public TrainCoursePresenterImpl_Factory(
      MembersInjector<TrainCoursePresenterImpl> trainCoursePresenterImplMembersInjector,
      Provider<TrainCourseInteractorImpl> trainCourseInteractorProvider) {
    this.trainCoursePresenterImplMembersInjector = trainCoursePresenterImplMembersInjector;
    this.trainCourseInteractorProvider = trainCourseInteractorProvider;
  }

  @Override
  public TrainCoursePresenterImpl get() {
    // No instance is cached, so each call yields a separately constructed and injected presenter.
    return MembersInjectors.injectMembers(
        trainCoursePresenterImplMembersInjector, new TrainCoursePresenterImpl(trainCourseInteractorProvider.get()));
  }

  public static Factory<TrainCoursePresenterImpl> create(
      MembersInjector<TrainCoursePresenterImpl> trainCoursePresenterImplMembersInjector,
      Provider<TrainCourseInteractorImpl> trainCourseInteractorProvider) {
    // Builds nothing yet; get() does the work.
    return new TrainCoursePresenterImpl_Factory(trainCoursePresenterImplMembersInjector, trainCourseInteractorProvider);
  }
}
