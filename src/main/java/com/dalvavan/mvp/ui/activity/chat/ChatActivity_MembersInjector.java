/*
 * Fills the three presenter fields of a ChatActivity from Dagger providers. The constructor or
 * create stores one provider per field, and injectMembers then rejects a null activity and calls
 * get() on each provider in field order. Each result is assigned straight into the activity's
 * package-visible fields. The static inject methods do the same for a single field, so a caller
 * can set one presenter without building the whole injector. Whether get() returns a fresh or a
 * shared presenter depends on how each provider is bound, not on this class.
 */
package com.dalvavan.mvp.ui.activity.chat;

import com.dalvavan.mvp.presenter.impl.HxGroupPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;
import com.dalvavan.mvp.presenter.impl.RemarkListPresenterImpl;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * The provider is kept, not its value, so every injectMembers call asks it again.
   */
  private final Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider;

  private final Provider<RemarkListPresenterImpl> mRemarkListPresenterImplProvider;

  private final Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider;

  public ChatActivity_MembersInjector(Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider,
      Provider<RemarkListPresenterImpl> mRemarkListPresenterImplProvider,
      Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider) {
    this.mHxGroupPresenterImplProvider = mHxGroupPresenterImplProvider;
    this.mRemarkListPresenterImplProvider = mRemarkListPresenterImplProvider;
    this.mPersonHomePresenterImplProvider = mPersonHomePresenterImplProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned under the MembersInjector
   * interface type.
   */
  public static MembersInjector<ChatActivity> create(
      Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider,
      Provider<RemarkListPresenterImpl> mRemarkListPresenterImplProvider,
      Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider) {
    return new ChatActivity_MembersInjector(mHxGroupPresenterImplProvider, mRemarkListPresenterImplProvider, mPersonHomePresenterImplProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Throws NullPointerException before any provider is called, so no presenter is built for a
    // null target.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mHxGroupPresenterImpl = mHxGroupPresenterImplProvider.get();
    instance.mRemarkListPresenterImpl = mRemarkListPresenterImplProvider.get();
    instance.mPersonHomePresenterImpl = mPersonHomePresenterImplProvider.get();
  }

  /**
   * This single-field variant has no null check, so for a null activity get() still runs first and
   * the assignment then throws NullPointerException.
   */
  public static void injectMHxGroupPresenterImpl(ChatActivity instance,
      Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider) {
    instance.mHxGroupPresenterImpl = mHxGroupPresenterImplProvider.get();
  }

  public static void injectMRemarkListPresenterImpl(ChatActivity instance,
      Provider<RemarkListPresenterImpl> mRemarkListPresenterImplProvider) {
    instance.mRemarkListPresenterImpl = mRemarkListPresenterImplProvider.get();
  }

  public static void injectMPersonHomePresenterImpl(ChatActivity instance,
      Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider) {
    instance.mPersonHomePresenterImpl = mPersonHomePresenterImplProvider.get();
  }
}
