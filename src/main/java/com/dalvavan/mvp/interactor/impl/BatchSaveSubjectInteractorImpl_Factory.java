/*
 * A Dagger Factory for BatchSaveSubjectInteractorImpl that keeps one shared INSTANCE, which
 * create() returns, while each get() call constructs a separate new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class BatchSaveSubjectInteractorImpl_Factory
    implements Factory<BatchSaveSubjectInteractorImpl> {
  private static final BatchSaveSubjectInteractorImpl_Factory INSTANCE =
      new BatchSaveSubjectInteractorImpl_Factory();

  @Override
  public BatchSaveSubjectInteractorImpl get() {
    return new BatchSaveSubjectInteractorImpl();
  }

  public static Factory<BatchSaveSubjectInteractorImpl> create() {
    return INSTANCE;
  }
}
