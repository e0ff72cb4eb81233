/*
 * Produces CancelAccountPresenterImpl objects for Dagger, each built with an interactor from the
 * provider and then passed through the members injector.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.CancelAccountInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelAccountPresenterImpl_Factory implements Factory<CancelAccountPresenterImpl> {
  /**
   * Applied to each presenter only after its constructor has finished.
   */
  private final MembersInjector<CancelAccountPresenterImpl> cancelAccountPresenterImplMembersInjector;

  /**
   * Queried on every get(); this factory keeps no presenter or interactor of its own.
   */
  private final Provider<CancelAccountInteractorImpl> cancelAccountInteractorProvider;

  public CancelAccountPresenterImpl_Factory(
      MembersInjector<CancelAccountPresenterImpl> cancelAccountPresenterImplMembersInjector,
      Provider<CancelAccountInteractorImpl> cancelAccountInteractorProvider) {
    this.cancelAccountPresenterImplMembersInjector = cancelAccountPresenterImplMembersInjector;
    this.cancelAccountInteractorProvider = cancelAccountInteractorProvider;
  }

  @Override
  public CancelAccountPresenterImpl get() {
    // Each call returns a new presenter, so repeated get() calls never share state through this
    // factory.
    return MembersInjectors.injectMembers(
        cancelAccountPresenterImplMembersInjector, new CancelAccountPresenterImpl(cancelAccountInteractorProvider.get()));
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static Factory<CancelAccountPresenterImpl> create(
      MembersInjector<CancelAccountPresenterImpl> cancelAccountPresenterImplMembersInjector,
      Provider<CancelAccountInteractorImpl> cancelAccountInteractorProvider) {
    return new CancelAccountPresenterImpl_Factory(cancelAccountPresenterImplMembersInjector, cancelAccountInteractorProvider);
  }
}
