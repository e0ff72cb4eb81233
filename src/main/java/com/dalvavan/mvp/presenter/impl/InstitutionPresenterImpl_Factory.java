/*
 * Dagger factory for InstitutionPresenterImpl. It holds a members injector and an interactor
 * provider. Each get() constructs a new presenter around the interactor the provider supplies,
 * applies member injection to it and returns it. create is a static helper that does no more than
 * the public constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.InstitutionInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InstitutionPresenterImpl_Factory implements Factory<InstitutionPresenterImpl> {
  private final MembersInjector<InstitutionPresenterImpl> institutionPresenterImplMembersInjector;
  private final Provider<InstitutionInteractorImpl> institutionInteractorProvider;

  public InstitutionPresenterImpl_Factory(
      MembersInjector<InstitutionPresenterImpl> institutionPresenterImplMembersInjector,
      Provider<InstitutionInteractorImpl> institutionInteractorProvider) {
    this.institutionPresenterImplMembersInjector = institutionPresenterImplMembersInjector;
    this.institutionInteractorProvider = institutionInteractorProvider;
  }

  @Override
  public InstitutionPresenterImpl get() {
    // The order is constructor first, then member injection. A new instance is returned on every
    // call.
    return MembersInjectors.injectMembers(
        institutionPresenterImplMembersInjector,
        new InstitutionPresenterImpl(institutionInteractorProvider.get()));
  }

  public static Factory<InstitutionPresenterImpl> create(
      MembersInjector<InstitutionPresenterImpl> institutionPresenterImplMembersInjector,
      Provider<InstitutionInteractorImpl> institutionInteractorProvider) {
    return new InstitutionPresenterImpl_Factory(institutionPresenterImplMembersInjector, institutionInteractorProvider);
  }
}
