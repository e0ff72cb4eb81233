/*
 * Shared, argument-free factory whose get() builds a fresh ZmTagInteractorImpl on every call for
 * the injector.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ZmTagInteractorImpl_Factory implements Factory<ZmTagInteractorImpl> {
  private static final ZmTagInteractorImpl_Factory INSTANCE = new ZmTagInteractorImpl_Factory();

  @Override
  public ZmTagInteractorImpl get() {
    return new ZmTagInteractorImpl();
  }

  public static Factory<ZmTagInteractorImpl> create() {
    return INSTANCE;
  }
}
