/*
 * Dagger factory for MyPioneerListInteractorImpl: create returns the shared stateless INSTANCE,
 * and get builds a separate interactor for each call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class MyPioneerListInteractorImpl_Factory implements Factory<MyPioneerListInteractorImpl> {
  private static final MyPioneerListInteractorImpl_Factory INSTANCE = new MyPioneerListInteractorImpl_Factory();

  @Override
  public MyPioneerListInteractorImpl get() {
    return new MyPioneerListInteractorImpl();
  }

  public static Factory<MyPioneerListInteractorImpl> create() {
    return INSTANCE;
  }
}
