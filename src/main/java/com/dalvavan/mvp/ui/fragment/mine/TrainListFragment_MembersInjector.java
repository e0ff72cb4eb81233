/*
 * Supplies a TrainListFragment with a TrainCoursePresenterImpl taken from a Provider and written
 * straight into the fragment's field. create builds an injector tied to one provider. Both
 * injectMembers and the static helper call get() on every injection, so whether the fragment
 * receives a shared or a fresh presenter depends on the provider.
 */
package com.dalvavan.mvp.ui.fragment.mine;

import com.dalvavan.mvp.presenter.impl.TrainCoursePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainListFragment_MembersInjector implements MembersInjector<TrainListFragment> {
  private final Provider<TrainCoursePresenterImpl> mTrainCoursePresenterImplProvider;

  public TrainListFragment_MembersInjector(
      Provider<TrainCoursePresenterImpl> mTrainCoursePresenterImplProvider) {
    this.mTrainCoursePresenterImplProvider = mTrainCoursePresenterImplProvider;
  }

  public static MembersInjector<TrainListFragment> create(
      Provider<TrainCoursePresenterImpl> mTrainCoursePresenterImplProvider) {
    return new TrainListFragment_MembersInjector(mTrainCoursePresenterImplProvider);
  }

  @Override
  public void injectMembers(TrainListFragment instance) {
    // A null fragment is rejected before the provider is asked for anything, so get() never runs
    // for a failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTrainCoursePresenterImpl = mTrainCoursePresenterImplProvider.get();
  }

  public static void injectMTrainCoursePresenterImpl(TrainListFragment instance,
      Provider<TrainCoursePresenterImpl> mTrainCoursePresenterImplProvider) {
    instance.mTrainCoursePresenterImpl = mTrainCoursePresenterImplProvider.get();
  }
}
