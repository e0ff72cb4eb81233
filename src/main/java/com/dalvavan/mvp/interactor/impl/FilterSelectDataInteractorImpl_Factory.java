/*
 * Dagger factory for FilterSelectDataInteractorImpl. create() returns one shared factory instance,
 * and each get() call builds a new interactor through the no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FilterSelectDataInteractorImpl_Factory implements Factory<FilterSelectDataInteractorImpl> {
  private static final FilterSelectDataInteractorImpl_Factory INSTANCE = new FilterSelectDataInteractorImpl_Factory();

  @Override
  public FilterSelectDataInteractorImpl get() {
    return new FilterSelectDataInteractorImpl();
  }

  public static Factory<FilterSelectDataInteractorImpl> create() {
    return INSTANCE;
  }
}
