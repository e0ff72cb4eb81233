/*
 * Shared factory instance whose get() constructs a new SupplierNumberInteractorImpl each time it
 * is asked.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SupplierNumberInteractorImpl_Factory
    implements Factory<SupplierNumberInteractorImpl> {
  private static final SupplierNumberInteractorImpl_Factory INSTANCE =
      new SupplierNumberInteractorImpl_Factory();

  @Override
  public SupplierNumberInteractorImpl get() {
    return new SupplierNumberInteractorImpl();
  }

  public static Factory<SupplierNumberInteractorImpl> create() {
    return INSTANCE;
  }
}
