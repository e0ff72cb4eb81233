/*
 * Supplies SaveFileToFormInteractorImpl through one static factory instance; every get()
 * invocation returns a newly constructed interactor rather than a cached one.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SaveFileToFormInteractorImpl_Factory implements Factory<SaveFileToFormInteractorImpl> {
  private static final SaveFileToFormInteractorImpl_Factory INSTANCE = new SaveFileToFormInteractorImpl_Factory();

  @Override
  public SaveFileToFormInteractorImpl get() {
    return new SaveFileToFormInteractorImpl();
  }

  public static Factory<SaveFileToFormInteractorImpl> create() {
    return INSTANCE;
  }
}
