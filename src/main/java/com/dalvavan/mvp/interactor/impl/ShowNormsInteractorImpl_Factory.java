/*
 * Supplies ShowNormsInteractorImpl objects for dependency injection: get builds a new instance on
 * every call, and create returns the one shared factory.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ShowNormsInteractorImpl_Factory implements Factory<ShowNormsInteractorImpl> {
  private static final ShowNormsInteractorImpl_Factory INSTANCE =
      new ShowNormsInteractorImpl_Factory();

  @Override
  public ShowNormsInteractorImpl get() {
    return new ShowNormsInteractorImpl();
  }

  public static Factory<ShowNormsInteractorImpl> create() {
    return INSTANCE;
  }
}
