/*
 * Creates OfflineAppListPresenterImpl for Dagger. On each get(), an OfflineAppListInteractorImpl
 * is fetched from its provider and passed to the presenter's constructor. The members injector is
 * then applied to that fresh object, and the injected result is returned. The factory keeps no
 * presenter between calls, so callers get a new one every time.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.OfflineAppListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfflineAppListPresenterImpl_Factory implements Factory<OfflineAppListPresenterImpl> {
  /**
   * Completes the presenter after construction, so the constructor cannot rely on anything this
   * injector sets.
   */
  private final MembersInjector<OfflineAppListPresenterImpl> offlineAppListPresenterImplMembersInjector;

  private final Provider<OfflineAppListInteractorImpl> offlineAppListInteractorProvider;

  public OfflineAppListPresenterImpl_Factory(
      MembersInjector<OfflineAppListPresenterImpl> offlineAppListPresenterImplMembersInjector,
      Provider<OfflineAppListInteractorImpl> offlineAppListInteractorProvider) {
    this.offlineAppListPresenterImplMembersInjector = offlineAppListPresenterImplMembersInjector;
    this.offlineAppListInteractorProvider = offlineAppListInteractorProvider;
  }

  @Override
  public OfflineAppListPresenterImpl get() {
    // The provider is asked again on every call; sharing of the interactor depends on how that
    // provider is bound.
    return MembersInjectors.injectMembers(
        offlineAppListPresenterImplMembersInjector, new OfflineAppListPresenterImpl(offlineAppListInteractorProvider.get()));
  }

  public static Factory<OfflineAppListPresenterImpl> create(
      MembersInjector<OfflineAppListPresenterImpl> offlineAppListPresenterImplMembersInjector,
      Provider<OfflineAppListInteractorImpl> offlineAppListInteractorProvider) {
    // Only records the injector and provider; no object is built until get().
    return new OfflineAppListPresenterImpl_Factory(offlineAppListPresenterImplMembersInjector, offlineAppListInteractorProvider);
  }
}
