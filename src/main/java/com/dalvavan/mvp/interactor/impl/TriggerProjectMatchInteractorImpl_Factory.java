/*
 * Dagger factory whose single static instance is handed out by create(). Each get() returns a new
 * TriggerProjectMatchInteractorImpl, as its constructor needs no dependencies.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class TriggerProjectMatchInteractorImpl_Factory implements Factory<TriggerProjectMatchInteractorImpl> {
  private static final TriggerProjectMatchInteractorImpl_Factory INSTANCE = new TriggerProjectMatchInteractorImpl_Factory();

  @Override
  public TriggerProjectMatchInteractorImpl get() {
    return new TriggerProjectMatchInteractorImpl();
  }

  public static Factory<TriggerProjectMatchInteractorImpl> create() {
    return INSTANCE;
  }
}
