package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Supplies ListTenantAndSoftInteractorImpl for injection through one shared stateless factory.
 * Each get call builds a new instance through the no-argument constructor.
 */
public final class ListTenantAndSoftInteractorImpl_Factory implements Factory<ListTenantAndSoftInteractorImpl> {
  private static final ListTenantAndSoftInteractorImpl_Factory INSTANCE = new ListTenantAndSoftInteractorImpl_Factory();

  @Override
  public ListTenantAndSoftInteractorImpl get() {
    return new ListTenantAndSoftInteractorImpl();
  }

  public static Factory<ListTenantAndSoftInteractorImpl> create() {
    return INSTANCE;
  }
}
