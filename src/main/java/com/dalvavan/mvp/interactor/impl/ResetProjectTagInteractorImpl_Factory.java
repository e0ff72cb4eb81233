/*
 * Static singleton factory from create(); its get() method news up a separate
 * ResetProjectTagInteractorImpl every time Dagger requests one.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ResetProjectTagInteractorImpl_Factory implements Factory<ResetProjectTagInteractorImpl> {
  private static final ResetProjectTagInteractorImpl_Factory INSTANCE = new ResetProjectTagInteractorImpl_Factory();

  @Override
  public ResetProjectTagInteractorImpl get() {
    return new ResetProjectTagInteractorImpl();
  }

  public static Factory<ResetProjectTagInteractorImpl> create() {
    return INSTANCE;
  }
}
