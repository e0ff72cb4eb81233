/*
 * Dagger factory held as a single static instance and returned by create(). Every get() call
 * constructs a new TreatmentListInteractorImpl with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class TreatmentListInteractorImpl_Factory implements Factory<TreatmentListInteractorImpl> {
  private static final TreatmentListInteractorImpl_Factory INSTANCE = new TreatmentListInteractorImpl_Factory();

  @Override
  public TreatmentListInteractorImpl get() {
    return new TreatmentListInteractorImpl();
  }

  public static Factory<TreatmentListInteractorImpl> create() {
    return INSTANCE;
  }
}
