/*
 * Sets ZmSearchActivity's presenter field from a Provider; injectMembers rejects a null activity,
 * while the static helper does the same assignment without that check.
 */
package com.dalvavan.mvp.ui.activity.zm;

import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZmSearchActivity_MembersInjector implements MembersInjector<ZmSearchActivity> {
  private final Provider<ProjectListPresenterImpl> mProjectListPresenterImplProvider;

  public ZmSearchActivity_MembersInjector(
      Provider<ProjectListPresenterImpl> mProjectListPresenterImplProvider) {
    this.mProjectListPresenterImplProvider = mProjectListPresenterImplProvider;
  }

  public static MembersInjector<ZmSearchActivity> create(
      Provider<ProjectListPresenterImpl> mProjectListPresenterImplProvider) {
    return new ZmSearchActivity_MembersInjector(mProjectListPresenterImplProvider);
  }

  @Override
  public void injectMembers(ZmSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get(), so whether activities share one presenter depends on the
    // provider's scope.
    instance.mProjectListPresenterImpl = mProjectListPresenterImplProvider.get();
  }

  public static void injectMProjectListPresenterImpl(ZmSearchActivity instance,
      Provider<ProjectListPresenterImpl> mProjectListPresenterImplProvider) {
    instance.mProjectListPresenterImpl = mProjectListPresenterImplProvider.get();
  }
}
