/*
 * Provides ZmProjectListInteractorImpl objects to the injector; one stateless factory instance is
 * shared because the class needs no constructor arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ZmProjectListInteractorImpl_Factory
    implements Factory<ZmProjectListInteractorImpl> {
  private static final ZmProjectListInteractorImpl_Factory INSTANCE =
      new ZmProjectListInteractorImpl_Factory();

  @Override
  public ZmProjectListInteractorImpl get() {
    return new ZmProjectListInteractorImpl();
  }

  public static Factory<ZmProjectListInteractorImpl> create() {
    return INSTANCE;
  }
}
