/*
 * Dagger Factory for ProductInteractorImpl: one shared factory with no state, and a new instance
 * from each get().
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ProductInteractorImpl_Factory implements Factory<ProductInteractorImpl> {
  private static final ProductInteractorImpl_Factory INSTANCE = new ProductInteractorImpl_Factory();

  @Override
  public ProductInteractorImpl get() {
    return new ProductInteractorImpl();
  }

  public static Factory<ProductInteractorImpl> create() {
    return INSTANCE;
  }
}
