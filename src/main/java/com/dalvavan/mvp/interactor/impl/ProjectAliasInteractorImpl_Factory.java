package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Dagger Factory for ProjectAliasInteractorImpl. create() returns the shared INSTANCE, and each
 * get() makes a new object.
 */
public final class ProjectAliasInteractorImpl_Factory implements Factory<ProjectAliasInteractorImpl> {
  private static final ProjectAliasInteractorImpl_Factory INSTANCE = new ProjectAliasInteractorImpl_Factory();

  @Override
  public ProjectAliasInteractorImpl get() {
    return new ProjectAliasInteractorImpl();
  }

  public static Factory<ProjectAliasInteractorImpl> create() {
    return INSTANCE;
  }
}
