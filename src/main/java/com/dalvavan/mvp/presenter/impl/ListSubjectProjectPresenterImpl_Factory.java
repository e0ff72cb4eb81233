/*
 * Supplies ListSubjectProjectPresenterImpl to Dagger by combining constructor and member
 * injection. get() fetches a ListSubjectProjectInteractorImpl from its provider, constructs the
 * presenter with it, then passes the object through the members injector and returns it. Nothing
 * is cached, so each get() creates a new presenter and queries the provider again.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ListSubjectProjectInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListSubjectProjectPresenterImpl_Factory
    implements Factory<ListSubjectProjectPresenterImpl> {
  private final MembersInjector<ListSubjectProjectPresenterImpl>
      listSubjectProjectPresenterImplMembersInjector;

  private final Provider<ListSubjectProjectInteractorImpl> listSubjectProjectInteractorProvider;

  public ListSubjectProjectPresenterImpl_Factory(
      MembersInjector<ListSubjectProjectPresenterImpl>
          listSubjectProjectPresenterImplMembersInjector,
      Provider<ListSubjectProjectInteractorImpl> listSubjectProjectInteractorProvider) {
    this.listSubjectProjectPresenterImplMembersInjector =
        listSubjectProjectPresenterImplMembersInjector;
    this.listSubjectProjectInteractorProvider = listSubjectProjectInteractorProvider;
  }

  @Override
  public ListSubjectProjectPresenterImpl get() {
    // Order matters: the constructor runs first, then injectMembers fills injected members on that
    // same instance.
    return MembersInjectors.injectMembers(
        listSubjectProjectPresenterImplMembersInjector,
        new ListSubjectProjectPresenterImpl(listSubjectProjectInteractorProvider.get()));
  }

  /**
   * Static entry point that only wraps the two arguments in a new factory; no injection happens
   * until get() is called.
   */
  public static Factory<ListSubjectProjectPresenterImpl> create(
      MembersInjector<ListSubjectProjectPresenterImpl>
          listSubjectProjectPresenterImplMembersInjector,
      Provider<ListSubjectProjectInteractorImpl> listSubjectProjectInteractorProvider) {
    return new ListSubjectProjectPresenterImpl_Factory(
        listSubjectProjectPresenterImplMembersInjector, listSubjectProjectInteractorProvider);
  }
}
