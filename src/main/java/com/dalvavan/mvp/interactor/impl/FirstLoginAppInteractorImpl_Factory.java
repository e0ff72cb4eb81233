/*
 * Dagger factory for FirstLoginAppInteractorImpl. The single shared instance comes from create(),
 * and every get() builds a new interactor without arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FirstLoginAppInteractorImpl_Factory implements Factory<FirstLoginAppInteractorImpl> {
  private static final FirstLoginAppInteractorImpl_Factory INSTANCE = new FirstLoginAppInteractorImpl_Factory();

  @Override
  public FirstLoginAppInteractorImpl get() {
    return new FirstLoginAppInteractorImpl();
  }

  public static Factory<FirstLoginAppInteractorImpl> create() {
    return INSTANCE;
  }
}
