/*
 * Dagger factory that builds DeleteGroupInteractorImpl through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class DeleteGroupInteractorImpl_Factory implements Factory<DeleteGroupInteractorImpl> {
  private static final DeleteGroupInteractorImpl_Factory INSTANCE = new DeleteGroupInteractorImpl_Factory();

  @Override
  public DeleteGroupInteractorImpl get() {
    // Every call returns a new interactor object.
    return new DeleteGroupInteractorImpl();
  }

  public static Factory<DeleteGroupInteractorImpl> create() {
    return INSTANCE;
  }
}
