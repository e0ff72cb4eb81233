/*
 * Supplies a UserHomeActivity with nine presenter fields, one per Provider, all handed in through
 * the constructor or create in a single fixed order. injectMembers checks for null and then sets
 * every field in declaration order, calling get() on each provider once per injection. The nine
 * static inject methods set one field apiece without a null check. Every field is assigned
 * directly from this class, so the activity must keep them visible within the package.
 */
package com.dalvavan.mvp.ui.activity.mine;

import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.IsForbiddenWordPresenterImpl;
import com.dalvavan.mvp.presenter.impl.LectureProductPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;
import com.dalvavan.mvp.presenter.impl.ReportStarUserPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ShareWithOtherPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThumbsUpPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHomeActivity_MembersInjector implements MembersInjector<UserHomeActivity> {
  /**
   * Like the eight fields below, holds a provider rather than a presenter, so each injection asks
   * for a new value and sharing depends on the provider's scope.
   */
  private final Provider<ThumbsUpPresenterImpl> mThumbsUpPresenterImplProvider;

  private final Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider;

  private final Provider<DeleteQaPresenterImpl> mDeleteQaPresenterImplProvider;

  private final Provider<ShareWithOtherPresenterImpl> mShareWithOtherPresenterImplProvider;

  private final Provider<DynamicListPresenterImpl> mDynamicListPresenterImplProvider;

  private final Provider<FollowPresenterImpl> mFollowPresenterImplProvider;

  private final Provider<IsForbiddenWordPresenterImpl> mIsForbiddenWordPresenterImplProvider;

  private final Provider<ReportStarUserPresenterImpl> mReportStarUserPresenterImplProvider;

  private final Provider<LectureProductPresenterImpl> mLectureProductPresenterImplProvider;

  /**
   * Nine providers in a fixed order; two swapped arguments only fail to compile because every
   * Provider carries a different presenter type, so the order here, in create and in the fields
   * must stay aligned.
   */
  public UserHomeActivity_MembersInjector(
      Provider<ThumbsUpPresenterImpl> mThumbsUpPresenterImplProvider,
      Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider,
      Provider<DeleteQaPresenterImpl> mDeleteQaPresenterImplProvider,
      Provider<ShareWithOtherPresenterImpl> mShareWithOtherPresenterImplProvider,
      Provider<DynamicListPresenterImpl> mDynamicListPresenterImplProvider,
      Provider<FollowPresenterImpl> mFollowPresenterImplProvider,
      Provider<IsForbiddenWordPresenterImpl> mIsForbiddenWordPresenterImplProvider,
      Provider<ReportStarUserPresenterImpl> mReportStarUserPresenterImplProvider,
      Provider<LectureProductPresenterImpl> mLectureProductPresenterImplProvider) {
    this.mThumbsUpPresenterImplProvider = mThumbsUpPresenterImplProvider;
    this.mPersonHomePresenterImplProvider = mPersonHomePresenterImplProvider;
    this.mDeleteQaPresenterImplProvider = mDeleteQaPresenterImplProvider;
    this.mShareWithOtherPresenterImplProvider = mShareWithOtherPresenterImplProvider;
    this.mDynamicListPresenterImplProvider = mDynamicListPresenterImplProvider;
    this.mFollowPresenterImplProvider = mFollowPresenterImplProvider;
    this.mIsForbiddenWordPresenterImplProvider = mIsForbiddenWordPresenterImplProvider;
    this.mReportStarUserPresenterImplProvider = mReportStarUserPresenterImplProvider;
    this.mLectureProductPresenterImplProvider = mLectureProductPresenterImplProvider;
  }

  /**
   * Static factory that forwards all nine providers unchanged to the constructor and returns the
   * injector through its interface type.
   */
  public static MembersInjector<UserHomeActivity> create(
      Provider<ThumbsUpPresenterImpl> mThumbsUpPresenterImplProvider,
      Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider,
      Provider<DeleteQaPresenterImpl> mDeleteQaPresenterImplProvider,
      Provider<ShareWithOtherPresenterImpl> mShareWithOtherPresenterImplProvider,
      Provider<DynamicListPresenterImpl> mDynamicListPresenterImplProvider,
      Provider<FollowPresenterImpl> mFollowPresenterImplProvider,
      Provider<IsForbiddenWordPresenterImpl> mIsForbiddenWordPresenterImplProvider,
      Provider<ReportStarUserPresenterImpl> mReportStarUserPresenterImplProvider,
      Provider<LectureProductPresenterImpl> mLectureProductPresenterImplProvider) {
    return new UserHomeActivity_MembersInjector(mThumbsUpPresenterImplProvider, mPersonHomePresenterImplProvider, mDeleteQaPresenterImplProvider, mShareWithOtherPresenterImplProvider, mDynamicListPresenterImplProvider, mFollowPresenterImplProvider, mIsForbiddenWordPresenterImplProvider, mReportStarUserPresenterImplProvider, mLectureProductPresenterImplProvider);
  }

  @Override
  public void injectMembers(UserHomeActivity instance) {
    // Rejects null before any of the nine providers is queried, so a bad call creates no
    // presenters.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set top to bottom; if a provider throws, the fields above it are already filled
    // and those below keep their old values.
    instance.mThumbsUpPresenterImpl = mThumbsUpPresenterImplProvider.get();
    instance.mPersonHomePresenterImpl = mPersonHomePresenterImplProvider.get();
    instance.mDeleteQaPresenterImpl = mDeleteQaPresenterImplProvider.get();
    instance.mShareWithOtherPresenterImpl = mShareWithOtherPresenterImplProvider.get();
    instance.mDynamicListPresenterImpl = mDynamicListPresenterImplProvider.get();
    instance.mFollowPresenterImpl = mFollowPresenterImplProvider.get();
    instance.mIsForbiddenWordPresenterImpl = mIsForbiddenWordPresenterImplProvider.get();
    instance.mReportStarUserPresenterImpl = mReportStarUserPresenterImplProvider.get();
    // Last of the nine assignments; after this line every presenter field of the instance holds
    // the value its provider returned.
    instance.mLectureProductPresenterImpl = mLectureProductPresenterImplProvider.get();
  }

  /**
   * Sets just this field from its provider; there is no null check, so a null instance throws on
   * the assignment.
   */
  public static void injectMThumbsUpPresenterImpl(UserHomeActivity instance,
      Provider<ThumbsUpPresenterImpl> mThumbsUpPresenterImplProvider) {
    instance.mThumbsUpPresenterImpl = mThumbsUpPresenterImplProvider.get();
  }

  public static void injectMPersonHomePresenterImpl(UserHomeActivity instance,
      Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider) {
    instance.mPersonHomePresenterImpl = mPersonHomePresenterImplProvider.get();
  }

  public static void injectMDeleteQaPresenterImpl(UserHomeActivity instance,
      Provider<DeleteQaPresenterImpl> mDeleteQaPresenterImplProvider) {
    instance.mDeleteQaPresenterImpl = mDeleteQaPresenterImplProvider.get();
  }

  public static void injectMShareWithOtherPresenterImpl(UserHomeActivity instance,
      Provider<ShareWithOtherPresenterImpl> mShareWithOtherPresenterImplProvider) {
    instance.mShareWithOtherPresenterImpl = mShareWithOtherPresenterImplProvider.get();
  }

  public static void injectMDynamicListPresenterImpl(UserHomeActivity instance,
      Provider<DynamicListPresenterImpl> mDynamicListPresenterImplProvider) {
    instance.mDynamicListPresenterImpl = mDynamicListPresenterImplProvider.get();
  }

  public static void injectMFollowPresenterImpl(UserHomeActivity instance,
      Provider<FollowPresenterImpl> mFollowPresenterImplProvider) {
    instance.mFollowPresenterImpl = mFollowPresenterImplProvider.get();
  }

  /**
   * Same single-field pattern; injecting through this helper does not touch the other eight
   * fields.
   */
  public static void injectMIsForbiddenWordPresenterImpl(UserHomeActivity instance,
      Provider<IsForbiddenWordPresenterImpl> mIsForbiddenWordPresenterImplProvider) {
    instance.mIsForbiddenWordPresenterImpl = mIsForbiddenWordPresenterImplProvider.get();
  }

  public static void injectMReportStarUserPresenterImpl(UserHomeActivity instance,
      Provider<ReportStarUserPresenterImpl> mReportStarUserPresenterImplProvider) {
    instance.mReportStarUserPresenterImpl = mReportStarUserPresenterImplProvider.get();
  }

  /**
   * Last single-field helper; calling all nine in turn has the same effect as injectMembers apart
   * from its null check.
   */
  public static void injectMLectureProductPresenterImpl(UserHomeActivity instance,
      Provider<LectureProductPresenterImpl> mLectureProductPresenterImplProvider) {
    instance.mLectureProductPresenterImpl = mLectureProductPresenterImplProvider.get();
  }
}
