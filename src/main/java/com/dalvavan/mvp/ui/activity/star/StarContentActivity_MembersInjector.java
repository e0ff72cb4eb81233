/*
 * Fills StarContentActivity's three presenter fields from Dagger Providers. injectMembers sets the
 * dynamic-list, star-join and star-content presenters in that order, after checking for a null
 * target. The static inject methods set one field each from a Provider given by the caller.
 */
package com.dalvavan.mvp.ui.activity.star;

import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.StarContentPresenterImpl;
import com.dalvavan.mvp.presenter.impl.StarJoinPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarContentActivity_MembersInjector implements MembersInjector<StarContentActivity> {
  /**
   * Only get() on these providers creates or returns a presenter; whether it is shared depends on
   * how the provider is scoped.
   */
  private final Provider<DynamicListPresenterImpl> mDynamicListPresenterImplProvider;

  private final Provider<StarJoinPresenterImpl> mStarJoinPresenterImplProvider;

  private final Provider<StarContentPresenterImpl> mStarContentPresenterImplProvider;

  /**
   * The constructor only stores the providers, so no presenter exists until injectMembers or a
   * static setter runs.
   */
  public StarContentActivity_MembersInjector(
      Provider<DynamicListPresenterImpl> mDynamicListPresenterImplProvider,
      Provider<StarJoinPresenterImpl> mStarJoinPresenterImplProvider,
      Provider<StarContentPresenterImpl> mStarContentPresenterImplProvider) {
    this.mDynamicListPresenterImplProvider = mDynamicListPresenterImplProvider;
    this.mStarJoinPresenterImplProvider = mStarJoinPresenterImplProvider;
    this.mStarContentPresenterImplProvider = mStarContentPresenterImplProvider;
  }

  public static MembersInjector<StarContentActivity> create(
      Provider<DynamicListPresenterImpl> mDynamicListPresenterImplProvider,
      Provider<StarJoinPresenterImpl> mStarJoinPresenterImplProvider,
      Provider<StarContentPresenterImpl> mStarContentPresenterImplProvider) {
    return new StarContentActivity_MembersInjector(mDynamicListPresenterImplProvider, mStarJoinPresenterImplProvider, mStarContentPresenterImplProvider);
  }

  @Override
  public void injectMembers(StarContentActivity instance) {
    // The null check runs before any provider is called, so no presenter is created for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh get() result, and a second injectMembers call overwrites presenters
    // set by the first.
    instance.mDynamicListPresenterImpl = mDynamicListPresenterImplProvider.get();
    instance.mStarJoinPresenterImpl = mStarJoinPresenterImplProvider.get();
    instance.mStarContentPresenterImpl = mStarContentPresenterImplProvider.get();
  }

  /**
   * This static setter has no null check of its own.
   */
  public static void injectMDynamicListPresenterImpl(StarContentActivity instance,
      Provider<DynamicListPresenterImpl> mDynamicListPresenterImplProvider) {
    instance.mDynamicListPresenterImpl = mDynamicListPresenterImplProvider.get();
  }

  public static void injectMStarJoinPresenterImpl(StarContentActivity instance,
      Provider<StarJoinPresenterImpl> mStarJoinPresenterImplProvider) {
    instance.mStarJoinPresenterImpl = mStarJoinPresenterImplProvider.get();
  }

  /**
   * Each static setter leaves the other two fields untouched, so a caller has to invoke all three
   * to match what injectMembers does.
   */
  public static void injectMStarContentPresenterImpl(StarContentActivity instance,
      Provider<StarContentPresenterImpl> mStarContentPresenterImplProvider) {
    instance.mStarContentPresenterImpl = mStarContentPresenterImplProvider.get();
  }
}
