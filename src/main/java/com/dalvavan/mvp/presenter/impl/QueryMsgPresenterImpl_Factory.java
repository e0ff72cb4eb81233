/*
 * Creates QueryMsgPresenterImpl instances on demand. get obtains a QueryMsgInteractorImpl from its
 * provider, builds the presenter around it, and returns the result of running the members injector
 * on that new presenter. No instance is cached here, so two get calls give two different
 * presenters.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.QueryMsgInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QueryMsgPresenterImpl_Factory implements Factory<QueryMsgPresenterImpl> {
  private final MembersInjector<QueryMsgPresenterImpl> queryMsgPresenterImplMembersInjector;

  /**
   * The provider is consulted once per get call.
   */
  private final Provider<QueryMsgInteractorImpl> queryMsgListInteractorProvider;

  public QueryMsgPresenterImpl_Factory(
      MembersInjector<QueryMsgPresenterImpl> queryMsgPresenterImplMembersInjector,
      Provider<QueryMsgInteractorImpl> queryMsgListInteractorProvider) {
    this.queryMsgPresenterImplMembersInjector = queryMsgPresenterImplMembersInjector;
    this.queryMsgListInteractorProvider = queryMsgListInteractorProvider;
  }

  @Override
  public QueryMsgPresenterImpl get() {
    // injectMembers applies the injector to the instance and hands the same instance back, which
    // is why its result can be returned directly.
    return MembersInjectors.injectMembers(
        queryMsgPresenterImplMembersInjector,
        new QueryMsgPresenterImpl(queryMsgListInteractorProvider.get()));
  }

  /**
   * Static equivalent of the public constructor.
   */
  public static Factory<QueryMsgPresenterImpl> create(
      MembersInjector<QueryMsgPresenterImpl> queryMsgPresenterImplMembersInjector,
      Provider<QueryMsgInteractorImpl> queryMsgListInteractorProvider) {
    return new QueryMsgPresenterImpl_Factory(
        queryMsgPresenterImplMembersInjector, queryMsgListInteractorProvider);
  }
}
