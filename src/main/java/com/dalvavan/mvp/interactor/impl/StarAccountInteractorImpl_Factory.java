/*
 * Hands out StarAccountInteractorImpl instances to dependency injection: get constructs a new one
 * each time, and create returns the single stateless factory in INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class StarAccountInteractorImpl_Factory implements Factory<StarAccountInteractorImpl> {
  private static final StarAccountInteractorImpl_Factory INSTANCE =
      new StarAccountInteractorImpl_Factory();

  @Override
  public StarAccountInteractorImpl get() {
    return new StarAccountInteractorImpl();
  }

  public static Factory<StarAccountInteractorImpl> create() {
    return INSTANCE;
  }
}
