/*
 * Supplies UpdateTaskStatusInteractorImpl to Dagger. The factory is a stateless static singleton,
 * and get() constructs a new interactor with no arguments per call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UpdateTaskStatusInteractorImpl_Factory implements Factory<UpdateTaskStatusInteractorImpl> {
  private static final UpdateTaskStatusInteractorImpl_Factory INSTANCE = new UpdateTaskStatusInteractorImpl_Factory();
  
  @Override
  public UpdateTaskStatusInteractorImpl get() {
    return new UpdateTaskStatusInteractorImpl();
  }

  public static Factory<UpdateTaskStatusInteractorImpl> create() {
    return INSTANCE;
  }
}
