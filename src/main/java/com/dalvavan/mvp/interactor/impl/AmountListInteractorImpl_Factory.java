/*
 * Creates AmountListInteractorImpl through its no-argument constructor; one static INSTANCE is
 * shared by every create() call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AmountListInteractorImpl_Factory implements Factory<AmountListInteractorImpl> {
  private static final AmountListInteractorImpl_Factory INSTANCE = new AmountListInteractorImpl_Factory();

  @Override
  public AmountListInteractorImpl get() {
    // Constructs a new interactor each time.
    return new AmountListInteractorImpl();
  }

  public static Factory<AmountListInteractorImpl> create() {
    return INSTANCE;
  }
}
