/*
 * Gives Dagger one shared factory through create(); its get() holds no state and builds a new
 * QueryMsgInteractorImpl on every call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class QueryMsgInteractorImpl_Factory implements Factory<QueryMsgInteractorImpl> {
  private static final QueryMsgInteractorImpl_Factory INSTANCE = new QueryMsgInteractorImpl_Factory();

  @Override
  public QueryMsgInteractorImpl get() {
    return new QueryMsgInteractorImpl();
  }

  public static Factory<QueryMsgInteractorImpl> create() {
    return INSTANCE;
  }
}
