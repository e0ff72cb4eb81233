/*
 * Dagger MembersInjector that sets CommonPreviewActivity's injected presenter field from a
 * Provider. Every injection calls the provider again, so whether instances are shared depends on
 * the provider's scope.
 */
package com.dalvavan.ops.preview;

import com.dalvavan.mvp.presenter.impl.DownloadWordPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonPreviewActivity_MembersInjector implements MembersInjector<CommonPreviewActivity> {
  /**
   * Source of the presenter; get() is called on each injection.
   */
  private final Provider<DownloadWordPresenterImpl> mDownloadWordPresenterImplProvider;

  public CommonPreviewActivity_MembersInjector(
      Provider<DownloadWordPresenterImpl> mDownloadWordPresenterImplProvider) {
    this.mDownloadWordPresenterImplProvider = mDownloadWordPresenterImplProvider;
  }

  public static MembersInjector<CommonPreviewActivity> create(
      Provider<DownloadWordPresenterImpl> mDownloadWordPresenterImplProvider) {
    return new CommonPreviewActivity_MembersInjector(mDownloadWordPresenterImplProvider);
  }

  @Override
  public void injectMembers(CommonPreviewActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDownloadWordPresenterImpl = mDownloadWordPresenterImplProvider.get();
  }

  /**
   * Static form that fills the same field from a given provider, without building an injector.
   */
  public static void injectMDownloadWordPresenterImpl(CommonPreviewActivity instance,
      Provider<DownloadWordPresenterImpl> mDownloadWordPresenterImplProvider) {
    instance.mDownloadWordPresenterImpl = mDownloadWordPresenterImplProvider.get();
  }
}
