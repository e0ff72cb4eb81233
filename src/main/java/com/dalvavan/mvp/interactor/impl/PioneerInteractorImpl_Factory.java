/*
 * Dagger Factory for PioneerInteractorImpl: create() gives one shared factory, and each get()
 * gives a new instance.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PioneerInteractorImpl_Factory implements Factory<PioneerInteractorImpl> {
  private static final PioneerInteractorImpl_Factory INSTANCE = new PioneerInteractorImpl_Factory();

  @Override
  public PioneerInteractorImpl get() {
    return new PioneerInteractorImpl();
  }

  public static Factory<PioneerInteractorImpl> create() {
    return INSTANCE;
  }
}
