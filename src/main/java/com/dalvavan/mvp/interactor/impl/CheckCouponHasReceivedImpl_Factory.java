/*
 * Dagger factory for CheckCouponHasReceivedImpl, created through a no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CheckCouponHasReceivedImpl_Factory implements Factory<CheckCouponHasReceivedImpl> {
  private static final CheckCouponHasReceivedImpl_Factory INSTANCE = new CheckCouponHasReceivedImpl_Factory();

  @Override
  public CheckCouponHasReceivedImpl get() {
    // A new object is returned for each get() call.
    return new CheckCouponHasReceivedImpl();
  }

  public static Factory<CheckCouponHasReceivedImpl> create() {
    return INSTANCE;
  }
}
