/*
 * Dagger factory for GetAccountPreferenceInteractorImpl. create() returns one shared factory, and
 * each get() call builds a new interactor through the no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class GetAccountPreferenceInteractorImpl_Factory implements Factory<GetAccountPreferenceInteractorImpl> {
  private static final GetAccountPreferenceInteractorImpl_Factory INSTANCE = new GetAccountPreferenceInteractorImpl_Factory();

  @Override
  public GetAccountPreferenceInteractorImpl get() {
    return new GetAccountPreferenceInteractorImpl();
  }

  public static Factory<GetAccountPreferenceInteractorImpl> create() {
    return INSTANCE;
  }
}
