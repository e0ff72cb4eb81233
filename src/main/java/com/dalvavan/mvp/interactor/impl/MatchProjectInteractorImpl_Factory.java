/*
 * Gives Dagger MatchProjectInteractorImpl instances: create returns the shared stateless factory,
 * and get constructs a new interactor on each call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class MatchProjectInteractorImpl_Factory implements Factory<MatchProjectInteractorImpl> {
  private static final MatchProjectInteractorImpl_Factory INSTANCE = new MatchProjectInteractorImpl_Factory();

  @Override
  public MatchProjectInteractorImpl get() {
    return new MatchProjectInteractorImpl();
  }

  public static Factory<MatchProjectInteractorImpl> create() {
    return INSTANCE;
  }
}
