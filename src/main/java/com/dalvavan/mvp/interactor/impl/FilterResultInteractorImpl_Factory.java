/*
 * Dagger factory for FilterResultInteractorImpl. create() always returns the same factory, while
 * get() builds a new interactor on every call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FilterResultInteractorImpl_Factory implements Factory<FilterResultInteractorImpl> {
  private static final FilterResultInteractorImpl_Factory INSTANCE = new FilterResultInteractorImpl_Factory();

  @Override
  public FilterResultInteractorImpl get() {
    return new FilterResultInteractorImpl();
  }

  public static Factory<FilterResultInteractorImpl> create() {
    return INSTANCE;
  }
}
