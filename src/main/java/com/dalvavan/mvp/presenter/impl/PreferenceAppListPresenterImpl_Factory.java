/*
 * Builds PreferenceAppListPresenterImpl instances for Dagger. Every get() takes a
 * PreferenceAppListInteractorImpl from the provider, passes it to the constructor, and then runs
 * the members injector on the new presenter before returning it. The order is fixed: construction
 * first, then member injection. The factory itself holds no presenter, so each call returns a
 * fresh object.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.PreferenceAppListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PreferenceAppListPresenterImpl_Factory implements Factory<PreferenceAppListPresenterImpl> {
  /**
   * Members this injector fills become available only after the constructor has run.
   */
  private final MembersInjector<PreferenceAppListPresenterImpl> preferenceAppListPresenterImplMembersInjector;

  private final Provider<PreferenceAppListInteractorImpl> preferenceAppListInteractorProvider;

  public PreferenceAppListPresenterImpl_Factory(
      MembersInjector<PreferenceAppListPresenterImpl> preferenceAppListPresenterImplMembersInjector,
      Provider<PreferenceAppListInteractorImpl> preferenceAppListInteractorProvider) {
    this.preferenceAppListPresenterImplMembersInjector = preferenceAppListPresenterImplMembersInjector;
    this.preferenceAppListInteractorProvider = preferenceAppListInteractorProvider;
  }

  @Override
  public PreferenceAppListPresenterImpl get() {
    // Provider.get() runs on every call; the interactor is shared only if the provider returns one
    // shared instance.
    return MembersInjectors.injectMembers(
        preferenceAppListPresenterImplMembersInjector, new PreferenceAppListPresenterImpl(preferenceAppListInteractorProvider.get()));
  }

  public static Factory<PreferenceAppListPresenterImpl> create(
      MembersInjector<PreferenceAppListPresenterImpl> preferenceAppListPresenterImplMembersInjector,
      Provider<PreferenceAppListInteractorImpl> preferenceAppListInteractorProvider) {
    // Wraps the injector and provider without building anything yet; the presenter is created on
    // the first get().
    return new PreferenceAppListPresenterImpl_Factory(preferenceAppListPresenterImplMembersInjector, preferenceAppListInteractorProvider);
  }
}
