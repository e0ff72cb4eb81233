/*
 * Stateless Dagger factory for ReceiveCouponInteractorImpl; create() shares one factory object,
 * while get() returns a fresh interactor per call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ReceiveCouponInteractorImpl_Factory implements Factory<ReceiveCouponInteractorImpl> {
  private static final ReceiveCouponInteractorImpl_Factory INSTANCE = new ReceiveCouponInteractorImpl_Factory();

  @Override
  public ReceiveCouponInteractorImpl get() {
    return new ReceiveCouponInteractorImpl();
  }

  public static Factory<ReceiveCouponInteractorImpl> create() {
    return INSTANCE;
  }
}
