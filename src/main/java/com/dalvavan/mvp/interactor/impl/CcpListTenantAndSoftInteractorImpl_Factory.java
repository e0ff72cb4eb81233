/*
 * A Dagger Factory for CcpListTenantAndSoftInteractorImpl, shared as one INSTANCE through
 * create(); each get() call constructs a separate new interactor with no injected dependencies.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CcpListTenantAndSoftInteractorImpl_Factory
    implements Factory<CcpListTenantAndSoftInteractorImpl> {
  private static final CcpListTenantAndSoftInteractorImpl_Factory INSTANCE =
      new CcpListTenantAndSoftInteractorImpl_Factory();

  @Override
  public CcpListTenantAndSoftInteractorImpl get() {
    return new CcpListTenantAndSoftInteractorImpl();
  }

  public static Factory<CcpListTenantAndSoftInteractorImpl> create() {
    return INSTANCE;
  }
}
