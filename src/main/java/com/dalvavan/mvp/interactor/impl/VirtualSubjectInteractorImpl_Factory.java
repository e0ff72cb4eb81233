/*
 * Provides VirtualSubjectInteractorImpl to Dagger. The factory is stateless and shared through
 * create(), and get() allocates a new interactor on each call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class VirtualSubjectInteractorImpl_Factory implements Factory<VirtualSubjectInteractorImpl> {
  private static final VirtualSubjectInteractorImpl_Factory INSTANCE = new VirtualSubjectInteractorImpl_Factory();
  
  @Override
  public VirtualSubjectInteractorImpl get() {
    return new VirtualSubjectInteractorImpl();
  }

  public static Factory<VirtualSubjectInteractorImpl> create() {
    return INSTANCE;
  }
}
