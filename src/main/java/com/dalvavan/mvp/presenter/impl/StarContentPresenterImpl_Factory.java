/*
 * Builds StarContentPresenterImpl objects for Dagger. get constructs a new presenter around an
 * interactor fetched from the provider, then runs the members injector on it and returns it.
 * create is the static way to make the factory from those two dependencies.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.StarContentInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StarContentPresenterImpl_Factory implements Factory<StarContentPresenterImpl> {
  /**
   * Used by get only after construction, on an object whose interactor and reqType the constructor
   * has already set.
   */
  private final MembersInjector<StarContentPresenterImpl> starContentPresenterImplMembersInjector;

  private final Provider<StarContentInteractorImpl> starContentInteractorProvider;

  public StarContentPresenterImpl_Factory(
      MembersInjector<StarContentPresenterImpl> starContentPresenterImplMembersInjector,
      Provider<StarContentInteractorImpl> starContentInteractorProvider) {
    this.starContentPresenterImplMembersInjector = starContentPresenterImplMembersInjector;
    this.starContentInteractorProvider = starContentInteractorProvider;
  }

  @Override
  public StarContentPresenterImpl get() {
    return MembersInjectors.injectMembers(
        starContentPresenterImplMembersInjector, new StarContentPresenterImpl(starContentInteractorProvider.get()));
  }

  /**
   * Returns the Factory interface type.
   */
  public static Factory<StarContentPresenterImpl> create(
      MembersInjector<StarContentPresenterImpl> starContentPresenterImplMembersInjector,
      Provider<StarContentInteractorImpl> starContentInteractorProvider) {
    return new StarContentPresenterImpl_Factory(starContentPresenterImplMembersInjector, starContentInteractorProvider);
  }
}
