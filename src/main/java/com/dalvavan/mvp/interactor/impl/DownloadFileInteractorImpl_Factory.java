/*
 * Dagger factory for DownloadFileInteractorImpl: create() always returns the same static instance,
 * while each get() call returns a newly constructed interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class DownloadFileInteractorImpl_Factory implements Factory<DownloadFileInteractorImpl> {
  private static final DownloadFileInteractorImpl_Factory INSTANCE =
      new DownloadFileInteractorImpl_Factory();

  @Override
  public DownloadFileInteractorImpl get() {
    return new DownloadFileInteractorImpl();
  }

  public static Factory<DownloadFileInteractorImpl> create() {
    return INSTANCE;
  }
}
