/*
 * Creates AllCategoryInteractorImpl through its empty constructor; create() returns the one shared
 * static factory object.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AllCategoryInteractorImpl_Factory implements Factory<AllCategoryInteractorImpl> {
  private static final AllCategoryInteractorImpl_Factory INSTANCE = new AllCategoryInteractorImpl_Factory();

  @Override
  public AllCategoryInteractorImpl get() {
    // Builds a new interactor on each call.
    return new AllCategoryInteractorImpl();
  }

  public static Factory<AllCategoryInteractorImpl> create() {
    return INSTANCE;
  }
}
