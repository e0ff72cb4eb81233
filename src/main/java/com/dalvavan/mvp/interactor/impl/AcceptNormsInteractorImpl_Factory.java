/*
 * A single shared factory, handed out by create(), whose get() builds a new
 * AcceptNormsInteractorImpl each call via its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AcceptNormsInteractorImpl_Factory implements Factory<AcceptNormsInteractorImpl> {
  private static final AcceptNormsInteractorImpl_Factory INSTANCE =
      new AcceptNormsInteractorImpl_Factory();

  @Override
  public AcceptNormsInteractorImpl get() {
    return new AcceptNormsInteractorImpl();
  }

  public static Factory<AcceptNormsInteractorImpl> create() {
    return INSTANCE;
  }
}
