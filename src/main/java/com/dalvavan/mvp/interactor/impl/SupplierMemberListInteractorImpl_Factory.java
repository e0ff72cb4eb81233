/*
 * Factory that keeps one static instance and returns a new SupplierMemberListInteractorImpl from
 * every get() call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SupplierMemberListInteractorImpl_Factory
    implements Factory<SupplierMemberListInteractorImpl> {
  private static final SupplierMemberListInteractorImpl_Factory INSTANCE =
      new SupplierMemberListInteractorImpl_Factory();

  @Override
  public SupplierMemberListInteractorImpl get() {
    return new SupplierMemberListInteractorImpl();
  }

  public static Factory<SupplierMemberListInteractorImpl> create() {
    return INSTANCE;
  }
}
