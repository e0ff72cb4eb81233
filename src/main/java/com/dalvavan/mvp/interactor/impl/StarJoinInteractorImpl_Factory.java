/*
 * Supplies StarJoinInteractorImpl objects for dependency injection: get makes a new instance each
 * time it is called, and create always returns the shared INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class StarJoinInteractorImpl_Factory implements Factory<StarJoinInteractorImpl> {
  private static final StarJoinInteractorImpl_Factory INSTANCE =
      new StarJoinInteractorImpl_Factory();

  @Override
  public StarJoinInteractorImpl get() {
    return new StarJoinInteractorImpl();
  }

  public static Factory<StarJoinInteractorImpl> create() {
    return INSTANCE;
  }
}
