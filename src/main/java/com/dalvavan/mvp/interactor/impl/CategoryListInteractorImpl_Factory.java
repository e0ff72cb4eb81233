/*
 * A Dagger Factory for CategoryListInteractorImpl whose create() returns the shared INSTANCE; each
 * get() returns a newly constructed interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CategoryListInteractorImpl_Factory
    implements Factory<CategoryListInteractorImpl> {
  private static final CategoryListInteractorImpl_Factory INSTANCE =
      new CategoryListInteractorImpl_Factory();

  @Override
  public CategoryListInteractorImpl get() {
    return new CategoryListInteractorImpl();
  }

  public static Factory<CategoryListInteractorImpl> create() {
    return INSTANCE;
  }
}
