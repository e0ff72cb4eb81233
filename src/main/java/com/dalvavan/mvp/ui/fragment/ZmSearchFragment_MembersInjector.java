/*
 * Fills a ZmSearchFragment's ProjectListPresenterImpl field from a Provider, following Dagger's
 * MembersInjector contract. Both injectMembers and the static helper call the provider's get
 * method once per injection, so the fragment receives whatever instance that provider returns.
 */
package com.dalvavan.mvp.ui.fragment;

import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ZmSearchFragment_MembersInjector implements MembersInjector<ZmSearchFragment> {
  private final Provider<ProjectListPresenterImpl> mProjectListPresenterImplProvider;

  public ZmSearchFragment_MembersInjector(
      Provider<ProjectListPresenterImpl> mProjectListPresenterImplProvider) {
    this.mProjectListPresenterImplProvider = mProjectListPresenterImplProvider;
  }

  public static MembersInjector<ZmSearchFragment> create(
      Provider<ProjectListPresenterImpl> mProjectListPresenterImplProvider) {
    return new ZmSearchFragment_MembersInjector(mProjectListPresenterImplProvider);
  }

  @Override
  public void injectMembers(ZmSearchFragment instance) {
    // A null fragment fails at once with this message instead of a later NullPointerException.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mProjectListPresenterImpl = mProjectListPresenterImplProvider.get();
  }

  /**
   * Sets the same field as injectMembers without the null check on the fragment.
   */
  public static void injectMProjectListPresenterImpl(ZmSearchFragment instance,
      Provider<ProjectListPresenterImpl> mProjectListPresenterImplProvider) {
    instance.mProjectListPresenterImpl = mProjectListPresenterImplProvider.get();
  }
}
