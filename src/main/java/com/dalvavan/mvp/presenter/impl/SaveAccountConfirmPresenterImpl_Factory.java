/*
 * Builds SaveAccountConfirmPresenterImpl for Dagger. The factory stores a members injector and a
 * provider of the concrete interactor. get asks the provider for an interactor, passes it to the
 * presenter's constructor, runs the members injector on the result and returns that object. create
 * is a static shortcut that returns a new factory holding the same two dependencies.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SaveAccountConfirmInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveAccountConfirmPresenterImpl_Factory implements Factory<SaveAccountConfirmPresenterImpl> {
  private final MembersInjector<SaveAccountConfirmPresenterImpl> saveAccountConfirmPresenterImplMembersInjector;

  private final Provider<SaveAccountConfirmInteractorImpl> saveAccountConfirmInteractorProvider;

  public SaveAccountConfirmPresenterImpl_Factory(
      MembersInjector<SaveAccountConfirmPresenterImpl> saveAccountConfirmPresenterImplMembersInjector,
      Provider<SaveAccountConfirmInteractorImpl> saveAccountConfirmInteractorProvider) {
    this.saveAccountConfirmPresenterImplMembersInjector = saveAccountConfirmPresenterImplMembersInjector;
    this.saveAccountConfirmInteractorProvider = saveAccountConfirmInteractorProvider;
  }

  @Override
  public SaveAccountConfirmPresenterImpl get() {
    // Every call yields a distinct presenter instance, so callers that need one shared presenter
    // have to keep it themselves.
    return MembersInjectors.injectMembers(
        saveAccountConfirmPresenterImplMembersInjector, new SaveAccountConfirmPresenterImpl(saveAccountConfirmInteractorProvider.get()));
  }

  public static Factory<SaveAccountConfirmPresenterImpl> create(
      MembersInjector<SaveAccountConfirmPresenterImpl> saveAccountConfirmPresenterImplMembersInjector,
      Provider<SaveAccountConfirmInteractorImpl> saveAccountConfirmInteractorProvider) {
    return new SaveAccountConfirmPresenterImpl_Factory(saveAccountConfirmPresenterImplMembersInjector, saveAccountConfirmInteractorProvider);
  }
}
