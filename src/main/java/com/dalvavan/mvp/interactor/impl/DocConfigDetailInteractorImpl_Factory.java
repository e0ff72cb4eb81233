/*
 * Dagger factory for DocConfigDetailInteractorImpl: create() always returns a single shared
 * factory, and every get() call builds a separate interactor through the no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class DocConfigDetailInteractorImpl_Factory implements Factory<DocConfigDetailInteractorImpl> {
  private static final DocConfigDetailInteractorImpl_Factory INSTANCE =
      new DocConfigDetailInteractorImpl_Factory();

  @Override
  public DocConfigDetailInteractorImpl get() {
    return new DocConfigDetailInteractorImpl();
  }

  public static Factory<DocConfigDetailInteractorImpl> create() {
    return INSTANCE;
  }
}
