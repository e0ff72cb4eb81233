/*
 * Dagger factory for FissionCodePresenterImpl. Each get() builds a new presenter with a
 * FissionCodeInteractorImpl from the provider. It then applies member injection and returns the
 * presenter. Constructor injection always happens before member injection. The interactor's
 * lifetime depends on its provider's binding.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.FissionCodeInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FissionCodePresenterImpl_Factory implements Factory<FissionCodePresenterImpl> {
  /**
   * Fills injectable fields and methods on each presenter after it has been constructed.
   */
  private final MembersInjector<FissionCodePresenterImpl> fissionCodePresenterImplMembersInjector;

  /**
   * Provides the constructor argument; it is called once for each presenter created.
   */
  private final Provider<FissionCodeInteractorImpl> fissionCodeInteractorProvider;

  public FissionCodePresenterImpl_Factory(
      MembersInjector<FissionCodePresenterImpl> fissionCodePresenterImplMembersInjector,
      Provider<FissionCodeInteractorImpl> fissionCodeInteractorProvider) {
    this.fissionCodePresenterImplMembersInjector = fissionCodePresenterImplMembersInjector;
    this.fissionCodeInteractorProvider = fissionCodeInteractorProvider;
  }

  @Override
  public FissionCodePresenterImpl get() {
    // injectMembers injects the new instance and returns the same reference.
    return MembersInjectors.injectMembers(
        fissionCodePresenterImplMembersInjector, new FissionCodePresenterImpl(fissionCodeInteractorProvider.get()));
  }

  public static Factory<FissionCodePresenterImpl> create(
      MembersInjector<FissionCodePresenterImpl> fissionCodePresenterImplMembersInjector,
      Provider<FissionCodeInteractorImpl> fissionCodeInteractorProvider) {
    // Static creation method equivalent to the constructor.
    return new FissionCodePresenterImpl_Factory(fissionCodePresenterImplMembersInjector, fissionCodeInteractorProvider);
  }
}
