/*
 * Sets the single presenter field of a ChatEditActivity from a stored Dagger provider.
 * injectMembers throws NullPointerException for a null activity before calling the provider, while
 * the static injectMSaveRemarkPresenterImpl assigns the same field without that check. Each call
 * asks the provider again, so whether instances are shared depends on its binding.
 */
package com.dalvavan.mvp.ui.activity.chat;

import com.dalvavan.mvp.presenter.impl.SaveRemarkPresenterImpl;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatEditActivity_MembersInjector implements MembersInjector<ChatEditActivity> {
  private final Provider<SaveRemarkPresenterImpl> mSaveRemarkPresenterImplProvider;

  public ChatEditActivity_MembersInjector(
      Provider<SaveRemarkPresenterImpl> mSaveRemarkPresenterImplProvider) {
    this.mSaveRemarkPresenterImplProvider = mSaveRemarkPresenterImplProvider;
  }

  /**
   * Factory that returns the injector under its interface type.
   */
  public static MembersInjector<ChatEditActivity> create(
      Provider<SaveRemarkPresenterImpl> mSaveRemarkPresenterImplProvider) {
    return new ChatEditActivity_MembersInjector(mSaveRemarkPresenterImplProvider);
  }

  @Override
  public void injectMembers(ChatEditActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mSaveRemarkPresenterImpl = mSaveRemarkPresenterImplProvider.get();
  }

  public static void injectMSaveRemarkPresenterImpl(ChatEditActivity instance,
      Provider<SaveRemarkPresenterImpl> mSaveRemarkPresenterImplProvider) {
    instance.mSaveRemarkPresenterImpl = mSaveRemarkPresenterImplProvider.get();
  }
}
