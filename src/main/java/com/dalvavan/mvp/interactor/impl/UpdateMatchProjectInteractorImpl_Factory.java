/*
 * Hands UpdateMatchProjectInteractorImpl to Dagger. The factory itself is a stateless singleton
 * from create(), and get() creates a new interactor on every call with no arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UpdateMatchProjectInteractorImpl_Factory implements Factory<UpdateMatchProjectInteractorImpl> {
  private static final UpdateMatchProjectInteractorImpl_Factory INSTANCE = new UpdateMatchProjectInteractorImpl_Factory();
  
  @Override
  public UpdateMatchProjectInteractorImpl get() {
    return new UpdateMatchProjectInteractorImpl();
  }

  public static Factory<UpdateMatchProjectInteractorImpl> create() {
    return INSTANCE;
  }
}
