/*
 * Supplies QueryBaseSubjectPresenterImpl objects. Each get call fetches an interactor from the
 * provider, constructs a new presenter with it, then passes that presenter through the members
 * injector before returning it. Construction comes first and member injection second, so anything
 * injected into members is not yet set while the constructor runs.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.QueryBaseSubjectInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QueryBaseSubjectPresenterImpl_Factory implements Factory<QueryBaseSubjectPresenterImpl> {
  /**
   * Fills the injectable members of the presenter after it has been constructed.
   */
  private final MembersInjector<QueryBaseSubjectPresenterImpl> queryBaseSubjectPresenterImplMembersInjector;

  /**
   * Asked for a value on every get call; whether the same instance comes back depends on the
   * provider itself.
   */
  private final Provider<QueryBaseSubjectInteractorImpl> queryBaseSubjectInteractorProvider;

  public QueryBaseSubjectPresenterImpl_Factory(
      MembersInjector<QueryBaseSubjectPresenterImpl> queryBaseSubjectPresenterImplMembersInjector,
      Provider<QueryBaseSubjectInteractorImpl> queryBaseSubjectInteractorProvider) {
    this.queryBaseSubjectPresenterImplMembersInjector = queryBaseSubjectPresenterImplMembersInjector;
    this.queryBaseSubjectInteractorProvider = queryBaseSubjectInteractorProvider;
  }

  @Override
  public QueryBaseSubjectPresenterImpl get() {
    return MembersInjectors.injectMembers(
        queryBaseSubjectPresenterImplMembersInjector,
        new QueryBaseSubjectPresenterImpl(queryBaseSubjectInteractorProvider.get()));
  }

  /**
   * Static shortcut that just wraps the constructor.
   */
  public static Factory<QueryBaseSubjectPresenterImpl> create(
      MembersInjector<QueryBaseSubjectPresenterImpl> queryBaseSubjectPresenterImplMembersInjector,
      Provider<QueryBaseSubjectInteractorImpl> queryBaseSubjectInteractorProvider) {
    return new QueryBaseSubjectPresenterImpl_Factory(
        queryBaseSubjectPresenterImplMembersInjector, queryBaseSubjectInteractorProvider);
  }
}
