/*
 * Supplies StarJoinPresenterImpl to the dependency graph: each get call creates a presenter with
 * an interactor from the provider, applies member injection, and returns the instance, while
 * create assembles a factory from the injector and provider.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.StarJoinInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StarJoinPresenterImpl_Factory implements Factory<StarJoinPresenterImpl> {
  private final MembersInjector<StarJoinPresenterImpl> starJoinPresenterImplMembersInjector;

  /**
   * Requested anew each time get runs; the provider's binding decides whether that interactor is
   * shared or new.
   */
  private final Provider<StarJoinInteractorImpl> starJoinInteractorProvider;

  public StarJoinPresenterImpl_Factory(
      MembersInjector<StarJoinPresenterImpl> starJoinPresenterImplMembersInjector,
      Provider<StarJoinInteractorImpl> starJoinInteractorProvider) {
    this.starJoinPresenterImplMembersInjector = starJoinPresenterImplMembersInjector;
    this.starJoinInteractorProvider = starJoinInteractorProvider;
  }

  @Override
  public StarJoinPresenterImpl get() {
    // Returns a new presenter on every call, never a cached one.
    return MembersInjectors.injectMembers(
        starJoinPresenterImplMembersInjector, new StarJoinPresenterImpl(starJoinInteractorProvider.get()));
  }

  public static Factory<StarJoinPresenterImpl> create(
      MembersInjector<StarJoinPresenterImpl> starJoinPresenterImplMembersInjector,
      Provider<StarJoinInteractorImpl> starJoinInteractorProvider) {
    return new StarJoinPresenterImpl_Factory(starJoinPresenterImplMembersInjector, starJoinInteractorProvider);
  }
}
