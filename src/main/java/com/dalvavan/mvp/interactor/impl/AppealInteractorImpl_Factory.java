/*
 * Builds AppealInteractorImpl objects with no dependencies, and create() returns one shared
 * stateless factory.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AppealInteractorImpl_Factory implements Factory<AppealInteractorImpl> {
  private static final AppealInteractorImpl_Factory INSTANCE = new AppealInteractorImpl_Factory();

  @Override
  public AppealInteractorImpl get() {
    // Each call constructs a new interactor.
    return new AppealInteractorImpl();
  }

  public static Factory<AppealInteractorImpl> create() {
    return INSTANCE;
  }
}
