/*
 * Dagger Factory for SharingInteractorImpl: create() returns the single INSTANCE, and get() builds
 * a new interactor per call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SharingInteractorImpl_Factory implements Factory<SharingInteractorImpl> {
  private static final SharingInteractorImpl_Factory INSTANCE = new SharingInteractorImpl_Factory();

  @Override
  public SharingInteractorImpl get() {
    return new SharingInteractorImpl();
  }

  public static Factory<SharingInteractorImpl> create() {
    return INSTANCE;
  }
}
