/*
 * Dagger factory for InstitutionListPresenterImpl. It keeps a members injector and a provider for
 * the concrete interactor. Every get() builds a new presenter from a provider lookup, then runs
 * member injection on it before returning it. The static create method only forwards its two
 * arguments to the constructor, which stores them for later get() calls.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.InstitutionListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InstitutionListPresenterImpl_Factory implements Factory<InstitutionListPresenterImpl> {
  private final MembersInjector<InstitutionListPresenterImpl> institutionListPresenterImplMembersInjector;
  private final Provider<InstitutionListInteractorImpl> institutionListInteractorProvider;

  public InstitutionListPresenterImpl_Factory(
      MembersInjector<InstitutionListPresenterImpl> institutionListPresenterImplMembersInjector,
      Provider<InstitutionListInteractorImpl> institutionListInteractorProvider) {
    this.institutionListPresenterImplMembersInjector = institutionListPresenterImplMembersInjector;
    this.institutionListInteractorProvider = institutionListInteractorProvider;
  }

  @Override
  public InstitutionListPresenterImpl get() {
    // No caching takes place, so each call costs one provider lookup and one new presenter.
    return MembersInjectors.injectMembers(
        institutionListPresenterImplMembersInjector,
        new InstitutionListPresenterImpl(institutionListInteractorProvider.get()));
  }

  public static Factory<InstitutionListPresenterImpl> create(
      MembersInjector<InstitutionListPresenterImpl> institutionListPresenterImplMembersInjector,
      Provider<InstitutionListInteractorImpl> institutionListInteractorProvider) {
    return new InstitutionListPresenterImpl_Factory(institutionListPresenterImplMembersInjector, institutionListInteractorProvider);
  }
}
