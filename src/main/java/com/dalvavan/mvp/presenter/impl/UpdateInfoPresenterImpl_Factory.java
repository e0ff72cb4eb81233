/*
 * Supplies UpdateInfoPresenterImpl objects by combining a provided UpdateInfoInteractorImpl with
 * member injection. The static create() and the public constructor are two interchangeable ways to
 * wire in the two providers.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.UpdateInfoInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateInfoPresenterImpl_Factory implements Factory<UpdateInfoPresenterImpl> {
  /**
   * Applied after construction to fill the presenter's injectable fields or methods.
   */
  private final MembersInjector<UpdateInfoPresenterImpl> updateInfoPresenterImplMembersInjector;

  private final Provider<UpdateInfoInteractorImpl> updateInfoInteractorProvider;

  public UpdateInfoPresenterImpl_Factory(
      MembersInjector<UpdateInfoPresenterImpl> updateInfoPresenterImplMembersInjector,
      Provider<UpdateInfoInteractorImpl> updateInfoInteractorProvider) {
    this.updateInfoPresenterImplMembersInjector = updateInfoPresenterImplMembersInjector;
    this.updateInfoInteractorProvider = updateInfoInteractorProvider;
  }

  @Override
  public UpdateInfoPresenterImpl get() {
    // Every call builds a new presenter and asks the provider again, so whether presenters share
    // an interactor depends on that provider, not on this class.
    return MembersInjectors.injectMembers(
        updateInfoPresenterImplMembersInjector, new UpdateInfoPresenterImpl(updateInfoInteractorProvider.get()));
  }

  public static Factory<UpdateInfoPresenterImpl> create(
      MembersInjector<UpdateInfoPresenterImpl> updateInfoPresenterImplMembersInjector,
      Provider<UpdateInfoInteractorImpl> updateInfoInteractorProvider) {
    return new UpdateInfoPresenterImpl_Factory(updateInfoPresenterImplMembersInjector, updateInfoInteractorProvider);
  }
}
