/*
 * Makes RemarkListPresenterImpl objects for Dagger by constructing each one with an interactor
 * from the provider and then applying the members injector. Every get call does a new provider
 * lookup and creates a new presenter. Between calls the factory holds only the injector and
 * provider it was given at construction.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.RemarkListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RemarkListPresenterImpl_Factory implements Factory<RemarkListPresenterImpl> {
  /**
   * Runs after the constructor, so injected members are unset while the constructor executes.
   */
  private final MembersInjector<RemarkListPresenterImpl> remarkListPresenterImplMembersInjector;

  private final Provider<RemarkListInteractorImpl> remarkListInteractorProvider;

  public RemarkListPresenterImpl_Factory(
      MembersInjector<RemarkListPresenterImpl> remarkListPresenterImplMembersInjector,
      Provider<RemarkListInteractorImpl> remarkListInteractorProvider) {
    this.remarkListPresenterImplMembersInjector = remarkListPresenterImplMembersInjector;
    this.remarkListInteractorProvider = remarkListInteractorProvider;
  }

  @Override
  public RemarkListPresenterImpl get() {
    return MembersInjectors.injectMembers(
        remarkListPresenterImplMembersInjector,
        new RemarkListPresenterImpl(remarkListInteractorProvider.get()));
  }

  /**
   * Static factory method that only forwards its arguments to the constructor.
   */
  public static Factory<RemarkListPresenterImpl> create(
      MembersInjector<RemarkListPresenterImpl> remarkListPresenterImplMembersInjector,
      Provider<RemarkListInteractorImpl> remarkListInteractorProvider) {
    return new RemarkListPresenterImpl_Factory(
        remarkListPresenterImplMembersInjector, remarkListInteractorProvider);
  }
}
