/*
 * Dagger Factory for SetIdentityInteractorImpl: create() returns the shared INSTANCE, and get()
 * makes a new interactor on every call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SetIdentityInteractorImpl_Factory implements Factory<SetIdentityInteractorImpl> {
  private static final SetIdentityInteractorImpl_Factory INSTANCE = new SetIdentityInteractorImpl_Factory();

  @Override
  public SetIdentityInteractorImpl get() {
    return new SetIdentityInteractorImpl();
  }

  public static Factory<SetIdentityInteractorImpl> create() {
    return INSTANCE;
  }
}
