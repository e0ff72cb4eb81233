/*
 * Dagger factory for FavoriteInteractorImpl: create() always returns one static factory instance,
 * and each get() call creates a new interactor through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FavoriteInteractorImpl_Factory implements Factory<FavoriteInteractorImpl> {
  private static final FavoriteInteractorImpl_Factory INSTANCE =
      new FavoriteInteractorImpl_Factory();

  @Override
  public FavoriteInteractorImpl get() {
    return new FavoriteInteractorImpl();
  }

  public static Factory<FavoriteInteractorImpl> create() {
    return INSTANCE;
  }
}
