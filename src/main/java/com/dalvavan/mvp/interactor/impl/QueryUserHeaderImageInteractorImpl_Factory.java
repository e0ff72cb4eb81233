/*
 * Registers QueryUserHeaderImageInteractorImpl with Dagger through a single static factory; get()
 * returns a newly constructed interactor on each call, nothing cached.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class QueryUserHeaderImageInteractorImpl_Factory implements Factory<QueryUserHeaderImageInteractorImpl> {
  private static final QueryUserHeaderImageInteractorImpl_Factory INSTANCE = new QueryUserHeaderImageInteractorImpl_Factory();

  @Override
  public QueryUserHeaderImageInteractorImpl get() {
    return new QueryUserHeaderImageInteractorImpl();
  }

  public static Factory<QueryUserHeaderImageInteractorImpl> create() {
    return INSTANCE;
  }
}
