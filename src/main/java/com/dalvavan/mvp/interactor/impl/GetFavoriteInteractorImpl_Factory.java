/*
 * Dagger factory that supplies GetFavoriteInteractorImpl through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class GetFavoriteInteractorImpl_Factory implements Factory<GetFavoriteInteractorImpl> {
  private static final GetFavoriteInteractorImpl_Factory INSTANCE =
      new GetFavoriteInteractorImpl_Factory();

  @Override
  public GetFavoriteInteractorImpl get() {
    // Each call builds a new interactor, so callers never share one.
    return new GetFavoriteInteractorImpl();
  }

  public static Factory<GetFavoriteInteractorImpl> create() {
    return INSTANCE;
  }
}
