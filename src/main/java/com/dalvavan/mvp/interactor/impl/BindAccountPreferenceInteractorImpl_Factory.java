/*
 * A Dagger Factory for BindAccountPreferenceInteractorImpl; create() always returns the same
 * shared INSTANCE, and each get() call builds a new interactor with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class BindAccountPreferenceInteractorImpl_Factory
    implements Factory<BindAccountPreferenceInteractorImpl> {
  private static final BindAccountPreferenceInteractorImpl_Factory INSTANCE =
      new BindAccountPreferenceInteractorImpl_Factory();

  @Override
  public BindAccountPreferenceInteractorImpl get() {
    return new BindAccountPreferenceInteractorImpl();
  }

  public static Factory<BindAccountPreferenceInteractorImpl> create() {
    return INSTANCE;
  }
}
