/*
 * Dagger factory that builds CheckCouponHasReceivedPresenterImpl. It creates the presenter through
 * its constructor, using an interactor from the provider, and then runs the members injector on
 * the result. Each get() returns a new presenter. The interactor's lifetime depends on how its
 * provider is bound.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.CheckCouponHasReceivedImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckCouponHasReceivedPresenterImpl_Factory implements Factory<CheckCouponHasReceivedPresenterImpl> {
  private final MembersInjector<CheckCouponHasReceivedPresenterImpl> checkCouponHasReceivedPresenterImplMembersInjector;

  /**
   * Supplies the CheckCouponHasReceivedImpl interactor for the presenter's constructor; it is
   * called once per get().
   */
  private final Provider<CheckCouponHasReceivedImpl> checkCouponHasReceivedInteractorProvider;

  public CheckCouponHasReceivedPresenterImpl_Factory(
      MembersInjector<CheckCouponHasReceivedPresenterImpl> checkCouponHasReceivedPresenterImplMembersInjector,
      Provider<CheckCouponHasReceivedImpl> checkCouponHasReceivedInteractorProvider) {
    this.checkCouponHasReceivedPresenterImplMembersInjector = checkCouponHasReceivedPresenterImplMembersInjector;
    this.checkCouponHasReceivedInteractorProvider = checkCouponHasReceivedInteractorProvider;
  }

  @Override
  public CheckCouponHasReceivedPresenterImpl get() {
    // injectMembers applies the injector and returns the same object, which makes construction and
    // member injection a single expression.
    return MembersInjectors.injectMembers(
        checkCouponHasReceivedPresenterImplMembersInjector, new CheckCouponHasReceivedPresenterImpl(checkCouponHasReceivedInteractorProvider.get()));
  }

  public static Factory<CheckCouponHasReceivedPresenterImpl> create(
      MembersInjector<CheckCouponHasReceivedPresenterImpl> checkCouponHasReceivedPresenterImplMembersInjector,
      Provider<CheckCouponHasReceivedImpl> checkCouponHasReceivedInteractorProvider) {
    // Static creation method that gives the same result as calling the constructor directly.
    return new CheckCouponHasReceivedPresenterImpl_Factory(checkCouponHasReceivedPresenterImplMembersInjector, checkCouponHasReceivedInteractorProvider);
  }
}
