/*
 * Dagger factory for FollowAndBeFollowInteractorImpl. create() returns a single shared instance,
 * and every get() builds a new interactor through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FollowAndBeFollowInteractorImpl_Factory implements Factory<FollowAndBeFollowInteractorImpl> {
  private static final FollowAndBeFollowInteractorImpl_Factory INSTANCE = new FollowAndBeFollowInteractorImpl_Factory();

  @Override
  public FollowAndBeFollowInteractorImpl get() {
    return new FollowAndBeFollowInteractorImpl();
  }

  public static Factory<FollowAndBeFollowInteractorImpl> create() {
    return INSTANCE;
  }
}
