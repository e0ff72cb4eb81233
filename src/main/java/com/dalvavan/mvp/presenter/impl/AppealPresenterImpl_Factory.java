/*
 * Creates AppealPresenterImpl objects for Dagger: each get() takes an interactor from the
 * provider, builds the presenter with it and applies the members injector before returning.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AppealInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppealPresenterImpl_Factory implements Factory<AppealPresenterImpl> {
  /**
   * Runs after construction, so members injection finds the constructor's work already done.
   */
  private final MembersInjector<AppealPresenterImpl> appealPresenterImplMembersInjector;

  private final Provider<AppealInteractorImpl> appealInteractorProvider;

  public AppealPresenterImpl_Factory(
      MembersInjector<AppealPresenterImpl> appealPresenterImplMembersInjector,
      Provider<AppealInteractorImpl> appealInteractorProvider) {
    this.appealPresenterImplMembersInjector = appealPresenterImplMembersInjector;
    this.appealInteractorProvider = appealInteractorProvider;
  }

  @Override
  public AppealPresenterImpl get() {
    // No caching: every call constructs a new presenter and asks the provider again.
    return MembersInjectors.injectMembers(
        appealPresenterImplMembersInjector, new AppealPresenterImpl(appealInteractorProvider.get()));
  }

  /**
   * Only stores the dependencies; nothing is built here.
   */
  public static Factory<AppealPresenterImpl> create(
      MembersInjector<AppealPresenterImpl> appealPresenterImplMembersInjector,
      Provider<AppealInteractorImpl> appealInteractorProvider) {
    return new AppealPresenterImpl_Factory(appealPresenterImplMembersInjector, appealInteractorProvider);
  }
}
