/*
 * A Dagger Factory for ApplicationListInteractorImpl kept as one shared INSTANCE; each get() call
 * builds a new interactor with no other dependencies.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ApplicationListInteractorImpl_Factory
    implements Factory<ApplicationListInteractorImpl> {
  private static final ApplicationListInteractorImpl_Factory INSTANCE =
      new ApplicationListInteractorImpl_Factory();

  @Override
  public ApplicationListInteractorImpl get() {
    return new ApplicationListInteractorImpl();
  }

  public static Factory<ApplicationListInteractorImpl> create() {
    return INSTANCE;
  }
}
