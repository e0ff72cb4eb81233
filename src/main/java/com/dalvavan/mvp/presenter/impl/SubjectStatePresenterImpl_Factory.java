/*
 * Dagger factory that creates SubjectStatePresenterImpl. Each get takes an interactor from the
 * provider and constructs the presenter with it. It then runs member injection on that presenter
 * and returns the same instance.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectStateInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectStatePresenterImpl_Factory
    implements Factory<SubjectStatePresenterImpl> {
  private final MembersInjector<SubjectStatePresenterImpl>
      subjectStatePresenterImplMembersInjector;
  /**
   * Queried on every get. Whether presenters share an interactor depends on the provider's scope.
   */
  private final Provider<SubjectStateInteractorImpl> subjectStateInteractorProvider;

  public SubjectStatePresenterImpl_Factory(
      MembersInjector<SubjectStatePresenterImpl>
          subjectStatePresenterImplMembersInjector,
      Provider<SubjectStateInteractorImpl> subjectStateInteractorProvider) {
    this.subjectStatePresenterImplMembersInjector =
        subjectStatePresenterImplMembersInjector;
    this.subjectStateInteractorProvider = subjectStateInteractorProvider;
  }

  @Override
  public SubjectStatePresenterImpl get() {
    // The constructor runs first, so injected members see the interactor and reqType already set.
    return MembersInjectors.injectMembers(
        subjectStatePresenterImplMembersInjector,
        new SubjectStatePresenterImpl(subjectStateInteractorProvider.get()));
  }

  /**
   * Only stores the dependencies in a new factory; no lookups happen here.
   */
  public static Factory<SubjectStatePresenterImpl> create(
      MembersInjector<SubjectStatePresenterImpl>
          subjectStatePresenterImplMembersInjector,
      Provider<SubjectStateInteractorImpl> subjectStateInteractorProvider) {
    return new SubjectStatePresenterImpl_Factory(
        subjectStatePresenterImplMembersInjector, subjectStateInteractorProvider);
  }
}
