/*
 * Sets GroupSelectActivity's two injectable presenter fields from the providers it was given when
 * built. injectMembers rejects a null activity and then takes one presenter from each provider.
 * The two static inject methods each set a single field and skip the null check. Whether get
 * returns a new presenter or a shared one depends on how each provider is bound.
 */
package com.dalvavan.mvp.ui.activity.chat;

import com.dalvavan.mvp.presenter.impl.HxGroupPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupSelectActivity_MembersInjector implements MembersInjector<GroupSelectActivity> {
  private final Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider;

  private final Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider;

  public GroupSelectActivity_MembersInjector(
      Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider,
      Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider) {
    this.mPersonHomePresenterImplProvider = mPersonHomePresenterImplProvider;
    this.mHxGroupPresenterImplProvider = mHxGroupPresenterImplProvider;
  }

  /**
   * Static factory that wraps the constructor with the same provider order: profile presenter
   * first, then group presenter.
   */
  public static MembersInjector<GroupSelectActivity> create(
      Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider,
      Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider) {
    return new GroupSelectActivity_MembersInjector(mPersonHomePresenterImplProvider, mHxGroupPresenterImplProvider);
  }

  @Override
  public void injectMembers(GroupSelectActivity instance) {
    // The check runs before either field is set, so a null target changes nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.mPersonHomePresenterImpl = mPersonHomePresenterImplProvider.get();
      instance.mHxGroupPresenterImpl = mHxGroupPresenterImplProvider.get();
  }

  public static void injectMPersonHomePresenterImpl(GroupSelectActivity instance,
      Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider) {
    instance.mPersonHomePresenterImpl = mPersonHomePresenterImplProvider.get();
  }

  public static void injectMHxGroupPresenterImpl(GroupSelectActivity instance,
      Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider) {
    instance.mHxGroupPresenterImpl = mHxGroupPresenterImplProvider.get();
  }
}
