package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Provides ListSubjectItemInteractorImpl for injection from a single stateless factory object.
 * Each get call constructs a new instance through the no-argument constructor.
 */
public final class ListSubjectItemInteractorImpl_Factory implements Factory<ListSubjectItemInteractorImpl> {
  private static final ListSubjectItemInteractorImpl_Factory INSTANCE = new ListSubjectItemInteractorImpl_Factory();

  @Override
  public ListSubjectItemInteractorImpl get() {
    return new ListSubjectItemInteractorImpl();
  }

  public static Factory<ListSubjectItemInteractorImpl> create() {
    return INSTANCE;
  }
}
