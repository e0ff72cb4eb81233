/*
 * Factory for UpdateNickNamePresenterImpl that combines constructor injection of an
 * UpdateNickNameInteractorImpl with a later members-injection pass. The two collaborators are
 * stored once and reused by every get() call.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.UpdateNickNameInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateNickNamePresenterImpl_Factory implements Factory<UpdateNickNamePresenterImpl> {
  /**
   * Fills the presenter's injectable members once the presenter has been constructed.
   */
  private final MembersInjector<UpdateNickNamePresenterImpl> updateNickNamePresenterImplMembersInjector;

  private final Provider<UpdateNickNameInteractorImpl> updateNickNameInteractorProvider;

  public UpdateNickNamePresenterImpl_Factory(
      MembersInjector<UpdateNickNamePresenterImpl> updateNickNamePresenterImplMembersInjector,
      Provider<UpdateNickNameInteractorImpl> updateNickNameInteractorProvider) {
    this.updateNickNamePresenterImplMembersInjector = updateNickNamePresenterImplMembersInjector;
    this.updateNickNameInteractorProvider = updateNickNameInteractorProvider;
  }

  @Override
  public UpdateNickNamePresenterImpl get() {
    // A new presenter is built on each call. Member injection runs only after the constructor has
    // stored the interactor and set reqType.
    return MembersInjectors.injectMembers(
        updateNickNamePresenterImplMembersInjector, new UpdateNickNamePresenterImpl(updateNickNameInteractorProvider.get()));
  }

  public static Factory<UpdateNickNamePresenterImpl> create(
      MembersInjector<UpdateNickNamePresenterImpl> updateNickNamePresenterImplMembersInjector,
      Provider<UpdateNickNameInteractorImpl> updateNickNameInteractorProvider) {
    return new UpdateNickNamePresenterImpl_Factory(updateNickNamePresenterImplMembersInjector, updateNickNameInteractorProvider);
  }
}
