/*
 * A Dagger factory for ResolutionPresenterImpl. get() obtains a ResolutionInteractorImpl from the
 * provider, passes it to the presenter's constructor, and returns the object once the members
 * injector has run over it. The injector and provider are stored once and reused on every call.
 * create() is a static route to the same constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ResolutionInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResolutionPresenterImpl_Factory implements Factory<ResolutionPresenterImpl> {
  /**
   * Applied to each presenter that get() creates.
   */
  private final MembersInjector<ResolutionPresenterImpl> resolutionPresenterImplMembersInjector;

  private final Provider<ResolutionInteractorImpl> resolutionInteractorProvider;

  public ResolutionPresenterImpl_Factory(
      MembersInjector<ResolutionPresenterImpl> resolutionPresenterImplMembersInjector,
      Provider<ResolutionInteractorImpl> resolutionInteractorProvider) {
    this.resolutionPresenterImplMembersInjector = resolutionPresenterImplMembersInjector;
    this.resolutionInteractorProvider = resolutionInteractorProvider;
  }

  @Override
  public ResolutionPresenterImpl get() {
    // The provider is queried on every get(), so each new presenter receives whatever instance the
    // provider hands out at that moment.
    return MembersInjectors.injectMembers(
        resolutionPresenterImplMembersInjector,
        new ResolutionPresenterImpl(resolutionInteractorProvider.get()));
  }

  public static Factory<ResolutionPresenterImpl> create(
      MembersInjector<ResolutionPresenterImpl> resolutionPresenterImplMembersInjector,
      Provider<ResolutionInteractorImpl> resolutionInteractorProvider) {
    return new ResolutionPresenterImpl_Factory(
        resolutionPresenterImplMembersInjector, resolutionInteractorProvider);
  }
}
