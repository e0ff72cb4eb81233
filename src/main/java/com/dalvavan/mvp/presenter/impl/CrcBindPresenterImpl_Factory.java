/*
 * Dagger factory for CrcBindPresenterImpl. It obtains a CrcBindInteractorImpl from the provider
 * and passes it to the presenter's one-argument constructor. It then runs member injection on the
 * new object and returns it. A new presenter is created on every get().
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.CrcBindInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CrcBindPresenterImpl_Factory implements Factory<CrcBindPresenterImpl> {
  /**
   * Applied to each presenter after construction to fill its injectable members.
   */
  private final MembersInjector<CrcBindPresenterImpl> crcBindPresenterImplMembersInjector;

  /**
   * Supplies the constructor argument for the presenter; it is called once for each get().
   */
  private final Provider<CrcBindInteractorImpl> crcBindInteractorProvider;

  public CrcBindPresenterImpl_Factory(
      MembersInjector<CrcBindPresenterImpl> crcBindPresenterImplMembersInjector,
      Provider<CrcBindInteractorImpl> crcBindInteractorProvider) {
    this.crcBindPresenterImplMembersInjector = crcBindPresenterImplMembersInjector;
    this.crcBindInteractorProvider = crcBindInteractorProvider;
  }

  @Override
  public CrcBindPresenterImpl get() {
    // The constructor runs first, then the members injector; injectMembers returns that same
    // presenter.
    return MembersInjectors.injectMembers(
        crcBindPresenterImplMembersInjector, new CrcBindPresenterImpl(crcBindInteractorProvider.get()));
  }

  public static Factory<CrcBindPresenterImpl> create(
      MembersInjector<CrcBindPresenterImpl> crcBindPresenterImplMembersInjector,
      Provider<CrcBindInteractorImpl> crcBindInteractorProvider) {
    // Static creation method equivalent to the constructor.
    return new CrcBindPresenterImpl_Factory(crcBindPresenterImplMembersInjector, crcBindInteractorProvider);
  }
}
