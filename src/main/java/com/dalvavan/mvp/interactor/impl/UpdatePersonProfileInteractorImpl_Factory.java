/*
 * Dagger Factory for UpdatePersonProfileInteractorImpl. One static factory is returned by
 * create(), and get() news up an interactor through its empty @Inject constructor on every
 * request.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UpdatePersonProfileInteractorImpl_Factory implements Factory<UpdatePersonProfileInteractorImpl> {
  private static final UpdatePersonProfileInteractorImpl_Factory INSTANCE = new UpdatePersonProfileInteractorImpl_Factory();
  
  @Override
  public UpdatePersonProfileInteractorImpl get() {
    return new UpdatePersonProfileInteractorImpl();
  }

  public static Factory<UpdatePersonProfileInteractorImpl> create() {
    return INSTANCE;
  }
}
