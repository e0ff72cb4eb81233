/*
 * Dagger factory exposing one static instance via create(). Each get() creates a new
 * UnReadCountInteractorImpl with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UnReadCountInteractorImpl_Factory implements Factory<UnReadCountInteractorImpl> {
  private static final UnReadCountInteractorImpl_Factory INSTANCE = new UnReadCountInteractorImpl_Factory();

  @Override
  public UnReadCountInteractorImpl get() {
    return new UnReadCountInteractorImpl();
  }

  public static Factory<UnReadCountInteractorImpl> create() {
    return INSTANCE;
  }
}
