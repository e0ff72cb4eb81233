/*
 * Gives Dagger one shared factory from create(); each call to get() produces another
 * SaveLocalInteractorImpl.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SaveLocalInteractorImpl_Factory implements Factory<SaveLocalInteractorImpl> {
  private static final SaveLocalInteractorImpl_Factory INSTANCE = new SaveLocalInteractorImpl_Factory();

  @Override
  public SaveLocalInteractorImpl get() {
    return new SaveLocalInteractorImpl();
  }

  public static Factory<SaveLocalInteractorImpl> create() {
    return INSTANCE;
  }
}
