/*
 * Dagger factory for CheckPioneerOnePresenterImpl. get() fetches an interactor from its provider,
 * builds the presenter with it, then lets the members injector fill the remaining injection points
 * before returning the instance. A new presenter is created on each call. The static create()
 * wraps the constructor so both dependencies can be supplied in a single call.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.CheckPioneerOneInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckPioneerOnePresenterImpl_Factory implements Factory<CheckPioneerOnePresenterImpl> {
  /**
   * Fills member injection points on the presenter once it has been constructed.
   */
  private final MembersInjector<CheckPioneerOnePresenterImpl> checkPioneerOnePresenterImplMembersInjector;

  /**
   * Called once per get(); whether the interactor is shared follows from the provider's binding.
   */
  private final Provider<CheckPioneerOneInteractorImpl> checkPioneerOneInteractorProvider;

  public CheckPioneerOnePresenterImpl_Factory(
      MembersInjector<CheckPioneerOnePresenterImpl> checkPioneerOnePresenterImplMembersInjector,
      Provider<CheckPioneerOneInteractorImpl> checkPioneerOneInteractorProvider) {
    this.checkPioneerOnePresenterImplMembersInjector = checkPioneerOnePresenterImplMembersInjector;
    this.checkPioneerOneInteractorProvider = checkPioneerOneInteractorProvider;
  }

  @Override
  public CheckPioneerOnePresenterImpl get() {
    // Construction comes before member injection because the injector needs a concrete instance.
    return MembersInjectors.injectMembers(
        checkPioneerOnePresenterImplMembersInjector,
        new CheckPioneerOnePresenterImpl(checkPioneerOneInteractorProvider.get()));
  }

  /**
   * Equivalent to the constructor; returns a factory typed as Factory.
   */
  public static Factory<CheckPioneerOnePresenterImpl> create(
      MembersInjector<CheckPioneerOnePresenterImpl> checkPioneerOnePresenterImplMembersInjector,
      Provider<CheckPioneerOneInteractorImpl> checkPioneerOneInteractorProvider) {
    return new CheckPioneerOnePresenterImpl_Factory(
        checkPioneerOnePresenterImplMembersInjector, checkPioneerOneInteractorProvider);
  }
}
