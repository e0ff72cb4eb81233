/*
 * Builds AppealVerifyPresenterImpl for Dagger by combining constructor injection of the interactor
 * with a members-injection pass over the new object.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AppealVerifyInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppealVerifyPresenterImpl_Factory implements Factory<AppealVerifyPresenterImpl> {
  private final MembersInjector<AppealVerifyPresenterImpl> appealVerifyPresenterImplMembersInjector;

  /**
   * Asked once per get(), so the presenter's interactor is whatever this provider hands out at
   * that time.
   */
  private final Provider<AppealVerifyInteractorImpl> appealVerifyInteractorProvider;

  public AppealVerifyPresenterImpl_Factory(
      MembersInjector<AppealVerifyPresenterImpl> appealVerifyPresenterImplMembersInjector,
      Provider<AppealVerifyInteractorImpl> appealVerifyInteractorProvider) {
    this.appealVerifyPresenterImplMembersInjector = appealVerifyPresenterImplMembersInjector;
    this.appealVerifyInteractorProvider = appealVerifyInteractorProvider;
  }

  @Override
  public AppealVerifyPresenterImpl get() {
    // Steps run in order: get the interactor, construct, inject members, return that same object.
    return MembersInjectors.injectMembers(
        appealVerifyPresenterImplMembersInjector, new AppealVerifyPresenterImpl(appealVerifyInteractorProvider.get()));
  }

  /**
   * Static creator taking the same two dependencies as the constructor, in the same order.
   */
  public static Factory<AppealVerifyPresenterImpl> create(
      MembersInjector<AppealVerifyPresenterImpl> appealVerifyPresenterImplMembersInjector,
      Provider<AppealVerifyInteractorImpl> appealVerifyInteractorProvider) {
    return new AppealVerifyPresenterImpl_Factory(appealVerifyPresenterImplMembersInjector, appealVerifyInteractorProvider);
  }
}
