/*
 * A Dagger factory for SelectTagListPresenterImpl. Each get() takes an interactor from the
 * provider, passes it to a new presenter, and returns that presenter after the members injector
 * has run on it. The injector and provider are final and set only by the constructor. create() is
 * a static wrapper around the constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SelectTagListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectTagListPresenterImpl_Factory implements Factory<SelectTagListPresenterImpl> {
  /**
   * Used by every get() call to inject members into the presenter it has just created.
   */
  private final MembersInjector<SelectTagListPresenterImpl> selectTagListPresenterImplMembersInjector;

  private final Provider<SelectTagListInteractorImpl> selectTagListInteractorProvider;

  public SelectTagListPresenterImpl_Factory(
      MembersInjector<SelectTagListPresenterImpl> selectTagListPresenterImplMembersInjector,
      Provider<SelectTagListInteractorImpl> selectTagListInteractorProvider) {
    this.selectTagListPresenterImplMembersInjector = selectTagListPresenterImplMembersInjector;
    this.selectTagListInteractorProvider = selectTagListInteractorProvider;
  }

  @Override
  public SelectTagListPresenterImpl get() {
    // Nothing is cached here, so each get() returns a new presenter; construction happens before
    // member injection.
    return MembersInjectors.injectMembers(
        selectTagListPresenterImplMembersInjector,
        new SelectTagListPresenterImpl(selectTagListInteractorProvider.get()));
  }

  public static Factory<SelectTagListPresenterImpl> create(
      MembersInjector<SelectTagListPresenterImpl> selectTagListPresenterImplMembersInjector,
      Provider<SelectTagListInteractorImpl> selectTagListInteractorProvider) {
    return new SelectTagListPresenterImpl_Factory(
        selectTagListPresenterImplMembersInjector, selectTagListInteractorProvider);
  }
}
