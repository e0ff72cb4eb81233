/*
 * Builds UpdateBackgroundImagePresenterImpl instances. get() obtains an
 * UpdateBackgroundImageInteractorImpl from the provider, passes it to the presenter's constructor,
 * then applies the members injector to that presenter and returns it. The static create method
 * just wraps the two dependencies in a new factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.UpdateBackgroundImageInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateBackgroundImagePresenterImpl_Factory implements Factory<UpdateBackgroundImagePresenterImpl> {
  /**
   * Applied to each presenter after its constructor has run.
   */
  private final MembersInjector<UpdateBackgroundImagePresenterImpl> updateBackgroundImagePresenterImplMembersInjector;

  /**
   * Queried once per get() call.
   */
  private final Provider<UpdateBackgroundImageInteractorImpl> updateBackgroundImageInteractorProvider;

  public UpdateBackgroundImagePresenterImpl_Factory(
      MembersInjector<UpdateBackgroundImagePresenterImpl> updateBackgroundImagePresenterImplMembersInjector,
      Provider<UpdateBackgroundImageInteractorImpl> updateBackgroundImageInteractorProvider) {
    this.updateBackgroundImagePresenterImplMembersInjector = updateBackgroundImagePresenterImplMembersInjector;
    this.updateBackgroundImageInteractorProvider = updateBackgroundImageInteractorProvider;
  }

  @Override
  public UpdateBackgroundImagePresenterImpl get() {
    // Every call constructs and injects a separate presenter; this factory keeps no instance
    // between calls.
    return MembersInjectors.injectMembers(
        updateBackgroundImagePresenterImplMembersInjector, new UpdateBackgroundImagePresenterImpl(updateBackgroundImageInteractorProvider.get()));
  }

  public static Factory<UpdateBackgroundImagePresenterImpl> create(
      MembersInjector<UpdateBackgroundImagePresenterImpl> updateBackgroundImagePresenterImplMembersInjector,
      Provider<UpdateBackgroundImageInteractorImpl> updateBackgroundImageInteractorProvider) {
    // Builds no presenter; get() does that later.
    return new UpdateBackgroundImagePresenterImpl_Factory(updateBackgroundImagePresenterImplMembersInjector, updateBackgroundImageInteractorProvider);
  }
}
