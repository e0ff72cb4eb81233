/*
 * Provides AppealVerifyInteractorImpl through its no-argument constructor; because the factory
 * holds no state, one static INSTANCE is returned by every create() call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AppealVerifyInteractorImpl_Factory implements Factory<AppealVerifyInteractorImpl> {
  private static final AppealVerifyInteractorImpl_Factory INSTANCE = new AppealVerifyInteractorImpl_Factory();

  @Override
  public AppealVerifyInteractorImpl get() {
    // No instance is reused: a new one is built per call.
    return new AppealVerifyInteractorImpl();
  }

  public static Factory<AppealVerifyInteractorImpl> create() {
    return INSTANCE;
  }
}
