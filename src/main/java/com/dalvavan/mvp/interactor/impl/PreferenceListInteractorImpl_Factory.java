/*
 * Dagger Factory for PreferenceListInteractorImpl. One stateless INSTANCE is shared through
 * create(), and get() constructs a separate interactor on each call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PreferenceListInteractorImpl_Factory implements Factory<PreferenceListInteractorImpl> {
  private static final PreferenceListInteractorImpl_Factory INSTANCE = new PreferenceListInteractorImpl_Factory();

  @Override
  public PreferenceListInteractorImpl get() {
    return new PreferenceListInteractorImpl();
  }

  public static Factory<PreferenceListInteractorImpl> create() {
    return INSTANCE;
  }
}
