/*
 * Dagger factory for MdmDictPresenterImpl. get() builds the presenter from an
 * MdmDictInteractorImpl supplied by the provider, then runs the members injector over it and
 * returns the same object; each call makes a new presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.MdmDictInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MdmDictPresenterImpl_Factory
    implements Factory<MdmDictPresenterImpl> {
  /**
   * Fills injected members once the constructor has run.
   */
  private final MembersInjector<MdmDictPresenterImpl> mdmDictPresenterImplMembersInjector;

  private final Provider<MdmDictInteractorImpl> mdmDictInteractorProvider;

  public MdmDictPresenterImpl_Factory(
      MembersInjector<MdmDictPresenterImpl> mdmDictPresenterImplMembersInjector,
      Provider<MdmDictInteractorImpl> mdmDictInteractorProvider) {
    this.mdmDictPresenterImplMembersInjector = mdmDictPresenterImplMembersInjector;
    this.mdmDictInteractorProvider = mdmDictInteractorProvider;
  }

  @Override
  public MdmDictPresenterImpl get() {
    // The provider is queried on every get(), so the interactor's lifetime depends on how that
    // provider is bound.
    return MembersInjectors.injectMembers(
        mdmDictPresenterImplMembersInjector, new MdmDictPresenterImpl(mdmDictInteractorProvider.get()));
  }

  public static Factory<MdmDictPresenterImpl> create(
      MembersInjector<MdmDictPresenterImpl> mdmDictPresenterImplMembersInjector,
      Provider<MdmDictInteractorImpl> mdmDictInteractorProvider) {
    return new MdmDictPresenterImpl_Factory(mdmDictPresenterImplMembersInjector, mdmDictInteractorProvider);
  }
}
