/*
 * Gives FollowListActivity its three presenters: list loading, follow and unfollow. The
 * constructor or create() keeps the three providers. injectMembers calls get() on each in that
 * order and assigns the results to the activity's non-private fields. The static helpers each set
 * one of those fields on their own.
 */
package com.dalvavan.mvp.ui.activity.mine;

import com.dalvavan.mvp.presenter.impl.CancelFollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowListActivity_MembersInjector implements MembersInjector<FollowListActivity> {
  /**
   * Read on every injection, not at construction.
   */
  private final Provider<FollowListPresenterImpl> mFollowListPresenterImplProvider;

  private final Provider<FollowPresenterImpl> mFollowPresenterImplProvider;

  private final Provider<CancelFollowPresenterImpl> mCancelFollowPresenterImplProvider;

  public FollowListActivity_MembersInjector(
      Provider<FollowListPresenterImpl> mFollowListPresenterImplProvider,
      Provider<FollowPresenterImpl> mFollowPresenterImplProvider,
      Provider<CancelFollowPresenterImpl> mCancelFollowPresenterImplProvider) {
    this.mFollowListPresenterImplProvider = mFollowListPresenterImplProvider;
    this.mFollowPresenterImplProvider = mFollowPresenterImplProvider;
    this.mCancelFollowPresenterImplProvider = mCancelFollowPresenterImplProvider;
  }

  public static MembersInjector<FollowListActivity> create(
      Provider<FollowListPresenterImpl> mFollowListPresenterImplProvider,
      Provider<FollowPresenterImpl> mFollowPresenterImplProvider,
      Provider<CancelFollowPresenterImpl> mCancelFollowPresenterImplProvider) {
    return new FollowListActivity_MembersInjector(mFollowListPresenterImplProvider, mFollowPresenterImplProvider, mCancelFollowPresenterImplProvider);
  }

  @Override
  public void injectMembers(FollowListActivity instance) {
    // Checked first, so a null activity fails before any of the three providers is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one provider throws, fields assigned before it keep their values and the rest stay as
    // they were.
    instance.mFollowListPresenterImpl = mFollowListPresenterImplProvider.get();
    instance.mFollowPresenterImpl = mFollowPresenterImplProvider.get();
    instance.mCancelFollowPresenterImpl = mCancelFollowPresenterImplProvider.get();
  }

  /**
   * Static helper with no null check; a null instance throws the NullPointerException after get()
   * has already been called.
   */
  public static void injectMFollowListPresenterImpl(FollowListActivity instance,
      Provider<FollowListPresenterImpl> mFollowListPresenterImplProvider) {
    instance.mFollowListPresenterImpl = mFollowListPresenterImplProvider.get();
  }

  public static void injectMFollowPresenterImpl(FollowListActivity instance,
      Provider<FollowPresenterImpl> mFollowPresenterImplProvider) {
    instance.mFollowPresenterImpl = mFollowPresenterImplProvider.get();
  }

  public static void injectMCancelFollowPresenterImpl(FollowListActivity instance,
      Provider<CancelFollowPresenterImpl> mCancelFollowPresenterImplProvider) {
    instance.mCancelFollowPresenterImpl = mCancelFollowPresenterImplProvider.get();
  }
}
