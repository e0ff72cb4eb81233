/*
 * A Dagger Factory for CancelFollowInteractorImpl; the single INSTANCE is shared, and get()
 * creates a new interactor each time it is called.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CancelFollowInteractorImpl_Factory implements Factory<CancelFollowInteractorImpl> {
  private static final CancelFollowInteractorImpl_Factory INSTANCE = new CancelFollowInteractorImpl_Factory();

  @Override
  public CancelFollowInteractorImpl get() {
    return new CancelFollowInteractorImpl();
  }

  public static Factory<CancelFollowInteractorImpl> create() {
    return INSTANCE;
  }
}
