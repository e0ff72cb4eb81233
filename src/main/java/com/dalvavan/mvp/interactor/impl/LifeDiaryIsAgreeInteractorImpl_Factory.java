package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Hands out LifeDiaryIsAgreeInteractorImpl for injection from a single stateless factory object.
 * Each get call creates a new instance because the class has no dependencies.
 */
public final class LifeDiaryIsAgreeInteractorImpl_Factory implements Factory<LifeDiaryIsAgreeInteractorImpl> {
  private static final LifeDiaryIsAgreeInteractorImpl_Factory INSTANCE = new LifeDiaryIsAgreeInteractorImpl_Factory();

  @Override
  public LifeDiaryIsAgreeInteractorImpl get() {
    return new LifeDiaryIsAgreeInteractorImpl();
  }

  public static Factory<LifeDiaryIsAgreeInteractorImpl> create() {
    return INSTANCE;
  }
}
