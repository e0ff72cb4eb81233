/*
 * Dagger factory for FollowListInteractorImpl. create() returns a shared instance, and each get()
 * builds a new interactor through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FollowListInteractorImpl_Factory implements Factory<FollowListInteractorImpl> {
  private static final FollowListInteractorImpl_Factory INSTANCE = new FollowListInteractorImpl_Factory();

  @Override
  public FollowListInteractorImpl get() {
    return new FollowListInteractorImpl();
  }

  public static Factory<FollowListInteractorImpl> create() {
    return INSTANCE;
  }
}
