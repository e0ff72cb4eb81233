/*
 * Dagger factory for DynamicListInteractorImpl: create() always returns a single static factory,
 * and each get() call constructs a fresh interactor with no arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class DynamicListInteractorImpl_Factory implements Factory<DynamicListInteractorImpl> {
  private static final DynamicListInteractorImpl_Factory INSTANCE =
      new DynamicListInteractorImpl_Factory();

  @Override
  public DynamicListInteractorImpl get() {
    return new DynamicListInteractorImpl();
  }

  public static Factory<DynamicListInteractorImpl> create() {
    return INSTANCE;
  }
}
