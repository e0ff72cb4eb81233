/*
 * Supplies IsForbiddenWordPresenterImpl instances to Dagger. On each get() it takes an
 * IsForbiddenWordInteractorImpl from the provider, builds the presenter around it, and runs the
 * members injector over the result, so field injection follows construction.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.IsForbiddenWordInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IsForbiddenWordPresenterImpl_Factory implements Factory<IsForbiddenWordPresenterImpl> {
  /**
   * Applied to the presenter after its constructor.
   */
  private final MembersInjector<IsForbiddenWordPresenterImpl> isForbiddenWordPresenterImplMembersInjector;

  /**
   * Read once per get() call.
   */
  private final Provider<IsForbiddenWordInteractorImpl> isForbiddenWordInteractorProvider;

  public IsForbiddenWordPresenterImpl_Factory(
      MembersInjector<IsForbiddenWordPresenterImpl> isForbiddenWordPresenterImplMembersInjector,
      Provider<IsForbiddenWordInteractorImpl> isForbiddenWordInteractorProvider) {
    this.isForbiddenWordPresenterImplMembersInjector = isForbiddenWordPresenterImplMembersInjector;
    this.isForbiddenWordInteractorProvider = isForbiddenWordInteractorProvider;
  }

  @Override
  public IsForbiddenWordPresenterImpl get() {
    // A new presenter per call.
    return MembersInjectors.injectMembers(
        isForbiddenWordPresenterImplMembersInjector, new IsForbiddenWordPresenterImpl(isForbiddenWordInteractorProvider.get()));
  }

  /**
   * Equivalent to the constructor, but returns the Factory interface type.
   */
  public static Factory<IsForbiddenWordPresenterImpl> create(
      MembersInjector<IsForbiddenWordPresenterImpl> isForbiddenWordPresenterImplMembersInjector,
      Provider<IsForbiddenWordInteractorImpl> isForbiddenWordInteractorProvider) {
    return new IsForbiddenWordPresenterImpl_Factory(isForbiddenWordPresenterImplMembersInjector, isForbiddenWordInteractorProvider);
  }
}
