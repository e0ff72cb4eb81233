/*
 * Dagger factory that supplies IdentityFlagInteractorImpl through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class IdentityFlagInteractorImpl_Factory implements Factory<IdentityFlagInteractorImpl> {
  /**
   * Stateless, so a single static instance is shared.
   */
  private static final IdentityFlagInteractorImpl_Factory INSTANCE =
      new IdentityFlagInteractorImpl_Factory();

  @Override
  public IdentityFlagInteractorImpl get() {
    return new IdentityFlagInteractorImpl();
  }

  public static Factory<IdentityFlagInteractorImpl> create() {
    return INSTANCE;
  }
}
