package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Provides LifeDiaryAgreeInteractorImpl for injection through one shared stateless factory. Each
 * get call returns a fresh instance built with the no-argument constructor.
 */
public final class LifeDiaryAgreeInteractorImpl_Factory implements Factory<LifeDiaryAgreeInteractorImpl> {
  private static final LifeDiaryAgreeInteractorImpl_Factory INSTANCE = new LifeDiaryAgreeInteractorImpl_Factory();

  @Override
  public LifeDiaryAgreeInteractorImpl get() {
    return new LifeDiaryAgreeInteractorImpl();
  }

  public static Factory<LifeDiaryAgreeInteractorImpl> create() {
    return INSTANCE;
  }
}
