package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Dagger Factory for ProjectCombInteractorImpl. One stateless INSTANCE comes from create(), and
 * every get() returns a fresh interactor.
 */
public final class ProjectCombInteractorImpl_Factory implements Factory<ProjectCombInteractorImpl> {
  private static final ProjectCombInteractorImpl_Factory INSTANCE = new ProjectCombInteractorImpl_Factory();

  @Override
  public ProjectCombInteractorImpl get() {
    return new ProjectCombInteractorImpl();
  }

  public static Factory<ProjectCombInteractorImpl> create() {
    return INSTANCE;
  }
}
