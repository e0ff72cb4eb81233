/*
 * Supplies ZmConsultQueryInteractorImpl instances for dependency injection through one shared
 * factory, since construction needs no inputs.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ZmConsultQueryInteractorImpl_Factory
    implements Factory<ZmConsultQueryInteractorImpl> {
  private static final ZmConsultQueryInteractorImpl_Factory INSTANCE =
      new ZmConsultQueryInteractorImpl_Factory();

  @Override
  public ZmConsultQueryInteractorImpl get() {
    // Returns a new instance on each call.
    return new ZmConsultQueryInteractorImpl();
  }

  public static Factory<ZmConsultQueryInteractorImpl> create() {
    return INSTANCE;
  }
}
