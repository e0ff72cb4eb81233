/*
 * Dagger factory supplying CurrentStarUserInteractorImpl through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CurrentStarUserInteractorImpl_Factory implements Factory<CurrentStarUserInteractorImpl> {
  private static final CurrentStarUserInteractorImpl_Factory INSTANCE = new CurrentStarUserInteractorImpl_Factory();

  @Override
  public CurrentStarUserInteractorImpl get() {
    // Each call constructs a separate interactor.
    return new CurrentStarUserInteractorImpl();
  }

  public static Factory<CurrentStarUserInteractorImpl> create() {
    return INSTANCE;
  }
}
