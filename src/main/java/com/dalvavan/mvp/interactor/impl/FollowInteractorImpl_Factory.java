/*
 * Dagger factory for FollowInteractorImpl. create() returns one shared factory, and get() builds a
 * new interactor each time.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FollowInteractorImpl_Factory implements Factory<FollowInteractorImpl> {
  private static final FollowInteractorImpl_Factory INSTANCE = new FollowInteractorImpl_Factory();

  @Override
  public FollowInteractorImpl get() {
    return new FollowInteractorImpl();
  }

  public static Factory<FollowInteractorImpl> create() {
    return INSTANCE;
  }
}
