/*
 * Dagger factory for DynamicListPresenterImpl. Each get() creates a new presenter through its
 * one-argument constructor, using a DynamicListInteractorImpl from the provider. It then runs the
 * members injector on that presenter and returns it. Whether interactors are shared depends on how
 * the provider is bound.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.DynamicListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicListPresenterImpl_Factory implements Factory<DynamicListPresenterImpl> {
  /**
   * Fills injectable fields and methods on each presenter once it has been constructed.
   */
  private final MembersInjector<DynamicListPresenterImpl> dynamicListPresenterImplMembersInjector;

  /**
   * Source of the interactor passed to the presenter's constructor; it is called once per get().
   */
  private final Provider<DynamicListInteractorImpl> dynamicListInteractorProvider;

  public DynamicListPresenterImpl_Factory(
      MembersInjector<DynamicListPresenterImpl> dynamicListPresenterImplMembersInjector,
      Provider<DynamicListInteractorImpl> dynamicListInteractorProvider) {
    this.dynamicListPresenterImplMembersInjector = dynamicListPresenterImplMembersInjector;
    this.dynamicListInteractorProvider = dynamicListInteractorProvider;
  }

  @Override
  public DynamicListPresenterImpl get() {
    // injectMembers returns the same presenter after injecting it, so the caller receives a fully
    // injected object.
    return MembersInjectors.injectMembers(
        dynamicListPresenterImplMembersInjector, new DynamicListPresenterImpl(dynamicListInteractorProvider.get()));
  }

  public static Factory<DynamicListPresenterImpl> create(
      MembersInjector<DynamicListPresenterImpl> dynamicListPresenterImplMembersInjector,
      Provider<DynamicListInteractorImpl> dynamicListInteractorProvider) {
    // Static creation method equivalent to the public constructor.
    return new DynamicListPresenterImpl_Factory(dynamicListPresenterImplMembersInjector, dynamicListInteractorProvider);
  }
}
