/*
 * Dagger factory for SubjectFileBatchPresenterImpl. get pulls a SubjectFileBatchInteractorImpl
 * from its provider, constructs the presenter with it, then passes that instance through the
 * members injector and returns it. create is a static helper that only builds a factory around the
 * two dependencies. The factory holds no instance, so repeated get calls each construct a new
 * presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectFileBatchInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectFileBatchPresenterImpl_Factory
    implements Factory<SubjectFileBatchPresenterImpl> {
  /**
   * Applied after construction to inject any annotated members of the presenter or its base class.
   */
  private final MembersInjector<SubjectFileBatchPresenterImpl>
      subjectFileBatchPresenterImplMembersInjector;

  private final Provider<SubjectFileBatchInteractorImpl> subjectFileBatchInteractorProvider;

  public SubjectFileBatchPresenterImpl_Factory(
      MembersInjector<SubjectFileBatchPresenterImpl> subjectFileBatchPresenterImplMembersInjector,
      Provider<SubjectFileBatchInteractorImpl> subjectFileBatchInteractorProvider) {
    this.subjectFileBatchPresenterImplMembersInjector =
        subjectFileBatchPresenterImplMembersInjector;
    this.subjectFileBatchInteractorProvider = subjectFileBatchInteractorProvider;
  }

  @Override
  public SubjectFileBatchPresenterImpl get() {
    // Member injection runs on the constructed instance, so it never sees a presenter without its
    // interactor.
    return MembersInjectors.injectMembers(
        subjectFileBatchPresenterImplMembersInjector,
        new SubjectFileBatchPresenterImpl(subjectFileBatchInteractorProvider.get()));
  }

  public static Factory<SubjectFileBatchPresenterImpl> create(
      MembersInjector<SubjectFileBatchPresenterImpl> subjectFileBatchPresenterImplMembersInjector,
      Provider<SubjectFileBatchInteractorImpl> subjectFileBatchInteractorProvider) {
    return new SubjectFileBatchPresenterImpl_Factory(
        subjectFileBatchPresenterImplMembersInjector, subjectFileBatchInteractorProvider);
  }
}
