/*
 * Makes ThirdLoginPresenterImpl instances. get() asks the provider for a ThirdLoginInteractorImpl,
 * builds the presenter with it, runs the members injector on that presenter and returns it; the
 * static create method just returns a new factory over the two given dependencies.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ThirdLoginInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ThirdLoginPresenterImpl_Factory implements Factory<ThirdLoginPresenterImpl> {
  /**
   * Run on each newly constructed presenter, after the constructor.
   */
  private final MembersInjector<ThirdLoginPresenterImpl> thirdLoginPresenterImplMembersInjector;

  private final Provider<ThirdLoginInteractorImpl> thirdLoginInteractorProvider;

  public ThirdLoginPresenterImpl_Factory(
      MembersInjector<ThirdLoginPresenterImpl> thirdLoginPresenterImplMembersInjector,
      Provider<ThirdLoginInteractorImpl> thirdLoginInteractorProvider) {
    this.thirdLoginPresenterImplMembersInjector = thirdLoginPresenterImplMembersInjector;
    this.thirdLoginInteractorProvider = thirdLoginInteractorProvider;
  }

  @Override
  public ThirdLoginPresenterImpl get() {
    // Every call builds and injects a separate presenter; nothing is reused between calls.
    return MembersInjectors.injectMembers(
        thirdLoginPresenterImplMembersInjector, new ThirdLoginPresenterImpl(thirdLoginInteractorProvider.get()));
  }

  public static Factory<ThirdLoginPresenterImpl> create(
      MembersInjector<ThirdLoginPresenterImpl> thirdLoginPresenterImplMembersInjector,
      Provider<ThirdLoginInteractorImpl> thirdLoginInteractorProvider) {
    return new ThirdLoginPresenterImpl_Factory(thirdLoginPresenterImplMembersInjector, thirdLoginInteractorProvider);
  }
}
