/*
 * Builds SubjectPresenterImpl instances for Dagger. Each get() takes an interactor from the
 * provider, passes it to the presenter's constructor, then runs the members injector on the new
 * object and returns it; create only wraps the two dependencies in a new factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectPresenterImpl_Factory implements Factory<SubjectPresenterImpl> {
  private final MembersInjector<SubjectPresenterImpl> subjectPresenterImplMembersInjector;

  /**
   * Asked for an interactor on every get() call.
   */
  private final Provider<SubjectInteractorImpl> subjectInteractorProvider;

  public SubjectPresenterImpl_Factory(
      MembersInjector<SubjectPresenterImpl> subjectPresenterImplMembersInjector,
      Provider<SubjectInteractorImpl> subjectInteractorProvider) {
    this.subjectPresenterImplMembersInjector = subjectPresenterImplMembersInjector;
    this.subjectInteractorProvider = subjectInteractorProvider;
  }

  @Override
  public SubjectPresenterImpl get() {
    // The presenter is constructed first, so constructor injection is complete before members
    // injection runs on that same instance.
    return MembersInjectors.injectMembers(
        subjectPresenterImplMembersInjector, new SubjectPresenterImpl(subjectInteractorProvider.get()));
  }

  public static Factory<SubjectPresenterImpl> create(
      MembersInjector<SubjectPresenterImpl> subjectPresenterImplMembersInjector,
      Provider<SubjectInteractorImpl> subjectInteractorProvider) {
    return new SubjectPresenterImpl_Factory(subjectPresenterImplMembersInjector, subjectInteractorProvider);
  }
}
