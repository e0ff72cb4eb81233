/*
 * Dagger Factory for SaveSearchLogInteractorImpl: create() hands out the single shared INSTANCE,
 * and each get() builds a fresh interactor through the no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SaveSearchLogInteractorImpl_Factory implements Factory<SaveSearchLogInteractorImpl> {
  private static final SaveSearchLogInteractorImpl_Factory INSTANCE = new SaveSearchLogInteractorImpl_Factory();

  @Override
  public SaveSearchLogInteractorImpl get() {
    return new SaveSearchLogInteractorImpl();
  }

  public static Factory<SaveSearchLogInteractorImpl> create() {
    return INSTANCE;
  }
}
