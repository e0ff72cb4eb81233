/*
 * Fills StarSearchActivity's two presenter fields from Dagger Providers. injectMembers checks for
 * a null target and then sets both fields, while the static inject methods each set one field from
 * a Provider the caller passes in. No presenter is requested before injection runs.
 */
package com.dalvavan.mvp.ui.activity.star;

import com.dalvavan.mvp.presenter.impl.AllStarPresenterImpl;
import com.dalvavan.mvp.presenter.impl.StarJoinPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarSearchActivity_MembersInjector implements MembersInjector<StarSearchActivity> {
  /**
   * Whether get() returns a new presenter or a shared one depends on how this provider is scoped.
   */
  private final Provider<AllStarPresenterImpl> mAllStarPresenterImplProvider;

  private final Provider<StarJoinPresenterImpl> mStarJoinPresenterImplProvider;

  public StarSearchActivity_MembersInjector(
      Provider<AllStarPresenterImpl> mAllStarPresenterImplProvider,
      Provider<StarJoinPresenterImpl> mStarJoinPresenterImplProvider) {
    this.mAllStarPresenterImplProvider = mAllStarPresenterImplProvider;
    this.mStarJoinPresenterImplProvider = mStarJoinPresenterImplProvider;
  }

  public static MembersInjector<StarSearchActivity> create(
      Provider<AllStarPresenterImpl> mAllStarPresenterImplProvider,
      Provider<StarJoinPresenterImpl> mStarJoinPresenterImplProvider) {
    return new StarSearchActivity_MembersInjector(mAllStarPresenterImplProvider, mStarJoinPresenterImplProvider);
  }

  @Override
  public void injectMembers(StarSearchActivity instance) {
    // The target is checked before any provider is asked, so a null target never causes a
    // presenter to be created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The AllStar presenter is obtained before the StarJoin presenter.
    instance.mAllStarPresenterImpl = mAllStarPresenterImplProvider.get();
    instance.mStarJoinPresenterImpl = mStarJoinPresenterImplProvider.get();
  }

  /**
   * This static setter has no null check and leaves the StarJoin field as it was.
   */
  public static void injectMAllStarPresenterImpl(StarSearchActivity instance,
      Provider<AllStarPresenterImpl> mAllStarPresenterImplProvider) {
    instance.mAllStarPresenterImpl = mAllStarPresenterImplProvider.get();
  }

  /**
   * To match injectMembers, a caller has to use both static setters.
   */
  public static void injectMStarJoinPresenterImpl(StarSearchActivity instance,
      Provider<StarJoinPresenterImpl> mStarJoinPresenterImplProvider) {
    instance.mStarJoinPresenterImpl = mStarJoinPresenterImplProvider.get();
  }
}
