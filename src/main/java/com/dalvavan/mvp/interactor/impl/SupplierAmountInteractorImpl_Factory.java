/*
 * Dagger factory that keeps one static instance and returns a new SupplierAmountInteractorImpl
 * from every get() call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SupplierAmountInteractorImpl_Factory
    implements Factory<SupplierAmountInteractorImpl> {
  private static final SupplierAmountInteractorImpl_Factory INSTANCE =
      new SupplierAmountInteractorImpl_Factory();

  @Override
  public SupplierAmountInteractorImpl get() {
    return new SupplierAmountInteractorImpl();
  }

  public static Factory<SupplierAmountInteractorImpl> create() {
    return INSTANCE;
  }
}
