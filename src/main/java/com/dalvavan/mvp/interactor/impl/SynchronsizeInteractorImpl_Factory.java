/*
 * Stateless factory whose get() builds a new SynchronsizeInteractorImpl on each call for
 * injection.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SynchronsizeInteractorImpl_Factory
    implements Factory<SynchronsizeInteractorImpl> {
  private static final SynchronsizeInteractorImpl_Factory INSTANCE =
      new SynchronsizeInteractorImpl_Factory();

  @Override
  public SynchronsizeInteractorImpl get() {
    return new SynchronsizeInteractorImpl();
  }

  public static Factory<SynchronsizeInteractorImpl> create() {
    return INSTANCE;
  }
}
