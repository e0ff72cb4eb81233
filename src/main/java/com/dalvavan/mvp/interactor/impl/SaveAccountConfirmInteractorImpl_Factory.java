/*
 * Dagger factory for SaveAccountConfirmInteractorImpl that keeps no state: create() always yields
 * the same factory, and get() always builds a new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SaveAccountConfirmInteractorImpl_Factory implements Factory<SaveAccountConfirmInteractorImpl> {
  private static final SaveAccountConfirmInteractorImpl_Factory INSTANCE = new SaveAccountConfirmInteractorImpl_Factory();

  @Override
  public SaveAccountConfirmInteractorImpl get() {
    return new SaveAccountConfirmInteractorImpl();
  }

  public static Factory<SaveAccountConfirmInteractorImpl> create() {
    return INSTANCE;
  }
}
