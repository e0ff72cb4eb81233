/*
 * Dagger factory for HxGroupPresenterImpl. It holds a members injector and an interactor provider.
 * Each get() builds a new presenter with an interactor taken from the provider, runs member
 * injection on it and returns it, so instances are never shared through this factory. create does
 * nothing more than call the constructor with both arguments.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.HxGroupInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HxGroupPresenterImpl_Factory implements Factory<HxGroupPresenterImpl> {
  private final MembersInjector<HxGroupPresenterImpl> hxGroupPresenterImplMembersInjector;
  private final Provider<HxGroupInteractorImpl> hxGroupInteractorProvider;

  public HxGroupPresenterImpl_Factory(
      MembersInjector<HxGroupPresenterImpl> hxGroupPresenterImplMembersInjector,
      Provider<HxGroupInteractorImpl> hxGroupInteractorProvider) {
    this.hxGroupPresenterImplMembersInjector = hxGroupPresenterImplMembersInjector;
    this.hxGroupInteractorProvider = hxGroupInteractorProvider;
  }

  @Override
  public HxGroupPresenterImpl get() {
    // A new presenter is built on every call, and member injection is applied only after the
    // constructor has set the request type.
    return MembersInjectors.injectMembers(
        hxGroupPresenterImplMembersInjector,
        new HxGroupPresenterImpl(hxGroupInteractorProvider.get()));
  }

  public static Factory<HxGroupPresenterImpl> create(
      MembersInjector<HxGroupPresenterImpl> hxGroupPresenterImplMembersInjector,
      Provider<HxGroupInteractorImpl> hxGroupInteractorProvider) {
    return new HxGroupPresenterImpl_Factory(hxGroupPresenterImplMembersInjector, hxGroupInteractorProvider);
  }
}
