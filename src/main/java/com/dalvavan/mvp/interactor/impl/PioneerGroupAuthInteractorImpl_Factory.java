/*
 * Dagger Factory for PioneerGroupAuthInteractorImpl. The factory is a single shared instance,
 * while get() makes a new object with the no-argument constructor on every call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PioneerGroupAuthInteractorImpl_Factory implements Factory<PioneerGroupAuthInteractorImpl> {
  private static final PioneerGroupAuthInteractorImpl_Factory INSTANCE = new PioneerGroupAuthInteractorImpl_Factory();

  @Override
  public PioneerGroupAuthInteractorImpl get() {
    return new PioneerGroupAuthInteractorImpl();
  }

  public static Factory<PioneerGroupAuthInteractorImpl> create() {
    return INSTANCE;
  }
}
