/*
 * Lets Dagger build ReadMessageRemarkInteractorImpl: create() always returns the same stateless
 * factory, and get() makes a new interactor every time it runs.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ReadMessageRemarkInteractorImpl_Factory implements Factory<ReadMessageRemarkInteractorImpl> {
  private static final ReadMessageRemarkInteractorImpl_Factory INSTANCE = new ReadMessageRemarkInteractorImpl_Factory();

  @Override
  public ReadMessageRemarkInteractorImpl get() {
    return new ReadMessageRemarkInteractorImpl();
  }

  public static Factory<ReadMessageRemarkInteractorImpl> create() {
    return INSTANCE;
  }
}
