/*
 * Builds UpdateDownloadCountPresenterImpl instances for the dependency graph. Each get() asks the
 * interactor provider for an interactor, passes it to the presenter's constructor, and then runs
 * the members injector on the new object before returning it. The two collaborators are fixed at
 * construction and are shared by every later get() call.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.UpdateDownloadCountInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateDownloadCountPresenterImpl_Factory implements Factory<UpdateDownloadCountPresenterImpl> {
  private final MembersInjector<UpdateDownloadCountPresenterImpl> updateDownloadCountPresenterImplMembersInjector;

  private final Provider<UpdateDownloadCountInteractorImpl> updateDownloadCountInteractorProvider;

  public UpdateDownloadCountPresenterImpl_Factory(
      MembersInjector<UpdateDownloadCountPresenterImpl> updateDownloadCountPresenterImplMembersInjector,
      Provider<UpdateDownloadCountInteractorImpl> updateDownloadCountInteractorProvider) {
    this.updateDownloadCountPresenterImplMembersInjector = updateDownloadCountPresenterImplMembersInjector;
    this.updateDownloadCountInteractorProvider = updateDownloadCountInteractorProvider;
  }

  @Override
  public UpdateDownloadCountPresenterImpl get() {
    // Constructor injection happens first and member injection second, so injected members can
    // rely on the interactor already being set. MembersInjectors.injectMembers returns the same
    // instance it was given.
    return MembersInjectors.injectMembers(
        updateDownloadCountPresenterImplMembersInjector, new UpdateDownloadCountPresenterImpl(updateDownloadCountInteractorProvider.get()));
  }

  public static Factory<UpdateDownloadCountPresenterImpl> create(
      MembersInjector<UpdateDownloadCountPresenterImpl> updateDownloadCountPresenterImplMembersInjector,
      Provider<UpdateDownloadCountInteractorImpl> updateDownloadCountInteractorProvider) {
    return new UpdateDownloadCountPresenterImpl_Factory(updateDownloadCountPresenterImplMembersInjector, updateDownloadCountInteractorProvider);
  }
}
