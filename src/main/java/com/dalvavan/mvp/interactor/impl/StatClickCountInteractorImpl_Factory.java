/*
 * Supplies StatClickCountInteractorImpl objects for dependency injection: get constructs a new
 * instance on every call, while create returns the single factory stored in INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class StatClickCountInteractorImpl_Factory implements Factory<StatClickCountInteractorImpl> {
  private static final StatClickCountInteractorImpl_Factory INSTANCE =
      new StatClickCountInteractorImpl_Factory();

  @Override
  public StatClickCountInteractorImpl get() {
    return new StatClickCountInteractorImpl();
  }

  public static Factory<StatClickCountInteractorImpl> create() {
    return INSTANCE;
  }
}
