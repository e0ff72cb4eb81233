/*
 * Dagger Factory for UpdateBackgroundImageInteractorImpl. One shared factory object serves all
 * callers, and its get() builds a new interactor through the no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UpdateBackgroundImageInteractorImpl_Factory implements Factory<UpdateBackgroundImageInteractorImpl> {
  private static final UpdateBackgroundImageInteractorImpl_Factory INSTANCE = new UpdateBackgroundImageInteractorImpl_Factory();
  
  @Override
  public UpdateBackgroundImageInteractorImpl get() {
    return new UpdateBackgroundImageInteractorImpl();
  }

  public static Factory<UpdateBackgroundImageInteractorImpl> create() {
    // Returns the same static object every time.
    return INSTANCE;
  }
}
