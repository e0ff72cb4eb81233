package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Supplies LiveListInteractorImpl for injection through one shared stateless factory. Each get
 * call returns a new instance.
 */
public final class LiveListInteractorImpl_Factory implements Factory<LiveListInteractorImpl> {
  private static final LiveListInteractorImpl_Factory INSTANCE = new LiveListInteractorImpl_Factory();

  @Override
  public LiveListInteractorImpl get() {
    return new LiveListInteractorImpl();
  }

  public static Factory<LiveListInteractorImpl> create() {
    return INSTANCE;
  }
}
