/*
 * A Dagger factory whose create() returns one shared static instance, while get() builds a new
 * interactor on every call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ProjectInteractorImpl_Factory implements Factory<ProjectInteractorImpl> {
  private static final ProjectInteractorImpl_Factory INSTANCE = new ProjectInteractorImpl_Factory();

  @Override
  public ProjectInteractorImpl get() {
    return new ProjectInteractorImpl();
  }

  public static Factory<ProjectInteractorImpl> create() {
    return INSTANCE;
  }
}
