/*
 * create() returns a shared ResolutionInteractorImpl_Factory, and get() constructs a brand-new
 * ResolutionInteractorImpl on each call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ResolutionInteractorImpl_Factory implements Factory<ResolutionInteractorImpl> {
  private static final ResolutionInteractorImpl_Factory INSTANCE = new ResolutionInteractorImpl_Factory();

  @Override
  public ResolutionInteractorImpl get() {
    return new ResolutionInteractorImpl();
  }

  public static Factory<ResolutionInteractorImpl> create() {
    return INSTANCE;
  }
}
