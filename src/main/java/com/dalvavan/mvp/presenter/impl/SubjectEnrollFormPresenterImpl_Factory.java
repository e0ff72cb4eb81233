/*
 * Dagger factory that builds SubjectEnrollFormPresenterImpl in two steps. get first calls the
 * constructor with a SubjectEnrollFormInteractorImpl taken from the provider, then hands the
 * instance to the members injector and returns the injected presenter. The static create method
 * simply pairs the injector with the provider. There is no caching, so every get yields a new
 * presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectEnrollFormInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectEnrollFormPresenterImpl_Factory
    implements Factory<SubjectEnrollFormPresenterImpl> {
  /**
   * Runs after construction to inject any annotated members the presenter or its superclass
   * declare.
   */
  private final MembersInjector<SubjectEnrollFormPresenterImpl>
      subjectEnrollFormPresenterImplMembersInjector;

  /**
   * Queried once per get call, so a scoped or unscoped binding decides whether presenters share an
   * interactor.
   */
  private final Provider<SubjectEnrollFormInteractorImpl> subjectEnrollFormInteractorProvider;

  public SubjectEnrollFormPresenterImpl_Factory(
      MembersInjector<SubjectEnrollFormPresenterImpl> subjectEnrollFormPresenterImplMembersInjector,
      Provider<SubjectEnrollFormInteractorImpl> subjectEnrollFormInteractorProvider) {
    this.subjectEnrollFormPresenterImplMembersInjector =
        subjectEnrollFormPresenterImplMembersInjector;
    this.subjectEnrollFormInteractorProvider = subjectEnrollFormInteractorProvider;
  }

  @Override
  public SubjectEnrollFormPresenterImpl get() {
    // Member injection runs on an already constructed object, so constructor-set state is in place
    // first.
    return MembersInjectors.injectMembers(
        subjectEnrollFormPresenterImplMembersInjector,
        new SubjectEnrollFormPresenterImpl(subjectEnrollFormInteractorProvider.get()));
  }

  public static Factory<SubjectEnrollFormPresenterImpl> create(
      MembersInjector<SubjectEnrollFormPresenterImpl> subjectEnrollFormPresenterImplMembersInjector,
      Provider<SubjectEnrollFormInteractorImpl> subjectEnrollFormInteractorProvider) {
    return new SubjectEnrollFormPresenterImpl_Factory(
        subjectEnrollFormPresenterImplMembersInjector, subjectEnrollFormInteractorProvider);
  }
}
