/*
 * A Dagger Factory holding one shared INSTANCE; create() returns it, and each get() builds a fresh
 * AreaInteractorImpl.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AreaInteractorImpl_Factory implements Factory<AreaInteractorImpl> {
  private static final AreaInteractorImpl_Factory INSTANCE = new AreaInteractorImpl_Factory();

  @Override
  public AreaInteractorImpl get() {
    return new AreaInteractorImpl();
  }

  public static Factory<AreaInteractorImpl> create() {
    return INSTANCE;
  }
}
