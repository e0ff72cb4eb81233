/*
 * Fills four presenter fields of a MessageFragment from Dagger providers. A component passes one
 * Provider per presenter type to create or the constructor, keeps the returned injector, and later
 * calls injectMembers on a fragment. That call asks each provider for one value and writes it
 * straight into the matching field. The four static inject methods do the same for a single field,
 * using a provider the caller supplies. Because the fields are written directly, they must stay
 * visible to this package and keep these names and types.
 */
package com.dalvavan.mvp.ui.fragment;

import com.dalvavan.mvp.presenter.impl.CancelFollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.HasUnreadMessagePresenterImpl;
import com.dalvavan.mvp.presenter.impl.MessageListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  /**
   * Providers are stored rather than their values, so get() is called again on every injection,
   * not once at construction.
   */
  private final Provider<MessageListPresenterImpl> mMessageListPresenterImplProvider;

  private final Provider<FollowPresenterImpl> mFollowPresenterImplProvider;

  private final Provider<CancelFollowPresenterImpl> mCancelFollowPresenterImplProvider;

  private final Provider<HasUnreadMessagePresenterImpl> mHasUnreadMessagePresenterImplProvider;

  /**
   * Each provider has its own type argument, so passing them in the wrong order fails to compile
   * instead of crossing fields.
   */
  public MessageFragment_MembersInjector(
      Provider<MessageListPresenterImpl> mMessageListPresenterImplProvider,
      Provider<FollowPresenterImpl> mFollowPresenterImplProvider,
      Provider<CancelFollowPresenterImpl> mCancelFollowPresenterImplProvider,
      Provider<HasUnreadMessagePresenterImpl> mHasUnreadMessagePresenterImplProvider) {
    this.mMessageListPresenterImplProvider = mMessageListPresenterImplProvider;
    this.mFollowPresenterImplProvider = mFollowPresenterImplProvider;
    this.mCancelFollowPresenterImplProvider = mCancelFollowPresenterImplProvider;
    this.mHasUnreadMessagePresenterImplProvider = mHasUnreadMessagePresenterImplProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessageListPresenterImpl> mMessageListPresenterImplProvider,
      Provider<FollowPresenterImpl> mFollowPresenterImplProvider,
      Provider<CancelFollowPresenterImpl> mCancelFollowPresenterImplProvider,
      Provider<HasUnreadMessagePresenterImpl> mHasUnreadMessagePresenterImplProvider) {
    return new MessageFragment_MembersInjector(mMessageListPresenterImplProvider, mFollowPresenterImplProvider, mCancelFollowPresenterImplProvider, mHasUnreadMessagePresenterImplProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // The null check comes first, so a null fragment fails with a clear message before any
    // provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order; if a provider throws, the fields before it stay set and
    // those after keep their old values.
    instance.mMessageListPresenterImpl = mMessageListPresenterImplProvider.get();
    instance.mFollowPresenterImpl = mFollowPresenterImplProvider.get();
    instance.mCancelFollowPresenterImpl = mCancelFollowPresenterImplProvider.get();
    instance.mHasUnreadMessagePresenterImpl = mHasUnreadMessagePresenterImplProvider.get();
  }

  /**
   * Fills just one field for callers that hold the provider themselves; unlike injectMembers there
   * is no null check, so a null fragment fails at the assignment.
   */
  public static void injectMMessageListPresenterImpl(MessageFragment instance,
      Provider<MessageListPresenterImpl> mMessageListPresenterImplProvider) {
    instance.mMessageListPresenterImpl = mMessageListPresenterImplProvider.get();
  }

  public static void injectMFollowPresenterImpl(MessageFragment instance,
      Provider<FollowPresenterImpl> mFollowPresenterImplProvider) {
    instance.mFollowPresenterImpl = mFollowPresenterImplProvider.get();
  }

  public static void injectMCancelFollowPresenterImpl(MessageFragment instance,
      Provider<CancelFollowPresenterImpl> mCancelFollowPresenterImplProvider) {
    instance.mCancelFollowPresenterImpl = mCancelFollowPresenterImplProvider.get();
  }

  public static void injectMHasUnreadMessagePresenterImpl(MessageFragment instance,
      Provider<HasUnreadMessagePresenterImpl> mHasUnreadMessagePresenterImplProvider) {
    instance.mHasUnreadMessagePresenterImpl = mHasUnreadMessagePresenterImplProvider.get();
  }
}
