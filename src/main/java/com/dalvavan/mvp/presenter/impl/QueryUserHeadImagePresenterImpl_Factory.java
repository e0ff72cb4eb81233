/*
 * Produces QueryUserHeadImagePresenterImpl objects through Dagger's Factory interface. Each get
 * builds a new presenter from an interactor taken from the provider, then runs member injection on
 * it. The constructor therefore sees only the interactor, and injected members appear afterwards.
 * The static create method returns a factory wired with the given injector and provider.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.QueryUserHeaderImageInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QueryUserHeadImagePresenterImpl_Factory implements Factory<QueryUserHeadImagePresenterImpl> {
  private final MembersInjector<QueryUserHeadImagePresenterImpl> queryUserHeadImagePresenterImplMembersInjector;

  /**
   * Typed with the concrete QueryUserHeaderImageInteractorImpl class, matching the presenter
   * constructor's parameter.
   */
  private final Provider<QueryUserHeaderImageInteractorImpl> queryUserHeadImageInteractorProvider;

  public QueryUserHeadImagePresenterImpl_Factory(
      MembersInjector<QueryUserHeadImagePresenterImpl> queryUserHeadImagePresenterImplMembersInjector,
      Provider<QueryUserHeaderImageInteractorImpl> queryUserHeadImageInteractorProvider) {
    this.queryUserHeadImagePresenterImplMembersInjector = queryUserHeadImagePresenterImplMembersInjector;
    this.queryUserHeadImageInteractorProvider = queryUserHeadImageInteractorProvider;
  }

  @Override
  public QueryUserHeadImagePresenterImpl get() {
    // The provider is called before the presenter exists; the injector then receives the finished
    // object.
    return MembersInjectors.injectMembers(
        queryUserHeadImagePresenterImplMembersInjector,
        new QueryUserHeadImagePresenterImpl(queryUserHeadImageInteractorProvider.get()));
  }

  public static Factory<QueryUserHeadImagePresenterImpl> create(
      MembersInjector<QueryUserHeadImagePresenterImpl> queryUserHeadImagePresenterImplMembersInjector,
      Provider<QueryUserHeaderImageInteractorImpl> queryUserHeadImageInteractorProvider) {
    return new QueryUserHeadImagePresenterImpl_Factory(
        queryUserHeadImagePresenterImplMembersInjector, queryUserHeadImageInteractorProvider);
  }
}
