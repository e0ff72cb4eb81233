/*
 * Stateless Dagger Factory for VersionCheckInteractorImpl. The shared static instance comes from
 * create(), and each get() builds a new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class VersionCheckInteractorImpl_Factory implements Factory<VersionCheckInteractorImpl> {
  private static final VersionCheckInteractorImpl_Factory INSTANCE = new VersionCheckInteractorImpl_Factory();
  
  @Override
  public VersionCheckInteractorImpl get() {
    return new VersionCheckInteractorImpl();
  }

  public static Factory<VersionCheckInteractorImpl> create() {
    return INSTANCE;
  }
}
