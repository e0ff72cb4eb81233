/*
 * Supplies AcceptNormsPresenterImpl instances for dependency injection. get builds each presenter
 * with an interactor from the provider, then runs the members injector on it before returning it.
 * create is the static entry point that wires both dependencies into a new factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AcceptNormsInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AcceptNormsPresenterImpl_Factory implements Factory<AcceptNormsPresenterImpl> {
  /**
   * Runs after construction to fill any injected members of the new presenter.
   */
  private final MembersInjector<AcceptNormsPresenterImpl> acceptNormsPresenterImplMembersInjector;

  private final Provider<AcceptNormsInteractorImpl> acceptNormsInteractorProvider;

  public AcceptNormsPresenterImpl_Factory(
      MembersInjector<AcceptNormsPresenterImpl> acceptNormsPresenterImplMembersInjector,
      Provider<AcceptNormsInteractorImpl> acceptNormsInteractorProvider) {
    this.acceptNormsPresenterImplMembersInjector = acceptNormsPresenterImplMembersInjector;
    this.acceptNormsInteractorProvider = acceptNormsInteractorProvider;
  }

  @Override
  public AcceptNormsPresenterImpl get() {
    // Constructor injection comes first, then MembersInjectors.injectMembers applies member
    // injection to the same instance and returns it.
    return MembersInjectors.injectMembers(
        acceptNormsPresenterImplMembersInjector, new AcceptNormsPresenterImpl(acceptNormsInteractorProvider.get()));
  }

  public static Factory<AcceptNormsPresenterImpl> create(
      MembersInjector<AcceptNormsPresenterImpl> acceptNormsPresenterImplMembersInjector,
      Provider<AcceptNormsInteractorImpl> acceptNormsInteractorProvider) {
    return new AcceptNormsPresenterImpl_Factory(acceptNormsPresenterImplMembersInjector, acceptNormsInteractorProvider);
  }
}
