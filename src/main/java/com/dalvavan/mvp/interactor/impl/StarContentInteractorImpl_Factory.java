/*
 * Provides StarContentInteractorImpl objects to dependency injection: each get call builds a new
 * instance, and create returns the one static factory INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class StarContentInteractorImpl_Factory implements Factory<StarContentInteractorImpl> {
  private static final StarContentInteractorImpl_Factory INSTANCE =
      new StarContentInteractorImpl_Factory();

  @Override
  public StarContentInteractorImpl get() {
    return new StarContentInteractorImpl();
  }

  public static Factory<StarContentInteractorImpl> create() {
    return INSTANCE;
  }
}
