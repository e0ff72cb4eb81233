package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Provides LiveDetailInteractorImpl for injection from one shared stateless factory. Each get call
 * creates a new instance.
 */
public final class LiveDetailInteractorImpl_Factory implements Factory<LiveDetailInteractorImpl> {
  private static final LiveDetailInteractorImpl_Factory INSTANCE = new LiveDetailInteractorImpl_Factory();

  @Override
  public LiveDetailInteractorImpl get() {
    return new LiveDetailInteractorImpl();
  }

  public static Factory<LiveDetailInteractorImpl> create() {
    return INSTANCE;
  }
}
