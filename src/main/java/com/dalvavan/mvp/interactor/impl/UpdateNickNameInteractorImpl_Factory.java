/*
 * Stateless Dagger Factory for UpdateNickNameInteractorImpl. create() always returns the same
 * static object, and get() returns a newly constructed interactor each time.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UpdateNickNameInteractorImpl_Factory implements Factory<UpdateNickNameInteractorImpl> {
  private static final UpdateNickNameInteractorImpl_Factory INSTANCE = new UpdateNickNameInteractorImpl_Factory();
  
  @Override
  public UpdateNickNameInteractorImpl get() {
    return new UpdateNickNameInteractorImpl();
  }

  public static Factory<UpdateNickNameInteractorImpl> create() {
    return INSTANCE;
  }
}
