/*
 * Dagger provider for UpdateGroupInteractorImpl that keeps no state. create() hands back a single
 * static factory, and get() constructs a new interactor on each call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UpdateGroupInteractorImpl_Factory implements Factory<UpdateGroupInteractorImpl> {
  private static final UpdateGroupInteractorImpl_Factory INSTANCE = new UpdateGroupInteractorImpl_Factory();
  
  @Override
  public UpdateGroupInteractorImpl get() {
    return new UpdateGroupInteractorImpl();
  }

  public static Factory<UpdateGroupInteractorImpl> create() {
    return INSTANCE;
  }
}
