/*
 * Dagger Factory for SelectEnvironmentInteractorImpl: create() exposes the shared static INSTANCE,
 * and get() calls the no-argument constructor, so each call yields a distinct interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SelectEnvironmentInteractorImpl_Factory implements Factory<SelectEnvironmentInteractorImpl> {
  private static final SelectEnvironmentInteractorImpl_Factory INSTANCE = new SelectEnvironmentInteractorImpl_Factory();

  @Override
  public SelectEnvironmentInteractorImpl get() {
    return new SelectEnvironmentInteractorImpl();
  }

  public static Factory<SelectEnvironmentInteractorImpl> create() {
    return INSTANCE;
  }
}
