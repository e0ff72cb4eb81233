/*
 * Dagger factory returning new CityListInteractorImpl objects.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CityListInteractorImpl_Factory implements Factory<CityListInteractorImpl> {
  /**
   * Stateless, so a single static factory is shared through create().
   */
  private static final CityListInteractorImpl_Factory INSTANCE = new CityListInteractorImpl_Factory();

  @Override
  public CityListInteractorImpl get() {
    return new CityListInteractorImpl();
  }

  public static Factory<CityListInteractorImpl> create() {
    return INSTANCE;
  }
}
