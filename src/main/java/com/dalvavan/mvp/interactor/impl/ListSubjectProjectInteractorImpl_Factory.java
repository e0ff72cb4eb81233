package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Creates ListSubjectProjectInteractorImpl for injection through one shared, stateless factory.
 * Each get call returns a fresh instance, since the class needs no constructor arguments.
 */
public final class ListSubjectProjectInteractorImpl_Factory implements Factory<ListSubjectProjectInteractorImpl> {
  private static final ListSubjectProjectInteractorImpl_Factory INSTANCE = new ListSubjectProjectInteractorImpl_Factory();

  @Override
  public ListSubjectProjectInteractorImpl get() {
    return new ListSubjectProjectInteractorImpl();
  }

  public static Factory<ListSubjectProjectInteractorImpl> create() {
    return INSTANCE;
  }
}
