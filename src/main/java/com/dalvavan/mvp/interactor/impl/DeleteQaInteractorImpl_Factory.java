/*
 * Dagger factory for DeleteQaInteractorImpl: create() always returns one shared factory instance,
 * while each get() call builds a fresh interactor through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class DeleteQaInteractorImpl_Factory implements Factory<DeleteQaInteractorImpl> {
  private static final DeleteQaInteractorImpl_Factory INSTANCE =
      new DeleteQaInteractorImpl_Factory();

  @Override
  public DeleteQaInteractorImpl get() {
    return new DeleteQaInteractorImpl();
  }

  public static Factory<DeleteQaInteractorImpl> create() {
    return INSTANCE;
  }
}
