/*
 * Builds LectureProductPresenterImpl instances for Dagger. get() obtains a
 * LectureProductInteractorImpl from its provider, passes it to the presenter constructor, then
 * runs member injection and returns that presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.LectureProductInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LectureProductPresenterImpl_Factory implements Factory<LectureProductPresenterImpl> {
  /**
   * Injects members into each presenter once it is constructed.
   */
  private final MembersInjector<LectureProductPresenterImpl> lectureProductPresenterImplMembersInjector;

  /**
   * Consulted once for every presenter built.
   */
  private final Provider<LectureProductInteractorImpl> lectureProductInteractorProvider;

  public LectureProductPresenterImpl_Factory(
      MembersInjector<LectureProductPresenterImpl> lectureProductPresenterImplMembersInjector,
      Provider<LectureProductInteractorImpl> lectureProductInteractorProvider) {
    this.lectureProductPresenterImplMembersInjector = lectureProductPresenterImplMembersInjector;
    this.lectureProductInteractorProvider = lectureProductInteractorProvider;
  }

  @Override
  public LectureProductPresenterImpl get() {
    // Two calls give two separate presenters; nothing is cached.
    return MembersInjectors.injectMembers(
        lectureProductPresenterImplMembersInjector, new LectureProductPresenterImpl(lectureProductInteractorProvider.get()));
  }

  /**
   * Wraps the given injector and provider in a new factory.
   */
  public static Factory<LectureProductPresenterImpl> create(
      MembersInjector<LectureProductPresenterImpl> lectureProductPresenterImplMembersInjector,
      Provider<LectureProductInteractorImpl> lectureProductInteractorProvider) {
    return new LectureProductPresenterImpl_Factory(lectureProductPresenterImplMembersInjector, lectureProductInteractorProvider);
  }
}
