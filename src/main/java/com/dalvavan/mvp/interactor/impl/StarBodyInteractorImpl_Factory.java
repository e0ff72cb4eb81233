/*
 * Provides StarBodyInteractorImpl objects to dependency injection: get returns a new instance on
 * every call, and create shares one factory in INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class StarBodyInteractorImpl_Factory implements Factory<StarBodyInteractorImpl> {
  private static final StarBodyInteractorImpl_Factory INSTANCE =
      new StarBodyInteractorImpl_Factory();

  @Override
  public StarBodyInteractorImpl get() {
    return new StarBodyInteractorImpl();
  }

  public static Factory<StarBodyInteractorImpl> create() {
    return INSTANCE;
  }
}
