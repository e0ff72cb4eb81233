/*
 * Dagger Factory for ProgressListInteractorImpl. create() shares one INSTANCE, and get() builds a
 * new interactor every time it is called.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ProgressListInteractorImpl_Factory implements Factory<ProgressListInteractorImpl> {
  private static final ProgressListInteractorImpl_Factory INSTANCE = new ProgressListInteractorImpl_Factory();

  @Override
  public ProgressListInteractorImpl get() {
    return new ProgressListInteractorImpl();
  }

  public static Factory<ProgressListInteractorImpl> create() {
    return INSTANCE;
  }
}
