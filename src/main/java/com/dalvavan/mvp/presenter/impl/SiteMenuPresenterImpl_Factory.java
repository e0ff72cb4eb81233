/*
 * Gives Dagger SiteMenuPresenterImpl objects. get takes an interactor from the provider, passes it
 * to the presenter constructor, applies the members injector to the new object and returns it.
 * create builds the factory from the same injector and provider.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SiteMenuInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SiteMenuPresenterImpl_Factory implements Factory<SiteMenuPresenterImpl> {
  private final MembersInjector<SiteMenuPresenterImpl> siteMenuPresenterImplMembersInjector;

  /**
   * Consulted once per get, never in the constructor.
   */
  private final Provider<SiteMenuInteractorImpl> siteMenuInteractorProvider;

  public SiteMenuPresenterImpl_Factory(
      MembersInjector<SiteMenuPresenterImpl> siteMenuPresenterImplMembersInjector,
      Provider<SiteMenuInteractorImpl> siteMenuInteractorProvider) {
    this.siteMenuPresenterImplMembersInjector = siteMenuPresenterImplMembersInjector;
    this.siteMenuInteractorProvider = siteMenuInteractorProvider;
  }

  @Override
  public SiteMenuPresenterImpl get() {
    // The presenter's reqType is already set by its constructor before member injection runs.
    return MembersInjectors.injectMembers(
        siteMenuPresenterImplMembersInjector, new SiteMenuPresenterImpl(siteMenuInteractorProvider.get()));
  }

  public static Factory<SiteMenuPresenterImpl> create(
      MembersInjector<SiteMenuPresenterImpl> siteMenuPresenterImplMembersInjector,
      Provider<SiteMenuInteractorImpl> siteMenuInteractorProvider) {
    return new SiteMenuPresenterImpl_Factory(siteMenuPresenterImplMembersInjector, siteMenuInteractorProvider);
  }
}
