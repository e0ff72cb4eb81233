/*
 * Supplies MsgMarkListInteractorImpl to Dagger: create returns one shared factory, and every get
 * builds a new interactor without caching.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class MsgMarkListInteractorImpl_Factory implements Factory<MsgMarkListInteractorImpl> {
  private static final MsgMarkListInteractorImpl_Factory INSTANCE = new MsgMarkListInteractorImpl_Factory();

  @Override
  public MsgMarkListInteractorImpl get() {
    return new MsgMarkListInteractorImpl();
  }

  public static Factory<MsgMarkListInteractorImpl> create() {
    return INSTANCE;
  }
}
