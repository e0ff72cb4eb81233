/*
 * Builds UpdatePersonInfoInteractorImpl for Dagger with no dependencies. create() shares one
 * static factory, and each get() call makes a separate interactor instance.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UpdatePersonInfoInteractorImpl_Factory implements Factory<UpdatePersonInfoInteractorImpl> {
  private static final UpdatePersonInfoInteractorImpl_Factory INSTANCE = new UpdatePersonInfoInteractorImpl_Factory();
  
  @Override
  public UpdatePersonInfoInteractorImpl get() {
    return new UpdatePersonInfoInteractorImpl();
  }

  public static Factory<UpdatePersonInfoInteractorImpl> create() {
    return INSTANCE;
  }
}
