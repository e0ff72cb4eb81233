/*
 * Dagger factory producing HxGroupInteractorImpl with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class HxGroupInteractorImpl_Factory implements Factory<HxGroupInteractorImpl> {
  private static final HxGroupInteractorImpl_Factory INSTANCE = new HxGroupInteractorImpl_Factory();

  @Override
  public HxGroupInteractorImpl get() {
    // A new interactor is built on each call.
    return new HxGroupInteractorImpl();
  }

  public static Factory<HxGroupInteractorImpl> create() {
    return INSTANCE;
  }
}
