/*
 * Supplies AllStarPresenterImpl to Dagger, constructing each instance with an interactor from the
 * provider and then running members injection on it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AllStarInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllStarPresenterImpl_Factory implements Factory<AllStarPresenterImpl> {
  private final MembersInjector<AllStarPresenterImpl> allStarPresenterImplMembersInjector;

  /**
   * Resolved on each get(), not when the factory is created.
   */
  private final Provider<AllStarInteractorImpl> allStarInteractorProvider;

  public AllStarPresenterImpl_Factory(
      MembersInjector<AllStarPresenterImpl> allStarPresenterImplMembersInjector,
      Provider<AllStarInteractorImpl> allStarInteractorProvider) {
    this.allStarPresenterImplMembersInjector = allStarPresenterImplMembersInjector;
    this.allStarInteractorProvider = allStarInteractorProvider;
  }

  @Override
  public AllStarPresenterImpl get() {
    // injectMembers returns the presenter it was given, now fully injected; a new one is created
    // per call.
    return MembersInjectors.injectMembers(
        allStarPresenterImplMembersInjector, new AllStarPresenterImpl(allStarInteractorProvider.get()));
  }

  /**
   * Static creator equivalent to calling the constructor.
   */
  public static Factory<AllStarPresenterImpl> create(
      MembersInjector<AllStarPresenterImpl> allStarPresenterImplMembersInjector,
      Provider<AllStarInteractorImpl> allStarInteractorProvider) {
    return new AllStarPresenterImpl_Factory(allStarPresenterImplMembersInjector, allStarInteractorProvider);
  }
}
