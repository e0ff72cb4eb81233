/*
 * Dagger factory for SubjectFileListPresenterImpl. get takes a SubjectFileListInteractorImpl from
 * the provider, passes it to the constructor, then runs the members injector on the new presenter
 * and returns it. create is a static helper that wraps the two dependencies in a new factory. No
 * instance is retained, so each get call produces a distinct presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectFileListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectFileListPresenterImpl_Factory
    implements Factory<SubjectFileListPresenterImpl> {
  /**
   * Runs after construction to inject any annotated members declared by the presenter or its
   * superclass.
   */
  private final MembersInjector<SubjectFileListPresenterImpl>
      subjectFileListPresenterImplMembersInjector;

  private final Provider<SubjectFileListInteractorImpl> subjectFileListInteractorProvider;

  public SubjectFileListPresenterImpl_Factory(
      MembersInjector<SubjectFileListPresenterImpl> subjectFileListPresenterImplMembersInjector,
      Provider<SubjectFileListInteractorImpl> subjectFileListInteractorProvider) {
    this.subjectFileListPresenterImplMembersInjector =
        subjectFileListPresenterImplMembersInjector;
    this.subjectFileListInteractorProvider = subjectFileListInteractorProvider;
  }

  @Override
  public SubjectFileListPresenterImpl get() {
    // Construction precedes member injection, so reqType and the interactor are set before
    // injected members are filled.
    return MembersInjectors.injectMembers(
        subjectFileListPresenterImplMembersInjector,
        new SubjectFileListPresenterImpl(subjectFileListInteractorProvider.get()));
  }

  public static Factory<SubjectFileListPresenterImpl> create(
      MembersInjector<SubjectFileListPresenterImpl> subjectFileListPresenterImplMembersInjector,
      Provider<SubjectFileListInteractorImpl> subjectFileListInteractorProvider) {
    return new SubjectFileListPresenterImpl_Factory(
        subjectFileListPresenterImplMembersInjector, subjectFileListInteractorProvider);
  }
}
