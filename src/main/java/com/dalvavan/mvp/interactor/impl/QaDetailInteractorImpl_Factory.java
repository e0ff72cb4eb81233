/*
 * Dagger Factory that keeps one shared instance of itself and builds a new QaDetailInteractorImpl
 * on every get call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class QaDetailInteractorImpl_Factory implements Factory<QaDetailInteractorImpl> {
  private static final QaDetailInteractorImpl_Factory INSTANCE = new QaDetailInteractorImpl_Factory();

  @Override
  public QaDetailInteractorImpl get() {
    return new QaDetailInteractorImpl();
  }

  public static Factory<QaDetailInteractorImpl> create() {
    return INSTANCE;
  }
}
