/*
 * A Dagger factory that builds SettlementListPresenterImpl. Each get() takes an interactor from
 * the stored provider, constructs the presenter with it, and returns it after the members injector
 * has processed it. The injector and provider are final and supplied through the constructor.
 * create() is a static method that returns a new factory built from the same two arguments.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SettlementListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettlementListPresenterImpl_Factory implements Factory<SettlementListPresenterImpl> {
  /**
   * Injects members into each presenter after it has been built.
   */
  private final MembersInjector<SettlementListPresenterImpl> settlementListPresenterImplMembersInjector;

  /**
   * Supplies the constructor argument once per get() call.
   */
  private final Provider<SettlementListInteractorImpl> settlementListInteractorProvider;

  public SettlementListPresenterImpl_Factory(
      MembersInjector<SettlementListPresenterImpl> settlementListPresenterImplMembersInjector,
      Provider<SettlementListInteractorImpl> settlementListInteractorProvider) {
    this.settlementListPresenterImplMembersInjector = settlementListPresenterImplMembersInjector;
    this.settlementListInteractorProvider = settlementListInteractorProvider;
  }

  @Override
  public SettlementListPresenterImpl get() {
    // A new presenter is created on each call. Member injection runs only after the constructor
    // has stored the interactor and set reqType.
    return MembersInjectors.injectMembers(
        settlementListPresenterImplMembersInjector,
        new SettlementListPresenterImpl(settlementListInteractorProvider.get()));
  }

  public static Factory<SettlementListPresenterImpl> create(
      MembersInjector<SettlementListPresenterImpl> settlementListPresenterImplMembersInjector,
      Provider<SettlementListInteractorImpl> settlementListInteractorProvider) {
    return new SettlementListPresenterImpl_Factory(
        settlementListPresenterImplMembersInjector, settlementListInteractorProvider);
  }
}
