/*
 * Dagger factory for DownloadFilePresenterImpl. Each get() constructs a presenter around a
 * DownloadFileInteractorImpl supplied by the provider, then runs the members injector on it. The
 * returned presenter is always a new object. Whether the interactor is shared depends on its
 * binding.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.DownloadFileInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DownloadFilePresenterImpl_Factory implements Factory<DownloadFilePresenterImpl> {
  /**
   * Injects any member-level dependencies into each presenter after its constructor has run.
   */
  private final MembersInjector<DownloadFilePresenterImpl> downloadFilePresenterImplMembersInjector;

  /**
   * Supplies the interactor for the presenter's constructor; it is called once per get().
   */
  private final Provider<DownloadFileInteractorImpl> downloadFileInteractorProvider;

  public DownloadFilePresenterImpl_Factory(
      MembersInjector<DownloadFilePresenterImpl> downloadFilePresenterImplMembersInjector,
      Provider<DownloadFileInteractorImpl> downloadFileInteractorProvider) {
    this.downloadFilePresenterImplMembersInjector = downloadFilePresenterImplMembersInjector;
    this.downloadFileInteractorProvider = downloadFileInteractorProvider;
  }

  @Override
  public DownloadFilePresenterImpl get() {
    // injectMembers hands back the same presenter it injected, so constructor injection completes
    // before member injection starts.
    return MembersInjectors.injectMembers(
        downloadFilePresenterImplMembersInjector, new DownloadFilePresenterImpl(downloadFileInteractorProvider.get()));
  }

  public static Factory<DownloadFilePresenterImpl> create(
      MembersInjector<DownloadFilePresenterImpl> downloadFilePresenterImplMembersInjector,
      Provider<DownloadFileInteractorImpl> downloadFileInteractorProvider) {
    // Static creation method equivalent to the constructor.
    return new DownloadFilePresenterImpl_Factory(downloadFilePresenterImplMembersInjector, downloadFileInteractorProvider);
  }
}
