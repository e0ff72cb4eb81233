/*
 * Dagger factory for FavoriteProjectListInteractorImpl. create() returns one shared factory, and
 * every get() builds a new interactor with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FavoriteProjectListInteractorImpl_Factory implements Factory<FavoriteProjectListInteractorImpl> {
  private static final FavoriteProjectListInteractorImpl_Factory INSTANCE = new FavoriteProjectListInteractorImpl_Factory();

  @Override
  public FavoriteProjectListInteractorImpl get() {
    return new FavoriteProjectListInteractorImpl();
  }

  public static Factory<FavoriteProjectListInteractorImpl> create() {
    return INSTANCE;
  }
}
