/*
 * Fills VideoPlayerActivity's mQaDetailPresenterImpl field with a QaDetailPresenterImpl from the
 * stored Provider. The constructor and create only keep the provider, and injectMembers or the
 * static injectMQaDetailPresenterImpl call get() at injection time and assign the field directly.
 */
package com.dalvavan.mvp.ui.activity.video;

import com.dalvavan.mvp.presenter.impl.QaDetailPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<QaDetailPresenterImpl> mQaDetailPresenterImplProvider;

  public VideoPlayerActivity_MembersInjector(
      Provider<QaDetailPresenterImpl> mQaDetailPresenterImplProvider) {
    this.mQaDetailPresenterImplProvider = mQaDetailPresenterImplProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<QaDetailPresenterImpl> mQaDetailPresenterImplProvider) {
    return new VideoPlayerActivity_MembersInjector(mQaDetailPresenterImplProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mQaDetailPresenterImpl = mQaDetailPresenterImplProvider.get();
  }

  /**
   * Skips the null check that injectMembers makes, so a null instance fails on the assignment
   * itself.
   */
  public static void injectMQaDetailPresenterImpl(VideoPlayerActivity instance,
      Provider<QaDetailPresenterImpl> mQaDetailPresenterImplProvider) {
    instance.mQaDetailPresenterImpl = mQaDetailPresenterImplProvider.get();
  }
}
