/*
 * Gives Dagger a Factory for PioneerAccountInfoInteractorImpl; the one shared factory holds no
 * state, and every get() call constructs a new instance.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PioneerAccountInfoInteractorImpl_Factory implements Factory<PioneerAccountInfoInteractorImpl> {
  private static final PioneerAccountInfoInteractorImpl_Factory INSTANCE = new PioneerAccountInfoInteractorImpl_Factory();

  @Override
  public PioneerAccountInfoInteractorImpl get() {
    return new PioneerAccountInfoInteractorImpl();
  }

  public static Factory<PioneerAccountInfoInteractorImpl> create() {
    return INSTANCE;
  }
}
