/*
 * Dagger factory for FirstLoginAppPresenterImpl. It holds a members injector and a provider for
 * the concrete interactor. On every get() it builds a new presenter around a fresh provider
 * lookup, then runs member injection on it before returning it. create is a static shortcut that
 * only forwards both dependencies to the constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.FirstLoginAppInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FirstLoginAppPresenterImpl_Factory
    implements Factory<FirstLoginAppPresenterImpl> {
  private final MembersInjector<FirstLoginAppPresenterImpl>
      firstLoginAppPresenterImplMembersInjector;

  private final Provider<FirstLoginAppInteractorImpl> firstLoginAppInteractorProvider;

  public FirstLoginAppPresenterImpl_Factory(
      MembersInjector<FirstLoginAppPresenterImpl>
          firstLoginAppPresenterImplMembersInjector,
      Provider<FirstLoginAppInteractorImpl> firstLoginAppInteractorProvider) {
    this.firstLoginAppPresenterImplMembersInjector =
        firstLoginAppPresenterImplMembersInjector;
    this.firstLoginAppInteractorProvider = firstLoginAppInteractorProvider;
  }

  @Override
  public FirstLoginAppPresenterImpl get() {
    // The constructor runs first with the provided interactor, and member injection runs afterward
    // on the finished object. Nothing is stored between calls.
    return MembersInjectors.injectMembers(
        firstLoginAppPresenterImplMembersInjector,
        new FirstLoginAppPresenterImpl(firstLoginAppInteractorProvider.get()));
  }

  public static Factory<FirstLoginAppPresenterImpl> create(
      MembersInjector<FirstLoginAppPresenterImpl>
          firstLoginAppPresenterImplMembersInjector,
      Provider<FirstLoginAppInteractorImpl> firstLoginAppInteractorProvider) {
    return new FirstLoginAppPresenterImpl_Factory(
        firstLoginAppPresenterImplMembersInjector, firstLoginAppInteractorProvider);
  }
}
