/*
 * Dagger factory for FilterSelectDataPresenterImpl. It keeps an interactor provider and a members
 * injector. Each get() takes an interactor from the provider, builds a new presenter with it, runs
 * member injection on that presenter and returns it. The static create method only calls the
 * constructor, so the two dependencies are wired once and get() is then called for each instance.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.FilterSelectDataInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FilterSelectDataPresenterImpl_Factory implements Factory<FilterSelectDataPresenterImpl> {
  private final MembersInjector<FilterSelectDataPresenterImpl>
      filterSelectDataPresenterImplMembersInjector;
  private final Provider<FilterSelectDataInteractorImpl> filterSelectDataInteractorProvider;

  public FilterSelectDataPresenterImpl_Factory(
      MembersInjector<FilterSelectDataPresenterImpl> filterSelectDataPresenterImplMembersInjector,
      Provider<FilterSelectDataInteractorImpl> filterSelectDataInteractorProvider) {
    this.filterSelectDataPresenterImplMembersInjector =
        filterSelectDataPresenterImplMembersInjector;
    this.filterSelectDataInteractorProvider = filterSelectDataInteractorProvider;
  }

  @Override
  public FilterSelectDataPresenterImpl get() {
    // Nothing is cached, so two get() calls give two separate presenters, each holding whatever
    // interactor the provider returned at that moment.
    return MembersInjectors.injectMembers(
        filterSelectDataPresenterImplMembersInjector,
        new FilterSelectDataPresenterImpl(filterSelectDataInteractorProvider.get()));
  }

  public static Factory<FilterSelectDataPresenterImpl> create(
      MembersInjector<FilterSelectDataPresenterImpl> filterSelectDataPresenterImplMembersInjector,
      Provider<FilterSelectDataInteractorImpl> filterSelectDataInteractorProvider) {
    return new FilterSelectDataPresenterImpl_Factory(
        filterSelectDataPresenterImplMembersInjector, filterSelectDataInteractorProvider);
  }
}
