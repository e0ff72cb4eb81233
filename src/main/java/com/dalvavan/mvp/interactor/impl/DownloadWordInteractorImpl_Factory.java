/*
 * Dagger factory for DownloadWordInteractorImpl: create() always returns one shared factory
 * object, and every get() call makes a new interactor with the no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class DownloadWordInteractorImpl_Factory implements Factory<DownloadWordInteractorImpl> {
  private static final DownloadWordInteractorImpl_Factory INSTANCE =
      new DownloadWordInteractorImpl_Factory();

  @Override
  public DownloadWordInteractorImpl get() {
    return new DownloadWordInteractorImpl();
  }

  public static Factory<DownloadWordInteractorImpl> create() {
    return INSTANCE;
  }
}
