/*
 * Dagger factory producing GetMobileInteractorImpl via its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class GetMobileInteractorImpl_Factory implements Factory<GetMobileInteractorImpl> {
  private static final GetMobileInteractorImpl_Factory INSTANCE =
      new GetMobileInteractorImpl_Factory();

  @Override
  public GetMobileInteractorImpl get() {
    // A fresh interactor is created on every get() call.
    return new GetMobileInteractorImpl();
  }

  public static Factory<GetMobileInteractorImpl> create() {
    return INSTANCE;
  }
}
