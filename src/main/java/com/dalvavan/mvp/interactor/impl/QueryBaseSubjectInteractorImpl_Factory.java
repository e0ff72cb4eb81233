/*
 * Supplies QueryBaseSubjectInteractorImpl objects to Dagger: create() always returns the one
 * shared factory, and each get() call builds a fresh interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class QueryBaseSubjectInteractorImpl_Factory implements Factory<QueryBaseSubjectInteractorImpl> {
  private static final QueryBaseSubjectInteractorImpl_Factory INSTANCE = new QueryBaseSubjectInteractorImpl_Factory();

  @Override
  public QueryBaseSubjectInteractorImpl get() {
    return new QueryBaseSubjectInteractorImpl();
  }

  public static Factory<QueryBaseSubjectInteractorImpl> create() {
    return INSTANCE;
  }
}
