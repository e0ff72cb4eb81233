/*
 * Dagger factory that supplies IsForbiddenWordInteractorImpl by calling its no-argument
 * constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class IsForbiddenWordInteractorImpl_Factory implements Factory<IsForbiddenWordInteractorImpl> {
  private static final IsForbiddenWordInteractorImpl_Factory INSTANCE =
      new IsForbiddenWordInteractorImpl_Factory();

  @Override
  public IsForbiddenWordInteractorImpl get() {
    // Each get() builds a new interactor, and none is cached between calls.
    return new IsForbiddenWordInteractorImpl();
  }

  public static Factory<IsForbiddenWordInteractorImpl> create() {
    return INSTANCE;
  }
}
