/*
 * Dagger factory for DownloadWordPresenterImpl. get() pulls a DownloadWordInteractorImpl from the
 * provider and passes it to a new presenter's constructor. It then applies member injection and
 * returns the presenter. Every call yields a separate presenter. The interactor's lifetime depends
 * on how its provider is bound.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.DownloadWordInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DownloadWordPresenterImpl_Factory implements Factory<DownloadWordPresenterImpl> {
  /**
   * Performs field and method injection on each presenter after the constructor has finished.
   */
  private final MembersInjector<DownloadWordPresenterImpl> downloadWordPresenterImplMembersInjector;

  /**
   * Supplies the single constructor argument; it is called once for each presenter built.
   */
  private final Provider<DownloadWordInteractorImpl> downloadWordInteractorProvider;

  public DownloadWordPresenterImpl_Factory(
      MembersInjector<DownloadWordPresenterImpl> downloadWordPresenterImplMembersInjector,
      Provider<DownloadWordInteractorImpl> downloadWordInteractorProvider) {
    this.downloadWordPresenterImplMembersInjector = downloadWordPresenterImplMembersInjector;
    this.downloadWordInteractorProvider = downloadWordInteractorProvider;
  }

  @Override
  public DownloadWordPresenterImpl get() {
    // injectMembers injects the new instance and returns it unchanged, so construction always
    // comes first.
    return MembersInjectors.injectMembers(
        downloadWordPresenterImplMembersInjector, new DownloadWordPresenterImpl(downloadWordInteractorProvider.get()));
  }

  public static Factory<DownloadWordPresenterImpl> create(
      MembersInjector<DownloadWordPresenterImpl> downloadWordPresenterImplMembersInjector,
      Provider<DownloadWordInteractorImpl> downloadWordInteractorProvider) {
    // Static creation method with the same result as the constructor.
    return new DownloadWordPresenterImpl_Factory(downloadWordPresenterImplMembersInjector, downloadWordInteractorProvider);
  }
}
