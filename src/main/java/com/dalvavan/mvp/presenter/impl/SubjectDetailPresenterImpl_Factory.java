/*
 * Dagger factory for SubjectDetailPresenterImpl. get obtains a SubjectDetailInteractorImpl from
 * the provider, passes it to the @Inject constructor, then applies the members injector to the new
 * presenter and returns it. create only wraps the two dependencies in a new factory. Nothing is
 * cached, so each get call builds a separate presenter with whatever instance the provider
 * returns.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectDetailInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectDetailPresenterImpl_Factory implements Factory<SubjectDetailPresenterImpl> {
  /**
   * Applied to each presenter after construction, to fill any injectable members it or its base
   * class declare.
   */
  private final MembersInjector<SubjectDetailPresenterImpl> subjectDetailPresenterImplMembersInjector;

  private final Provider<SubjectDetailInteractorImpl> subjectDetailInteractorProvider;

  public SubjectDetailPresenterImpl_Factory(
      MembersInjector<SubjectDetailPresenterImpl> subjectDetailPresenterImplMembersInjector,
      Provider<SubjectDetailInteractorImpl> subjectDetailInteractorProvider) {
    this.subjectDetailPresenterImplMembersInjector = subjectDetailPresenterImplMembersInjector;
    this.subjectDetailInteractorProvider = subjectDetailInteractorProvider;
  }

  @Override
  public SubjectDetailPresenterImpl get() {
    // Constructor injection comes first, so the interactor field and reqType are already set when
    // member injection runs.
    return MembersInjectors.injectMembers(
        subjectDetailPresenterImplMembersInjector,
        new SubjectDetailPresenterImpl(subjectDetailInteractorProvider.get()));
  }

  public static Factory<SubjectDetailPresenterImpl> create(
      MembersInjector<SubjectDetailPresenterImpl> subjectDetailPresenterImplMembersInjector,
      Provider<SubjectDetailInteractorImpl> subjectDetailInteractorProvider) {
    return new SubjectDetailPresenterImpl_Factory(
        subjectDetailPresenterImplMembersInjector, subjectDetailInteractorProvider);
  }
}
