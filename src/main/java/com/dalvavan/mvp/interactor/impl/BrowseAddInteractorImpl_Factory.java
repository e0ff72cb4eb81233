/*
 * A Dagger Factory for BrowseAddInteractorImpl held as a single shared INSTANCE; each get()
 * constructs a new interactor rather than reusing one.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class BrowseAddInteractorImpl_Factory implements Factory<BrowseAddInteractorImpl> {
  private static final BrowseAddInteractorImpl_Factory INSTANCE =
      new BrowseAddInteractorImpl_Factory();

  @Override
  public BrowseAddInteractorImpl get() {
    return new BrowseAddInteractorImpl();
  }

  public static Factory<BrowseAddInteractorImpl> create() {
    return INSTANCE;
  }
}
