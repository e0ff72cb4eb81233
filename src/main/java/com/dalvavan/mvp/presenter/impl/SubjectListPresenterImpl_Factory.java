/*
 * Dagger factory that creates SubjectListPresenterImpl. On each get it takes an interactor from
 * the provider, constructs the presenter with it, and runs member injection on the result before
 * returning it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectListPresenterImpl_Factory implements Factory<SubjectListPresenterImpl> {
  /**
   * Applied after the constructor has already set the interactor and reqType.
   */
  private final MembersInjector<SubjectListPresenterImpl> subjectListPresenterImplMembersInjector;
  /**
   * Queried on every get call; whether the instance is shared depends on the provider's scope.
   */
  private final Provider<SubjectListInteractorImpl> subjectListInteractorProvider;

  public SubjectListPresenterImpl_Factory(
      MembersInjector<SubjectListPresenterImpl> subjectListPresenterImplMembersInjector,
      Provider<SubjectListInteractorImpl> subjectListInteractorProvider) {
    this.subjectListPresenterImplMembersInjector = subjectListPresenterImplMembersInjector;
    this.subjectListInteractorProvider = subjectListInteractorProvider;
  }

  @Override
  public SubjectListPresenterImpl get() {
    return MembersInjectors.injectMembers(
        subjectListPresenterImplMembersInjector,
        new SubjectListPresenterImpl(subjectListInteractorProvider.get()));
  }

  /**
   * Static entry point that only wraps the dependencies in a new factory.
   */
  public static Factory<SubjectListPresenterImpl> create(
      MembersInjector<SubjectListPresenterImpl> subjectListPresenterImplMembersInjector,
      Provider<SubjectListInteractorImpl> subjectListInteractorProvider) {
    return new SubjectListPresenterImpl_Factory(
        subjectListPresenterImplMembersInjector, subjectListInteractorProvider);
  }
}
