/*
 * Produces ReportStarUserPresenterImpl objects for the dependency graph. Each get call builds one
 * new presenter from an interactor fetched from the provider at that moment, then applies the
 * members injector to the same object and returns it. Both collaborators are fixed at
 * construction, either directly or through create.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ReportStarUserInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportStarUserPresenterImpl_Factory implements Factory<ReportStarUserPresenterImpl> {
  /**
   * Applied after the constructor has run, so anything it injects sees a presenter whose
   * interactor and reqType are already set.
   */
  private final MembersInjector<ReportStarUserPresenterImpl> reportStarUserPresenterImplMembersInjector;

  private final Provider<ReportStarUserInteractorImpl> reportStarUserInteractorProvider;

  public ReportStarUserPresenterImpl_Factory(
      MembersInjector<ReportStarUserPresenterImpl> reportStarUserPresenterImplMembersInjector,
      Provider<ReportStarUserInteractorImpl> reportStarUserInteractorProvider) {
    this.reportStarUserPresenterImplMembersInjector = reportStarUserPresenterImplMembersInjector;
    this.reportStarUserInteractorProvider = reportStarUserInteractorProvider;
  }

  @Override
  public ReportStarUserPresenterImpl get() {
    return MembersInjectors.injectMembers(
        reportStarUserPresenterImplMembersInjector, new ReportStarUserPresenterImpl(reportStarUserInteractorProvider.get()));
  }

  public static Factory<ReportStarUserPresenterImpl> create(
      MembersInjector<ReportStarUserPresenterImpl> reportStarUserPresenterImplMembersInjector,
      Provider<ReportStarUserInteractorImpl> reportStarUserInteractorProvider) {
    return new ReportStarUserPresenterImpl_Factory(reportStarUserPresenterImplMembersInjector, reportStarUserInteractorProvider);
  }
}
