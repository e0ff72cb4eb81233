/*
 * Dagger factory that supplies HotTeacherInteractorImpl through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class HotTeacherInteractorImpl_Factory implements Factory<HotTeacherInteractorImpl> {
  private static final HotTeacherInteractorImpl_Factory INSTANCE =
      new HotTeacherInteractorImpl_Factory();

  @Override
  public HotTeacherInteractorImpl get() {
    // Every call yields a new interactor.
    return new HotTeacherInteractorImpl();
  }

  public static Factory<HotTeacherInteractorImpl> create() {
    return INSTANCE;
  }
}
