/*
 * Dagger MembersInjector that sets PreviewActivity's injected presenter field from a Provider.
 * Every injection calls the provider again, so whether instances are shared depends on the
 * provider's scope.
 */
package com.dalvavan.ops.preview;

import com.dalvavan.mvp.presenter.impl.DownloadFilePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  /**
   * Source of the presenter; get() is called on each injection.
   */
  private final Provider<DownloadFilePresenterImpl> mDownloadFilePresenterImplProvider;

  public PreviewActivity_MembersInjector(
      Provider<DownloadFilePresenterImpl> mDownloadFilePresenterImplProvider) {
    this.mDownloadFilePresenterImplProvider = mDownloadFilePresenterImplProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<DownloadFilePresenterImpl> mDownloadFilePresenterImplProvider) {
    return new PreviewActivity_MembersInjector(mDownloadFilePresenterImplProvider);
  }

  @Override
  public void injectMembers(PreviewActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDownloadFilePresenterImpl = mDownloadFilePresenterImplProvider.get();
  }

  /**
   * Static form that fills the same field from a given provider, without building an injector.
   */
  public static void injectMDownloadFilePresenterImpl(PreviewActivity instance,
      Provider<DownloadFilePresenterImpl> mDownloadFilePresenterImplProvider) {
    instance.mDownloadFilePresenterImpl = mDownloadFilePresenterImplProvider.get();
  }
}
