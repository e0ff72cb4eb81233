/*
 * Dagger factory that builds SubjectFilePresenterImpl. Each get call takes an interactor from the
 * provider and passes it to the presenter's constructor. It then runs the members injector on the
 * new presenter and returns it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectFileInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectFilePresenterImpl_Factory implements Factory<SubjectFilePresenterImpl> {
  /**
   * Runs after construction, so any member injection sees a presenter whose interactor and reqType
   * are already set.
   */
  private final MembersInjector<SubjectFilePresenterImpl> subjectFilePresenterImplMembersInjector;
  /**
   * Queried on every get call. Whether presenters share one interactor depends on this provider's
   * scope, not on the factory.
   */
  private final Provider<SubjectFileInteractorImpl> subjectFileInteractorProvider;

  public SubjectFilePresenterImpl_Factory(
      MembersInjector<SubjectFilePresenterImpl> subjectFilePresenterImplMembersInjector,
      Provider<SubjectFileInteractorImpl> subjectFileInteractorProvider) {
    this.subjectFilePresenterImplMembersInjector = subjectFilePresenterImplMembersInjector;
    this.subjectFileInteractorProvider = subjectFileInteractorProvider;
  }

  @Override
  public SubjectFilePresenterImpl get() {
    // injectMembers applies the injector to the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        subjectFilePresenterImplMembersInjector,
        new SubjectFilePresenterImpl(subjectFileInteractorProvider.get()));
  }

  /**
   * Static entry point that only wraps the two dependencies in a new factory.
   */
  public static Factory<SubjectFilePresenterImpl> create(
      MembersInjector<SubjectFilePresenterImpl> subjectFilePresenterImplMembersInjector,
      Provider<SubjectFileInteractorImpl> subjectFileInteractorProvider) {
    return new SubjectFilePresenterImpl_Factory(
        subjectFilePresenterImplMembersInjector, subjectFileInteractorProvider);
  }
}
