/*
 * Dagger factory producing SubjectIntendedLocationPresenterImpl. Each get resolves a fresh
 * reference from the interactor provider and constructs the presenter with it. It then passes the
 * presenter through the members injector, which returns the same instance. The static create
 * method only bundles the two dependencies and performs no lookups itself.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectIntendedLocationInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectIntendedLocationPresenterImpl_Factory
    implements Factory<SubjectIntendedLocationPresenterImpl> {
  private final MembersInjector<SubjectIntendedLocationPresenterImpl>
      subjectIntendedLocationPresenterImplMembersInjector;
  /**
   * Resolved once per get call. Sharing of interactors across presenters follows the provider's
   * scope.
   */
  private final Provider<SubjectIntendedLocationInteractorImpl> subjectIntendedLocationInteractorProvider;

  public SubjectIntendedLocationPresenterImpl_Factory(
      MembersInjector<SubjectIntendedLocationPresenterImpl>
          subjectIntendedLocationPresenterImplMembersInjector,
      Provider<SubjectIntendedLocationInteractorImpl> subjectIntendedLocationInteractorProvider) {
    this.subjectIntendedLocationPresenterImplMembersInjector =
        subjectIntendedLocationPresenterImplMembersInjector;
    this.subjectIntendedLocationInteractorProvider = subjectIntendedLocationInteractorProvider;
  }

  @Override
  public SubjectIntendedLocationPresenterImpl get() {
    // Construction comes before member injection, so injected members see a presenter with its
    // interactor and reqType already set.
    return MembersInjectors.injectMembers(
        subjectIntendedLocationPresenterImplMembersInjector,
        new SubjectIntendedLocationPresenterImpl(subjectIntendedLocationInteractorProvider.get()));
  }

  /**
   * No dependency is resolved here; resolving waits until get.
   */
  public static Factory<SubjectIntendedLocationPresenterImpl> create(
      MembersInjector<SubjectIntendedLocationPresenterImpl>
          subjectIntendedLocationPresenterImplMembersInjector,
      Provider<SubjectIntendedLocationInteractorImpl> subjectIntendedLocationInteractorProvider) {
    return new SubjectIntendedLocationPresenterImpl_Factory(
        subjectIntendedLocationPresenterImplMembersInjector,
        subjectIntendedLocationInteractorProvider);
  }
}
