/*
 * Provides PioneerAuthInteractorImpl to Dagger. create() returns one shared factory with no state,
 * and each get() builds a new instance.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PioneerAuthInteractorImpl_Factory implements Factory<PioneerAuthInteractorImpl> {
  private static final PioneerAuthInteractorImpl_Factory INSTANCE = new PioneerAuthInteractorImpl_Factory();

  @Override
  public PioneerAuthInteractorImpl get() {
    return new PioneerAuthInteractorImpl();
  }

  public static Factory<PioneerAuthInteractorImpl> create() {
    return INSTANCE;
  }
}
