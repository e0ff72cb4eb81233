/*
 * Dagger factory for ReceiveCouponPresenterImpl that holds a members injector and an interactor
 * provider. get first creates the presenter with the provided interactor, then passes it through
 * the members injector and returns it. create wraps both arguments in a new factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ReceiveCouponInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReceiveCouponPresenterImpl_Factory implements Factory<ReceiveCouponPresenterImpl> {
  private final MembersInjector<ReceiveCouponPresenterImpl> receiveCouponPresenterImplMembersInjector;

  private final Provider<ReceiveCouponInteractorImpl> receiveCouponInteractorProvider;

  public ReceiveCouponPresenterImpl_Factory(
      MembersInjector<ReceiveCouponPresenterImpl> receiveCouponPresenterImplMembersInjector,
      Provider<ReceiveCouponInteractorImpl> receiveCouponInteractorProvider) {
    this.receiveCouponPresenterImplMembersInjector = receiveCouponPresenterImplMembersInjector;
    this.receiveCouponInteractorProvider = receiveCouponInteractorProvider;
  }

  @Override
  public ReceiveCouponPresenterImpl get() {
    return MembersInjectors.injectMembers(
        receiveCouponPresenterImplMembersInjector, new ReceiveCouponPresenterImpl(receiveCouponInteractorProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; it does not check its arguments, so a null
   * provider only surfaces when get runs.
   */
  public static Factory<ReceiveCouponPresenterImpl> create(
      MembersInjector<ReceiveCouponPresenterImpl> receiveCouponPresenterImplMembersInjector,
      Provider<ReceiveCouponInteractorImpl> receiveCouponInteractorProvider) {
    return new ReceiveCouponPresenterImpl_Factory(receiveCouponPresenterImplMembersInjector, receiveCouponInteractorProvider);
  }
}
