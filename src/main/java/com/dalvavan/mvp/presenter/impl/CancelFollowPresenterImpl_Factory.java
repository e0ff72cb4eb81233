/*
 * Creates CancelFollowPresenterImpl for Dagger: get() asks the provider for an interactor,
 * constructs the presenter with it, applies the members injector and returns that instance.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.CancelFollowInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelFollowPresenterImpl_Factory implements Factory<CancelFollowPresenterImpl> {
  /**
   * Used after construction, so members injection sees a presenter whose constructor has already
   * run.
   */
  private final MembersInjector<CancelFollowPresenterImpl> cancelFollowPresenterImplMembersInjector;

  private final Provider<CancelFollowInteractorImpl> cancelFollowInteractorProvider;

  public CancelFollowPresenterImpl_Factory(
      MembersInjector<CancelFollowPresenterImpl> cancelFollowPresenterImplMembersInjector,
      Provider<CancelFollowInteractorImpl> cancelFollowInteractorProvider) {
    this.cancelFollowPresenterImplMembersInjector = cancelFollowPresenterImplMembersInjector;
    this.cancelFollowInteractorProvider = cancelFollowInteractorProvider;
  }

  @Override
  public CancelFollowPresenterImpl get() {
    // Nothing is cached; a new presenter and a fresh provider lookup come with every call.
    return MembersInjectors.injectMembers(
        cancelFollowPresenterImplMembersInjector, new CancelFollowPresenterImpl(cancelFollowInteractorProvider.get()));
  }

  /**
   * Only wraps the dependencies for later use by get().
   */
  public static Factory<CancelFollowPresenterImpl> create(
      MembersInjector<CancelFollowPresenterImpl> cancelFollowPresenterImplMembersInjector,
      Provider<CancelFollowInteractorImpl> cancelFollowInteractorProvider) {
    return new CancelFollowPresenterImpl_Factory(cancelFollowPresenterImplMembersInjector, cancelFollowInteractorProvider);
  }
}
