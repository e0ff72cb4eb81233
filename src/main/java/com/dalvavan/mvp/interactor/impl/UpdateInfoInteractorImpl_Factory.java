/*
 * Provides UpdateInfoInteractorImpl to Dagger. create() reuses the static INSTANCE, while get()
 * allocates a fresh interactor each time, so no two callers share one.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UpdateInfoInteractorImpl_Factory implements Factory<UpdateInfoInteractorImpl> {
  private static final UpdateInfoInteractorImpl_Factory INSTANCE = new UpdateInfoInteractorImpl_Factory();
  
  @Override
  public UpdateInfoInteractorImpl get() {
    return new UpdateInfoInteractorImpl();
  }

  public static Factory<UpdateInfoInteractorImpl> create() {
    return INSTANCE;
  }
}
