/*
 * A Dagger Factory that shares one INSTANCE via create(); its get() builds a new
 * BlankProjectInteractorImpl on every call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class BlankProjectInteractorImpl_Factory
    implements Factory<BlankProjectInteractorImpl> {
  private static final BlankProjectInteractorImpl_Factory INSTANCE =
      new BlankProjectInteractorImpl_Factory();

  @Override
  public BlankProjectInteractorImpl get() {
    return new BlankProjectInteractorImpl();
  }

  public static Factory<BlankProjectInteractorImpl> create() {
    return INSTANCE;
  }
}
