/*
 * Produces PendingListPresenterImpl for Dagger. get() obtains a PendingListInteractorImpl from the
 * provider and uses it as the constructor argument. The new presenter then goes through the
 * members injector, and the finished object is returned. Each call yields a separate presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.PendingListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PendingListPresenterImpl_Factory implements Factory<PendingListPresenterImpl> {
  /**
   * Runs after the constructor, so members it injects are not yet present during construction.
   */
  private final MembersInjector<PendingListPresenterImpl> pendingListPresenterImplMembersInjector;

  private final Provider<PendingListInteractorImpl> pendingListInteractorProvider;

  public PendingListPresenterImpl_Factory(
      MembersInjector<PendingListPresenterImpl> pendingListPresenterImplMembersInjector,
      Provider<PendingListInteractorImpl> pendingListInteractorProvider) {
    this.pendingListPresenterImplMembersInjector = pendingListPresenterImplMembersInjector;
    this.pendingListInteractorProvider = pendingListInteractorProvider;
  }

  @Override
  public PendingListPresenterImpl get() {
    // The interactor provider is consulted on every call rather than once.
    return MembersInjectors.injectMembers(
        pendingListPresenterImplMembersInjector, new PendingListPresenterImpl(pendingListInteractorProvider.get()));
  }

  public static Factory<PendingListPresenterImpl> create(
      MembersInjector<PendingListPresenterImpl> pendingListPresenterImplMembersInjector,
      Provider<PendingListInteractorImpl> pendingListInteractorProvider) {
    // Stores the two collaborators for later use by get() and resolves nothing at this point.
    return new PendingListPresenterImpl_Factory(pendingListPresenterImplMembersInjector, pendingListInteractorProvider);
  }
}
