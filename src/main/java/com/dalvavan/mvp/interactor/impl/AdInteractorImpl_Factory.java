package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Builds AdInteractorImpl objects with no dependencies; create() returns one shared static
 * factory.
 */
public final class AdInteractorImpl_Factory implements Factory<AdInteractorImpl> {
  private static final AdInteractorImpl_Factory INSTANCE = new AdInteractorImpl_Factory();

  @Override
  public AdInteractorImpl get() {
    return new AdInteractorImpl();
  }

  public static Factory<AdInteractorImpl> create() {
    return INSTANCE;
  }
}
