/*
 * Dagger factory for CityListPresenterImpl. get() takes an interactor from the provider,
 * constructs the presenter with it, runs the members injector on the new instance and returns it.
 * Each get() returns a distinct presenter. create() is a static alternative to the constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.CityListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CityListPresenterImpl_Factory implements Factory<CityListPresenterImpl> {
  /**
   * Completes injection of the presenter's fields and methods after construction.
   */
  private final MembersInjector<CityListPresenterImpl> cityListPresenterImplMembersInjector;

  /**
   * Consulted on every get(); its binding decides whether interactors are shared.
   */
  private final Provider<CityListInteractorImpl> cityListInteractorProvider;

  public CityListPresenterImpl_Factory(
      MembersInjector<CityListPresenterImpl> cityListPresenterImplMembersInjector,
      Provider<CityListInteractorImpl> cityListInteractorProvider) {
    this.cityListPresenterImplMembersInjector = cityListPresenterImplMembersInjector;
    this.cityListInteractorProvider = cityListInteractorProvider;
  }

  @Override
  public CityListPresenterImpl get() {
    // The order matters: members can only be injected into an instance that already exists.
    return MembersInjectors.injectMembers(
        cityListPresenterImplMembersInjector,
        new CityListPresenterImpl(cityListInteractorProvider.get()));
  }

  /**
   * Builds a factory from the same injector and provider.
   */
  public static Factory<CityListPresenterImpl> create(
      MembersInjector<CityListPresenterImpl> cityListPresenterImplMembersInjector,
      Provider<CityListInteractorImpl> cityListInteractorProvider) {
    return new CityListPresenterImpl_Factory(
        cityListPresenterImplMembersInjector, cityListInteractorProvider);
  }
}
