/*
 * Sets the suggestion-saving presenter on a FeedBackActivity. The constructor or create() stores
 * one provider, and each injectMembers call reads it once and writes the activity's non-private
 * field.
 */
package com.dalvavan.mvp.ui.activity.mine;

import com.dalvavan.mvp.presenter.impl.SaveSuggestionPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<SaveSuggestionPresenterImpl> mSaveSuggestionPresenterImplProvider;

  public FeedBackActivity_MembersInjector(
      Provider<SaveSuggestionPresenterImpl> mSaveSuggestionPresenterImplProvider) {
    this.mSaveSuggestionPresenterImplProvider = mSaveSuggestionPresenterImplProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<SaveSuggestionPresenterImpl> mSaveSuggestionPresenterImplProvider) {
    return new FeedBackActivity_MembersInjector(mSaveSuggestionPresenterImplProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is consulted;
    // the static injectMSaveSuggestionPresenterImpl below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSaveSuggestionPresenterImpl = mSaveSuggestionPresenterImplProvider.get();
  }

  public static void injectMSaveSuggestionPresenterImpl(FeedBackActivity instance,
      Provider<SaveSuggestionPresenterImpl> mSaveSuggestionPresenterImplProvider) {
    instance.mSaveSuggestionPresenterImpl = mSaveSuggestionPresenterImplProvider.get();
  }
}
