/*
 * Hands Dagger a Factory for PreferenceAppListInteractorImpl. The factory has no fields besides
 * its static INSTANCE, so create() can share it, and get() builds a fresh object each time.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PreferenceAppListInteractorImpl_Factory implements Factory<PreferenceAppListInteractorImpl> {
  private static final PreferenceAppListInteractorImpl_Factory INSTANCE = new PreferenceAppListInteractorImpl_Factory();

  @Override
  public PreferenceAppListInteractorImpl get() {
    return new PreferenceAppListInteractorImpl();
  }

  public static Factory<PreferenceAppListInteractorImpl> create() {
    return INSTANCE;
  }
}
