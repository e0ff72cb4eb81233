/*
 * Dagger factory that builds SubjectRemarkListPresenterImpl. It keeps a members injector and a
 * provider for the remark-list interactor. Each get resolves an interactor, passes it to the
 * presenter's constructor, and injects members into the new presenter before returning that same
 * object.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectRemarkListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectRemarkListPresenterImpl_Factory
    implements Factory<SubjectRemarkListPresenterImpl> {
  private final MembersInjector<SubjectRemarkListPresenterImpl>
      subjectRemarkListPresenterImplMembersInjector;

  /**
   * Resolved on each get. How many interactor instances exist depends on the provider's scope.
   */
  private final Provider<SubjectRemarkListInteractorImpl> subjectRemarkListInteractorProvider;

  public SubjectRemarkListPresenterImpl_Factory(
      MembersInjector<SubjectRemarkListPresenterImpl> subjectRemarkListPresenterImplMembersInjector,
      Provider<SubjectRemarkListInteractorImpl> subjectRemarkListInteractorProvider) {
    this.subjectRemarkListPresenterImplMembersInjector =
        subjectRemarkListPresenterImplMembersInjector;
    this.subjectRemarkListInteractorProvider = subjectRemarkListInteractorProvider;
  }

  @Override
  public SubjectRemarkListPresenterImpl get() {
    // Member injection follows construction, so it sees the interactor and reqType already
    // assigned.
    return MembersInjectors.injectMembers(
        subjectRemarkListPresenterImplMembersInjector,
        new SubjectRemarkListPresenterImpl(subjectRemarkListInteractorProvider.get()));
  }

  /**
   * Static helper that wraps the two dependencies; nothing is resolved until get.
   */
  public static Factory<SubjectRemarkListPresenterImpl> create(
      MembersInjector<SubjectRemarkListPresenterImpl> subjectRemarkListPresenterImplMembersInjector,
      Provider<SubjectRemarkListInteractorImpl> subjectRemarkListInteractorProvider) {
    return new SubjectRemarkListPresenterImpl_Factory(
        subjectRemarkListPresenterImplMembersInjector, subjectRemarkListInteractorProvider);
  }
}
