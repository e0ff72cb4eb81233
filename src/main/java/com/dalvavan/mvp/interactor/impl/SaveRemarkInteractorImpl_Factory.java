/*
 * Static factory for SaveRemarkInteractorImpl: create() always returns the shared instance, and
 * get() builds a fresh interactor per request.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SaveRemarkInteractorImpl_Factory implements Factory<SaveRemarkInteractorImpl> {
  private static final SaveRemarkInteractorImpl_Factory INSTANCE = new SaveRemarkInteractorImpl_Factory();

  @Override
  public SaveRemarkInteractorImpl get() {
    return new SaveRemarkInteractorImpl();
  }

  public static Factory<SaveRemarkInteractorImpl> create() {
    return INSTANCE;
  }
}
