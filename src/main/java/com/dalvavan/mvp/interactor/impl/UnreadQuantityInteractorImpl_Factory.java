/*
 * Dagger factory kept as a single static instance returned by create(). Each call to get()
 * constructs a fresh UnreadQuantityInteractorImpl with no arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UnreadQuantityInteractorImpl_Factory implements Factory<UnreadQuantityInteractorImpl> {
  private static final UnreadQuantityInteractorImpl_Factory INSTANCE = new UnreadQuantityInteractorImpl_Factory();

  @Override
  public UnreadQuantityInteractorImpl get() {
    return new UnreadQuantityInteractorImpl();
  }

  public static Factory<UnreadQuantityInteractorImpl> create() {
    return INSTANCE;
  }
}
