/*
 * Fills the activity's two presenter fields from their providers, taking one instance from each
 * provider per injection.
 */
package com.dalvavan.mvp.ui.activity.chat;

import com.dalvavan.mvp.presenter.impl.HxGroupPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ZmTagPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationListActivity_MembersInjector implements MembersInjector<ConversationListActivity> {
  private final Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider;

  private final Provider<ZmTagPresenterImpl> mZmTagPresenterImplProvider;

  public ConversationListActivity_MembersInjector(
      Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider,
      Provider<ZmTagPresenterImpl> mZmTagPresenterImplProvider) {
    this.mHxGroupPresenterImplProvider = mHxGroupPresenterImplProvider;
    this.mZmTagPresenterImplProvider = mZmTagPresenterImplProvider;
  }

  public static MembersInjector<ConversationListActivity> create(
      Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider,
      Provider<ZmTagPresenterImpl> mZmTagPresenterImplProvider) {
    return new ConversationListActivity_MembersInjector(mHxGroupPresenterImplProvider, mZmTagPresenterImplProvider);
  }

  /**
   * Rejects a null target, then sets both fields.
   */
  @Override
  public void injectMembers(ConversationListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHxGroupPresenterImpl = mHxGroupPresenterImplProvider.get();
    instance.mZmTagPresenterImpl = mZmTagPresenterImplProvider.get();
  }

  /**
   * Sets one field only, so a single presenter can be injected on its own.
   */
  public static void injectMHxGroupPresenterImpl(ConversationListActivity instance,
      Provider<HxGroupPresenterImpl> mHxGroupPresenterImplProvider) {
    instance.mHxGroupPresenterImpl = mHxGroupPresenterImplProvider.get();
  }

  public static void injectMZmTagPresenterImpl(ConversationListActivity instance,
      Provider<ZmTagPresenterImpl> mZmTagPresenterImplProvider) {
    instance.mZmTagPresenterImpl = mZmTagPresenterImplProvider.get();
  }
}
