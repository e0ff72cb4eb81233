/*
 * Factory that holds one static instance and returns a new SystemMessageInteractorImpl from each
 * get() call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SystemMessageInteractorImpl_Factory
    implements Factory<SystemMessageInteractorImpl> {
  private static final SystemMessageInteractorImpl_Factory INSTANCE =
      new SystemMessageInteractorImpl_Factory();

  @Override
  public SystemMessageInteractorImpl get() {
    return new SystemMessageInteractorImpl();
  }

  public static Factory<SystemMessageInteractorImpl> create() {
    return INSTANCE;
  }
}
