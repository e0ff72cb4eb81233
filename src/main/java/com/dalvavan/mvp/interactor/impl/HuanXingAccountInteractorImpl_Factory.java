/*
 * Dagger factory that supplies HuanXingAccountInteractorImpl by calling its no-argument
 * constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class HuanXingAccountInteractorImpl_Factory implements Factory<HuanXingAccountInteractorImpl> {
  private static final HuanXingAccountInteractorImpl_Factory INSTANCE =
      new HuanXingAccountInteractorImpl_Factory();

  @Override
  public HuanXingAccountInteractorImpl get() {
    // Nothing is cached, so each get() makes a new interactor.
    return new HuanXingAccountInteractorImpl();
  }

  public static Factory<HuanXingAccountInteractorImpl> create() {
    return INSTANCE;
  }
}
