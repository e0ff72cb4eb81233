/*
 * Dagger factory for SubjectMatchDetailPresenterImpl. Its provider is typed to the interactor
 * interface, so the instance it supplies comes from whatever binding the component has for that
 * interface. Each get constructs a presenter with that interactor and then applies the members
 * injector to the new object.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.SubjectMatchDetailInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectMatchDetailPresenterImpl_Factory
    implements Factory<SubjectMatchDetailPresenterImpl> {
  private final MembersInjector<SubjectMatchDetailPresenterImpl>
      subjectMatchDetailPresenterImplMembersInjector;
  /**
   * Typed to the interface rather than an implementation, matching the presenter constructor's
   * parameter. It is queried on every get.
   */
  private final Provider<SubjectMatchDetailInteractor> subjectMatchDetailListInteractorProvider;

  public SubjectMatchDetailPresenterImpl_Factory(
      MembersInjector<SubjectMatchDetailPresenterImpl>
          subjectMatchDetailPresenterImplMembersInjector,
      Provider<SubjectMatchDetailInteractor> subjectMatchDetailListInteractorProvider) {
    this.subjectMatchDetailPresenterImplMembersInjector =
        subjectMatchDetailPresenterImplMembersInjector;
    this.subjectMatchDetailListInteractorProvider = subjectMatchDetailListInteractorProvider;
  }

  @Override
  public SubjectMatchDetailPresenterImpl get() {
    // The constructor runs first, so the interactor and reqType are set before any member
    // injection. injectMembers returns that same presenter.
    return MembersInjectors.injectMembers(
        subjectMatchDetailPresenterImplMembersInjector,
        new SubjectMatchDetailPresenterImpl(subjectMatchDetailListInteractorProvider.get()));
  }

  /**
   * Only stores the dependencies in a new factory; no provider is called here.
   */
  public static Factory<SubjectMatchDetailPresenterImpl> create(
      MembersInjector<SubjectMatchDetailPresenterImpl>
          subjectMatchDetailPresenterImplMembersInjector,
      Provider<SubjectMatchDetailInteractor> subjectMatchDetailListInteractorProvider) {
    return new SubjectMatchDetailPresenterImpl_Factory(
        subjectMatchDetailPresenterImplMembersInjector, subjectMatchDetailListInteractorProvider);
  }
}
