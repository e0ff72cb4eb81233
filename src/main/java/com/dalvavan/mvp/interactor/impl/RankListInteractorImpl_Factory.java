/*
 * create() hands out one shared factory object, and each get() on it constructs a separate
 * RankListInteractorImpl for Dagger.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class RankListInteractorImpl_Factory implements Factory<RankListInteractorImpl> {
  private static final RankListInteractorImpl_Factory INSTANCE = new RankListInteractorImpl_Factory();

  @Override
  public RankListInteractorImpl get() {
    return new RankListInteractorImpl();
  }

  public static Factory<RankListInteractorImpl> create() {
    return INSTANCE;
  }
}
