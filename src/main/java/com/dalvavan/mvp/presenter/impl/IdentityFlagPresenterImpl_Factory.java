/*
 * Hands out IdentityFlagPresenterImpl objects to Dagger. get() builds each presenter around an
 * IdentityFlagInteractorImpl taken from the provider, then applies the members injector to it and
 * returns that same object.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.IdentityFlagInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentityFlagPresenterImpl_Factory implements Factory<IdentityFlagPresenterImpl> {
  /**
   * Used on each new presenter after its constructor finishes.
   */
  private final MembersInjector<IdentityFlagPresenterImpl> identityFlagPresenterImplMembersInjector;

  /**
   * Called exactly once per get().
   */
  private final Provider<IdentityFlagInteractorImpl> identityFlagInteractorProvider;

  public IdentityFlagPresenterImpl_Factory(
      MembersInjector<IdentityFlagPresenterImpl> identityFlagPresenterImplMembersInjector,
      Provider<IdentityFlagInteractorImpl> identityFlagInteractorProvider) {
    this.identityFlagPresenterImplMembersInjector = identityFlagPresenterImplMembersInjector;
    this.identityFlagInteractorProvider = identityFlagInteractorProvider;
  }

  @Override
  public IdentityFlagPresenterImpl get() {
    // Every call yields a distinct presenter; the factory holds no presenter of its own.
    return MembersInjectors.injectMembers(
        identityFlagPresenterImplMembersInjector, new IdentityFlagPresenterImpl(identityFlagInteractorProvider.get()));
  }

  /**
   * Static builder equal to the public constructor.
   */
  public static Factory<IdentityFlagPresenterImpl> create(
      MembersInjector<IdentityFlagPresenterImpl> identityFlagPresenterImplMembersInjector,
      Provider<IdentityFlagInteractorImpl> identityFlagInteractorProvider) {
    return new IdentityFlagPresenterImpl_Factory(identityFlagPresenterImplMembersInjector, identityFlagInteractorProvider);
  }
}
