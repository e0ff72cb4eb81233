/*
 * Dagger factory that supplies IdentityListInteractorImpl through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class IdentityListInteractorImpl_Factory implements Factory<IdentityListInteractorImpl> {
  private static final IdentityListInteractorImpl_Factory INSTANCE =
      new IdentityListInteractorImpl_Factory();

  @Override
  public IdentityListInteractorImpl get() {
    // Each get() returns a separate, newly built interactor.
    return new IdentityListInteractorImpl();
  }

  public static Factory<IdentityListInteractorImpl> create() {
    return INSTANCE;
  }
}
