package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Supplies AllStarInteractorImpl objects through the no-argument constructor from one shared
 * static factory.
 */
public final class AllStarInteractorImpl_Factory implements Factory<AllStarInteractorImpl> {
  private static final AllStarInteractorImpl_Factory INSTANCE = new AllStarInteractorImpl_Factory();

  @Override
  public AllStarInteractorImpl get() {
    // Every call returns a new interactor.
    return new AllStarInteractorImpl();
  }

  public static Factory<AllStarInteractorImpl> create() {
    return INSTANCE;
  }
}
