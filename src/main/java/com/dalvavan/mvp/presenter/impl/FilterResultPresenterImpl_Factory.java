/*
 * Dependency-injection factory for FilterResultPresenterImpl, pairing an interactor Provider with
 * a presenter MembersInjector. get() creates a presenter with the provided interactor, runs member
 * injection on it, and returns it. create offers a static way to build the factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.FilterResultInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FilterResultPresenterImpl_Factory
    implements Factory<FilterResultPresenterImpl> {
  private final MembersInjector<FilterResultPresenterImpl>
      filterResultPresenterImplMembersInjector;

  private final Provider<FilterResultInteractorImpl> filterResultInteractorProvider;

  public FilterResultPresenterImpl_Factory(
      MembersInjector<FilterResultPresenterImpl> filterResultPresenterImplMembersInjector,
      Provider<FilterResultInteractorImpl> filterResultInteractorProvider) {
    this.filterResultPresenterImplMembersInjector =
        filterResultPresenterImplMembersInjector;
    this.filterResultInteractorProvider = filterResultInteractorProvider;
  }

  @Override
  public FilterResultPresenterImpl get() {
    // Every call yields a new presenter. Its constructor runs before member injection, and the
    // same instance is returned after injection.
    return MembersInjectors.injectMembers(
        filterResultPresenterImplMembersInjector,
        new FilterResultPresenterImpl(filterResultInteractorProvider.get()));
  }

  /**
   * Only constructs the factory around the given injector and provider; neither is used until
   * get() is called.
   */
  public static Factory<FilterResultPresenterImpl> create(
      MembersInjector<FilterResultPresenterImpl> filterResultPresenterImplMembersInjector,
      Provider<FilterResultInteractorImpl> filterResultInteractorProvider) {
    return new FilterResultPresenterImpl_Factory(
        filterResultPresenterImplMembersInjector, filterResultInteractorProvider);
  }
}
