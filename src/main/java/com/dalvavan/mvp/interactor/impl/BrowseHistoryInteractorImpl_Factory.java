/*
 * A Dagger Factory for BrowseHistoryInteractorImpl; create() hands back the shared INSTANCE, and
 * get() builds a new interactor on each call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class BrowseHistoryInteractorImpl_Factory
    implements Factory<BrowseHistoryInteractorImpl> {
  private static final BrowseHistoryInteractorImpl_Factory INSTANCE =
      new BrowseHistoryInteractorImpl_Factory();

  @Override
  public BrowseHistoryInteractorImpl get() {
    return new BrowseHistoryInteractorImpl();
  }

  public static Factory<BrowseHistoryInteractorImpl> create() {
    return INSTANCE;
  }
}
