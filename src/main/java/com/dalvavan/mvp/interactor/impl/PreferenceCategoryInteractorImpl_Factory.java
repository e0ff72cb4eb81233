/*
 * Dagger Factory for PreferenceCategoryInteractorImpl. create() returns the shared INSTANCE, and
 * each get() calls the no-argument constructor, so every get() yields a distinct object.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PreferenceCategoryInteractorImpl_Factory implements Factory<PreferenceCategoryInteractorImpl> {
  private static final PreferenceCategoryInteractorImpl_Factory INSTANCE = new PreferenceCategoryInteractorImpl_Factory();

  @Override
  public PreferenceCategoryInteractorImpl get() {
    return new PreferenceCategoryInteractorImpl();
  }

  public static Factory<PreferenceCategoryInteractorImpl> create() {
    return INSTANCE;
  }
}
