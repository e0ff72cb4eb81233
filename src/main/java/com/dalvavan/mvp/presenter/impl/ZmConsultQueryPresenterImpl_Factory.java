/*
 * Builds ZmConsultQueryPresenterImpl instances for the dependency graph. get() constructs a new
 * presenter from a fresh interactor taken from the provider, then runs the members injector on it
 * before returning it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ZmConsultQueryInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZmConsultQueryPresenterImpl_Factory implements Factory<ZmConsultQueryPresenterImpl> {
  private final MembersInjector<ZmConsultQueryPresenterImpl> zmConsultQueryPresenterImplMembersInjector;

  private final Provider<ZmConsultQueryInteractorImpl> zmConsultQueryInteractorProvider;

  public ZmConsultQueryPresenterImpl_Factory(
      MembersInjector<ZmConsultQueryPresenterImpl> zmConsultQueryPresenterImplMembersInjector,
      Provider<ZmConsultQueryInteractorImpl> zmConsultQueryInteractorProvider) {
    this.zmConsultQueryPresenterImplMembersInjector = zmConsultQueryPresenterImplMembersInjector;
    this.zmConsultQueryInteractorProvider = zmConsultQueryInteractorProvider;
  }

  @Override
  public ZmConsultQueryPresenterImpl get() {
    // Constructor injection happens first, so the presenter already holds its interactor when
    // field injection runs, and injectMembers hands back that same instance. This factory keeps no
    // instance, so each call builds a new presenter.
    return MembersInjectors.injectMembers(
        zmConsultQueryPresenterImplMembersInjector,
        new ZmConsultQueryPresenterImpl(zmConsultQueryInteractorProvider.get()));
  }

  public static Factory<ZmConsultQueryPresenterImpl> create(
      MembersInjector<ZmConsultQueryPresenterImpl> zmConsultQueryPresenterImplMembersInjector,
      Provider<ZmConsultQueryInteractorImpl> zmConsultQueryInteractorProvider) {
    return new ZmConsultQueryPresenterImpl_Factory(
        zmConsultQueryPresenterImplMembersInjector, zmConsultQueryInteractorProvider);
  }
}
