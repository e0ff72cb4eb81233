/*
 * Dagger factory that creates CcpListTenantAndSoftPresenterImpl instances in two steps. It first
 * calls the presenter's one-argument constructor with an interactor obtained from the provider. It
 * then passes the new object to the members injector so any injectable fields or methods are
 * filled. Every get() call returns a new presenter. Whether the interactor is shared between
 * presenters depends on how its provider is bound.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.CcpListTenantAndSoftInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CcpListTenantAndSoftPresenterImpl_Factory implements Factory<CcpListTenantAndSoftPresenterImpl> {
  /**
   * Fills the presenter's injectable members after it is constructed, so it only ever sees fully
   * constructed objects.
   */
  private final MembersInjector<CcpListTenantAndSoftPresenterImpl> ccpListTenantAndSoftPresenterImplMembersInjector;

  /**
   * Supplies the interactor argument for the presenter's constructor; get() asks it once per
   * presenter built.
   */
  private final Provider<CcpListTenantAndSoftInteractorImpl> ccpListTenantAndSoftInteractorProvider;

  public CcpListTenantAndSoftPresenterImpl_Factory(
      MembersInjector<CcpListTenantAndSoftPresenterImpl> ccpListTenantAndSoftPresenterImplMembersInjector,
      Provider<CcpListTenantAndSoftInteractorImpl> ccpListTenantAndSoftInteractorProvider) {
    this.ccpListTenantAndSoftPresenterImplMembersInjector = ccpListTenantAndSoftPresenterImplMembersInjector;
    this.ccpListTenantAndSoftInteractorProvider = ccpListTenantAndSoftInteractorProvider;
  }

  @Override
  public CcpListTenantAndSoftPresenterImpl get() {
    // MembersInjectors.injectMembers applies the injector to the instance and returns that same
    // instance. Construction therefore always happens before member injection, and the caller
    // receives the injected object.
    return MembersInjectors.injectMembers(
        ccpListTenantAndSoftPresenterImplMembersInjector, new CcpListTenantAndSoftPresenterImpl(ccpListTenantAndSoftInteractorProvider.get()));
  }

  public static Factory<CcpListTenantAndSoftPresenterImpl> create(
      MembersInjector<CcpListTenantAndSoftPresenterImpl> ccpListTenantAndSoftPresenterImplMembersInjector,
      Provider<CcpListTenantAndSoftInteractorImpl> ccpListTenantAndSoftInteractorProvider) {
    // Static entry point for wiring code; it gives the same result as calling the constructor
    // directly.
    return new CcpListTenantAndSoftPresenterImpl_Factory(ccpListTenantAndSoftPresenterImplMembersInjector, ccpListTenantAndSoftInteractorProvider);
  }
}
