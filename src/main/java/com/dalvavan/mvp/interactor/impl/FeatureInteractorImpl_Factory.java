/*
 * Dagger factory for FeatureInteractorImpl. One shared instance comes from create(), and each
 * get() call builds a new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FeatureInteractorImpl_Factory implements Factory<FeatureInteractorImpl> {
  private static final FeatureInteractorImpl_Factory INSTANCE = new FeatureInteractorImpl_Factory();

  @Override
  public FeatureInteractorImpl get() {
    return new FeatureInteractorImpl();
  }

  public static Factory<FeatureInteractorImpl> create() {
    return INSTANCE;
  }
}
