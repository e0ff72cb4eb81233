/*
 * Dagger factory producing HistoryLiveListInteractorImpl with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class HistoryLiveListInteractorImpl_Factory implements Factory<HistoryLiveListInteractorImpl> {
  private static final HistoryLiveListInteractorImpl_Factory INSTANCE =
      new HistoryLiveListInteractorImpl_Factory();

  @Override
  public HistoryLiveListInteractorImpl get() {
    // A new interactor is built per get() call, and none is cached or shared.
    return new HistoryLiveListInteractorImpl();
  }

  public static Factory<HistoryLiveListInteractorImpl> create() {
    return INSTANCE;
  }
}
