/*
 * Creates ListTenantAndSoftPresenterImpl objects for Dagger. Each get() requests a
 * ListTenantAndSoftInteractorImpl from the provider, constructs the presenter with it, and then
 * has the members injector complete the presenter before returning it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ListTenantAndSoftInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListTenantAndSoftPresenterImpl_Factory implements Factory<ListTenantAndSoftPresenterImpl> {
  /**
   * Runs on each presenter after construction, filling its injected members.
   */
  private final MembersInjector<ListTenantAndSoftPresenterImpl> listTenantAndSoftPresenterImplMembersInjector;

  /**
   * Asked once for every presenter this factory builds.
   */
  private final Provider<ListTenantAndSoftInteractorImpl> listTenantAndSoftInteractorProvider;

  public ListTenantAndSoftPresenterImpl_Factory(
      MembersInjector<ListTenantAndSoftPresenterImpl> listTenantAndSoftPresenterImplMembersInjector,
      Provider<ListTenantAndSoftInteractorImpl> listTenantAndSoftInteractorProvider) {
    this.listTenantAndSoftPresenterImplMembersInjector = listTenantAndSoftPresenterImplMembersInjector;
    this.listTenantAndSoftInteractorProvider = listTenantAndSoftInteractorProvider;
  }

  @Override
  public ListTenantAndSoftPresenterImpl get() {
    // The constructor argument is resolved first and member injection second; a new presenter
    // comes out of each call.
    return MembersInjectors.injectMembers(
        listTenantAndSoftPresenterImplMembersInjector, new ListTenantAndSoftPresenterImpl(listTenantAndSoftInteractorProvider.get()));
  }

  /**
   * Static creation path matching the constructor.
   */
  public static Factory<ListTenantAndSoftPresenterImpl> create(
      MembersInjector<ListTenantAndSoftPresenterImpl> listTenantAndSoftPresenterImplMembersInjector,
      Provider<ListTenantAndSoftInteractorImpl> listTenantAndSoftInteractorProvider) {
    return new ListTenantAndSoftPresenterImpl_Factory(listTenantAndSoftPresenterImplMembersInjector, listTenantAndSoftInteractorProvider);
  }
}
