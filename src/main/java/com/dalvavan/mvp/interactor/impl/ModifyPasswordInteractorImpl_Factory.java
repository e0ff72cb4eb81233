/*
 * Provides ModifyPasswordInteractorImpl to Dagger: create hands back the shared stateless factory,
 * and each get builds a new interactor with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ModifyPasswordInteractorImpl_Factory implements Factory<ModifyPasswordInteractorImpl> {
  private static final ModifyPasswordInteractorImpl_Factory INSTANCE = new ModifyPasswordInteractorImpl_Factory();

  @Override
  public ModifyPasswordInteractorImpl get() {
    return new ModifyPasswordInteractorImpl();
  }

  public static Factory<ModifyPasswordInteractorImpl> create() {
    return INSTANCE;
  }
}
