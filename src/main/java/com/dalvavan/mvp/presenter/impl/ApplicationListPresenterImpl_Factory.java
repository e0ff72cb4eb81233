/*
 * Supplies ApplicationListPresenterImpl through Dagger's Factory: the constructor or create stores
 * a members injector and an interactor provider, and get() uses both to build and finish each
 * presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ApplicationListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApplicationListPresenterImpl_Factory implements Factory<ApplicationListPresenterImpl> {
  private final MembersInjector<ApplicationListPresenterImpl> applicationListPresenterImplMembersInjector;

  /**
   * Read on every get(); the scoping of this provider decides whether presenters share an
   * interactor.
   */
  private final Provider<ApplicationListInteractorImpl> applicationListInteractorProvider;

  public ApplicationListPresenterImpl_Factory(
      MembersInjector<ApplicationListPresenterImpl> applicationListPresenterImplMembersInjector,
      Provider<ApplicationListInteractorImpl> applicationListInteractorProvider) {
    this.applicationListPresenterImplMembersInjector = applicationListPresenterImplMembersInjector;
    this.applicationListInteractorProvider = applicationListInteractorProvider;
  }

  @Override
  public ApplicationListPresenterImpl get() {
    // Constructor injection happens before members injection, and the object returned is the one
    // that was constructed.
    return MembersInjectors.injectMembers(
        applicationListPresenterImplMembersInjector, new ApplicationListPresenterImpl(applicationListInteractorProvider.get()));
  }

  /**
   * Nothing is resolved here; the dependencies are only used when get() runs.
   */
  public static Factory<ApplicationListPresenterImpl> create(
      MembersInjector<ApplicationListPresenterImpl> applicationListPresenterImplMembersInjector,
      Provider<ApplicationListInteractorImpl> applicationListInteractorProvider) {
    return new ApplicationListPresenterImpl_Factory(applicationListPresenterImplMembersInjector, applicationListInteractorProvider);
  }
}
