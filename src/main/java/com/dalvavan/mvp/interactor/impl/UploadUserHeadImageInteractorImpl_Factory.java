/*
 * Dagger Factory for UploadUserHeadImageInteractorImpl. create() returns the one shared INSTANCE,
 * and get() produces a fresh interactor on each invocation, never a cached one.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UploadUserHeadImageInteractorImpl_Factory implements Factory<UploadUserHeadImageInteractorImpl> {
  private static final UploadUserHeadImageInteractorImpl_Factory INSTANCE = new UploadUserHeadImageInteractorImpl_Factory();
  
  @Override
  public UploadUserHeadImageInteractorImpl get() {
    return new UploadUserHeadImageInteractorImpl();
  }

  public static Factory<UploadUserHeadImageInteractorImpl> create() {
    return INSTANCE;
  }
}
