/*
 * Dagger Factory for SettlementListInteractorImpl: create() always hands back the static INSTANCE,
 * and get() constructs a new interactor each time.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SettlementListInteractorImpl_Factory implements Factory<SettlementListInteractorImpl> {
  private static final SettlementListInteractorImpl_Factory INSTANCE = new SettlementListInteractorImpl_Factory();

  @Override
  public SettlementListInteractorImpl get() {
    return new SettlementListInteractorImpl();
  }

  public static Factory<SettlementListInteractorImpl> create() {
    return INSTANCE;
  }
}
