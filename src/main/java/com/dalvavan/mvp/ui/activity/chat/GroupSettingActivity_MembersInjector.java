/*
 * Sets GroupSettingActivity's one injectable presenter field from the provider it was given when
 * built. injectMembers throws NullPointerException for a null activity before assigning anything.
 * The static injectMHxGroupPresenterImpl sets the same field but skips that check.
 */
package com.dalvavan.mvp.ui.activity.chat;

import com.dalvavan.mvp.presenter.impl.HxGroupPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupSettingActivity_MembersInjector implements MembersInjector<GroupSettingActivity> {
  private final Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider;

  public GroupSettingActivity_MembersInjector(
      Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider) {
    this.mHxGroupPresenterImplProvider = mHxGroupPresenterImplProvider;
  }

  public static MembersInjector<GroupSettingActivity> create(
      Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider) {
    return new GroupSettingActivity_MembersInjector(mHxGroupPresenterImplProvider);
  }

  @Override
  public void injectMembers(GroupSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.mHxGroupPresenterImpl = mHxGroupPresenterImplProvider.get();
  }

  public static void injectMHxGroupPresenterImpl(GroupSettingActivity instance,
      Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider) {
    instance.mHxGroupPresenterImpl = mHxGroupPresenterImplProvider.get();
  }
}
