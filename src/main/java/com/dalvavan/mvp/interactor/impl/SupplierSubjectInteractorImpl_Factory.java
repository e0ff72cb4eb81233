/*
 * Factory holding one static instance and returning a new SupplierSubjectInteractorImpl on every
 * get().
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SupplierSubjectInteractorImpl_Factory
    implements Factory<SupplierSubjectInteractorImpl> {
  private static final SupplierSubjectInteractorImpl_Factory INSTANCE =
      new SupplierSubjectInteractorImpl_Factory();

  @Override
  public SupplierSubjectInteractorImpl get() {
    return new SupplierSubjectInteractorImpl();
  }

  public static Factory<SupplierSubjectInteractorImpl> create() {
    return INSTANCE;
  }
}
