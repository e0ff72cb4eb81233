/*
 * Dagger factory for RemarkListInteractorImpl: one shared instance comes from create(), and every
 * get() yields a new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class RemarkListInteractorImpl_Factory implements Factory<RemarkListInteractorImpl> {
  private static final RemarkListInteractorImpl_Factory INSTANCE = new RemarkListInteractorImpl_Factory();

  @Override
  public RemarkListInteractorImpl get() {
    return new RemarkListInteractorImpl();
  }

  public static Factory<RemarkListInteractorImpl> create() {
    return INSTANCE;
  }
}
