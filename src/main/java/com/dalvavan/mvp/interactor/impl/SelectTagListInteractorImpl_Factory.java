/*
 * Dagger Factory for SelectTagListInteractorImpl: create() returns the static INSTANCE, and get()
 * builds a new interactor every time it is called.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SelectTagListInteractorImpl_Factory implements Factory<SelectTagListInteractorImpl> {
  private static final SelectTagListInteractorImpl_Factory INSTANCE = new SelectTagListInteractorImpl_Factory();

  @Override
  public SelectTagListInteractorImpl get() {
    return new SelectTagListInteractorImpl();
  }

  public static Factory<SelectTagListInteractorImpl> create() {
    return INSTANCE;
  }
}
