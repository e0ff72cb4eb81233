/*
 * Shared stateless factory whose get() creates a fresh SupplierFormInteractorImpl on each call for
 * injection.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SupplierFormInteractorImpl_Factory implements Factory<SupplierFormInteractorImpl> {
  private static final SupplierFormInteractorImpl_Factory INSTANCE =
      new SupplierFormInteractorImpl_Factory();

  @Override
  public SupplierFormInteractorImpl get() {
    return new SupplierFormInteractorImpl();
  }

  public static Factory<SupplierFormInteractorImpl> create() {
    return INSTANCE;
  }
}
