/*
 * Dagger factory that creates SubjectFileDeletePresenterImpl. get asks the provider for a
 * SubjectFileDeleteInteractorImpl, calls the @Inject constructor with it, then runs the members
 * injector on the result and returns that same presenter. create only stores both dependencies in
 * a new factory. Because nothing is cached here, every get returns a freshly built presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectFileDeleteInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectFileDeletePresenterImpl_Factory
    implements Factory<SubjectFileDeletePresenterImpl> {
  /**
   * Injects annotated members after the constructor has run, including any the base presenter
   * declares.
   */
  private final MembersInjector<SubjectFileDeletePresenterImpl>
      subjectFileDeletePresenterImplMembersInjector;

  /**
   * Consulted on every get call. Whether presenters share an interactor depends on that binding's
   * scope.
   */
  private final Provider<SubjectFileDeleteInteractorImpl> subjectFileDeleteInteractorProvider;

  public SubjectFileDeletePresenterImpl_Factory(
      MembersInjector<SubjectFileDeletePresenterImpl>
          subjectFileDeletePresenterImplMembersInjector,
      Provider<SubjectFileDeleteInteractorImpl> subjectFileDeleteInteractorProvider) {
    this.subjectFileDeletePresenterImplMembersInjector =
        subjectFileDeletePresenterImplMembersInjector;
    this.subjectFileDeleteInteractorProvider = subjectFileDeleteInteractorProvider;
  }

  @Override
  public SubjectFileDeletePresenterImpl get() {
    // Ordering matters: the constructor sets reqType and the interactor before member injection.
    return MembersInjectors.injectMembers(
        subjectFileDeletePresenterImplMembersInjector,
        new SubjectFileDeletePresenterImpl(subjectFileDeleteInteractorProvider.get()));
  }

  public static Factory<SubjectFileDeletePresenterImpl> create(
      MembersInjector<SubjectFileDeletePresenterImpl>
          subjectFileDeletePresenterImplMembersInjector,
      Provider<SubjectFileDeleteInteractorImpl> subjectFileDeleteInteractorProvider) {
    return new SubjectFileDeletePresenterImpl_Factory(
        subjectFileDeletePresenterImplMembersInjector, subjectFileDeleteInteractorProvider);
  }
}
