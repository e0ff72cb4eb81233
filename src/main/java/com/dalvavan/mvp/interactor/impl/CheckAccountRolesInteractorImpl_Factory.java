/*
 * Dagger factory producing CheckAccountRolesInteractorImpl instances.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CheckAccountRolesInteractorImpl_Factory implements Factory<CheckAccountRolesInteractorImpl> {
  private static final CheckAccountRolesInteractorImpl_Factory INSTANCE = new CheckAccountRolesInteractorImpl_Factory();

  @Override
  public CheckAccountRolesInteractorImpl get() {
    // No caching: every get() call constructs a new interactor, though the factory itself is one
    // static instance.
    return new CheckAccountRolesInteractorImpl();
  }

  public static Factory<CheckAccountRolesInteractorImpl> create() {
    return INSTANCE;
  }
}
