/*
 * Supplies SiteMenuInteractorImpl objects for dependency injection: get creates a fresh instance
 * per call, while create always hands back the static INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SiteMenuInteractorImpl_Factory implements Factory<SiteMenuInteractorImpl> {
  private static final SiteMenuInteractorImpl_Factory INSTANCE =
      new SiteMenuInteractorImpl_Factory();

  @Override
  public SiteMenuInteractorImpl get() {
    return new SiteMenuInteractorImpl();
  }

  public static Factory<SiteMenuInteractorImpl> create() {
    return INSTANCE;
  }
}
