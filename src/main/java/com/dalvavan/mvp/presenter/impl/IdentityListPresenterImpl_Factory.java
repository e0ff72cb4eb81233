/*
 * Produces IdentityListPresenterImpl objects for Dagger. get() constructs a presenter with the
 * IdentityListInteractorImpl returned by the provider, then runs member injection on it and
 * returns the injected presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.IdentityListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentityListPresenterImpl_Factory implements Factory<IdentityListPresenterImpl> {
  /**
   * Fills injected members once construction is done.
   */
  private final MembersInjector<IdentityListPresenterImpl> identityListPresenterImplMembersInjector;

  /**
   * Asked for one interactor per presenter.
   */
  private final Provider<IdentityListInteractorImpl> identityListInteractorProvider;

  public IdentityListPresenterImpl_Factory(
      MembersInjector<IdentityListPresenterImpl> identityListPresenterImplMembersInjector,
      Provider<IdentityListInteractorImpl> identityListInteractorProvider) {
    this.identityListPresenterImplMembersInjector = identityListPresenterImplMembersInjector;
    this.identityListInteractorProvider = identityListInteractorProvider;
  }

  @Override
  public IdentityListPresenterImpl get() {
    // No caching: each call builds a new presenter.
    return MembersInjectors.injectMembers(
        identityListPresenterImplMembersInjector, new IdentityListPresenterImpl(identityListInteractorProvider.get()));
  }

  /**
   * Returns a new factory, typed as Factory, wrapping the two arguments.
   */
  public static Factory<IdentityListPresenterImpl> create(
      MembersInjector<IdentityListPresenterImpl> identityListPresenterImplMembersInjector,
      Provider<IdentityListInteractorImpl> identityListInteractorProvider) {
    return new IdentityListPresenterImpl_Factory(identityListPresenterImplMembersInjector, identityListInteractorProvider);
  }
}
