/*
 * A Dagger factory in which create() always returns the same static instance, while each get()
 * call constructs a fresh ProjectMatchInteractorImpl.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ProjectMatchInteractorImpl_Factory implements Factory<ProjectMatchInteractorImpl> {
  private static final ProjectMatchInteractorImpl_Factory INSTANCE = new ProjectMatchInteractorImpl_Factory();

  @Override
  public ProjectMatchInteractorImpl get() {
    return new ProjectMatchInteractorImpl();
  }

  public static Factory<ProjectMatchInteractorImpl> create() {
    return INSTANCE;
  }
}
