/*
 * Factory that produces UpdateTaskStatusPresenterImpl objects: get constructs a presenter around
 * an interactor taken from the provider, then applies the members injector to that instance and
 * returns it. Construction comes first, so anything member-injected is not yet set inside the
 * presenter's constructor. create simply wraps the two dependencies in a new factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.UpdateTaskStatusInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateTaskStatusPresenterImpl_Factory
    implements Factory<UpdateTaskStatusPresenterImpl> {
  private final MembersInjector<UpdateTaskStatusPresenterImpl>
      updateTaskStatusPresenterImplMembersInjector;

  /**
   * Supplies the interactor argument; it is queried again on every get call.
   */
  private final Provider<UpdateTaskStatusInteractorImpl> updateTaskStatusInteractorProvider;

  public UpdateTaskStatusPresenterImpl_Factory(
      MembersInjector<UpdateTaskStatusPresenterImpl> updateTaskStatusPresenterImplMembersInjector,
      Provider<UpdateTaskStatusInteractorImpl> updateTaskStatusInteractorProvider) {
    this.updateTaskStatusPresenterImplMembersInjector =
        updateTaskStatusPresenterImplMembersInjector;
    this.updateTaskStatusInteractorProvider = updateTaskStatusInteractorProvider;
  }

  @Override
  public UpdateTaskStatusPresenterImpl get() {
    // injectMembers returns the same instance it was given, after injection.
    return MembersInjectors.injectMembers(
        updateTaskStatusPresenterImplMembersInjector,
        new UpdateTaskStatusPresenterImpl(updateTaskStatusInteractorProvider.get()));
  }

  public static Factory<UpdateTaskStatusPresenterImpl> create(
      MembersInjector<UpdateTaskStatusPresenterImpl> updateTaskStatusPresenterImplMembersInjector,
      Provider<UpdateTaskStatusInteractorImpl> updateTaskStatusInteractorProvider) {
    return new UpdateTaskStatusPresenterImpl_Factory(
        updateTaskStatusPresenterImplMembersInjector, updateTaskStatusInteractorProvider);
  }
}
