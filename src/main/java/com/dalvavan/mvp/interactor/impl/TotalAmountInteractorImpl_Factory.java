/*
 * Dagger factory kept as one static instance and returned by create(). Each get() builds a new
 * TotalAmountInteractorImpl with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class TotalAmountInteractorImpl_Factory implements Factory<TotalAmountInteractorImpl> {
  private static final TotalAmountInteractorImpl_Factory INSTANCE = new TotalAmountInteractorImpl_Factory();

  @Override
  public TotalAmountInteractorImpl get() {
    return new TotalAmountInteractorImpl();
  }

  public static Factory<TotalAmountInteractorImpl> create() {
    return INSTANCE;
  }
}
