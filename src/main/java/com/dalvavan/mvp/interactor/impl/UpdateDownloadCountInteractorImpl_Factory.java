/*
 * Supplies UpdateDownloadCountInteractorImpl instances to Dagger through a single stateless
 * factory.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UpdateDownloadCountInteractorImpl_Factory implements Factory<UpdateDownloadCountInteractorImpl> {
  /**
   * The factory holds no state, so one static instance serves every caller of create().
   */
  private static final UpdateDownloadCountInteractorImpl_Factory INSTANCE = new UpdateDownloadCountInteractorImpl_Factory();
  
  @Override
  public UpdateDownloadCountInteractorImpl get() {
    // Nothing is cached: each get() returns a fresh interactor.
    return new UpdateDownloadCountInteractorImpl();
  }

  public static Factory<UpdateDownloadCountInteractorImpl> create() {
    return INSTANCE;
  }
}
