/*
 * Dagger factory for MaterialDescListInteractorImpl; create always returns the same stateless
 * factory object, and get builds a new interactor every time it is called.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class MaterialDescListInteractorImpl_Factory implements Factory<MaterialDescListInteractorImpl> {
  private static final MaterialDescListInteractorImpl_Factory INSTANCE = new MaterialDescListInteractorImpl_Factory();

  @Override
  public MaterialDescListInteractorImpl get() {
    return new MaterialDescListInteractorImpl();
  }

  public static Factory<MaterialDescListInteractorImpl> create() {
    return INSTANCE;
  }
}
