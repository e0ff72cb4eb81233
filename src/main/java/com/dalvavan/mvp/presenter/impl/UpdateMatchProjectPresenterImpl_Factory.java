/*
 * Builds UpdateMatchProjectPresenterImpl instances for Dagger. Each get call obtains an interactor
 * from the provider, passes it to the presenter's constructor, then runs the members injector on
 * the new object and returns it, so member injection always happens after construction. The static
 * create method wires the two dependencies into a new factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.UpdateMatchProjectInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateMatchProjectPresenterImpl_Factory implements Factory<UpdateMatchProjectPresenterImpl> {
  /**
   * Injects the presenter's injectable fields and methods after the constructor has run.
   */
  private final MembersInjector<UpdateMatchProjectPresenterImpl> updateMatchProjectPresenterImplMembersInjector;

  private final Provider<UpdateMatchProjectInteractorImpl> updateMatchProjectInteractorProvider;

  public UpdateMatchProjectPresenterImpl_Factory(
      MembersInjector<UpdateMatchProjectPresenterImpl> updateMatchProjectPresenterImplMembersInjector,
      Provider<UpdateMatchProjectInteractorImpl> updateMatchProjectInteractorProvider) {
    this.updateMatchProjectPresenterImplMembersInjector = updateMatchProjectPresenterImplMembersInjector;
    this.updateMatchProjectInteractorProvider = updateMatchProjectInteractorProvider;
  }

  @Override
  public UpdateMatchProjectPresenterImpl get() {
    // A new presenter is created on every call; whether the interactor is shared depends on the
    // provider's binding.
    return MembersInjectors.injectMembers(
        updateMatchProjectPresenterImplMembersInjector,
        new UpdateMatchProjectPresenterImpl(updateMatchProjectInteractorProvider.get()));
  }

  public static Factory<UpdateMatchProjectPresenterImpl> create(
      MembersInjector<UpdateMatchProjectPresenterImpl> updateMatchProjectPresenterImplMembersInjector,
      Provider<UpdateMatchProjectInteractorImpl> updateMatchProjectInteractorProvider) {
    return new UpdateMatchProjectPresenterImpl_Factory(
        updateMatchProjectPresenterImplMembersInjector, updateMatchProjectInteractorProvider);
  }
}
