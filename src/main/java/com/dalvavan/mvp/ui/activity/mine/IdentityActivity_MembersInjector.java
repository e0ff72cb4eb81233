/*
 * Gives an IdentityActivity its three presenters: identity list, set identity and save suggestion.
 * The three providers are stored once. Every injectMembers call checks the activity for null, then
 * calls get() on each provider in that order and writes the activity's non-private fields. The
 * static helpers do the same for a single field and skip the null check.
 */
package com.dalvavan.mvp.ui.activity.mine;

import com.dalvavan.mvp.presenter.impl.IdentityListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SaveSuggestionPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SetIdentityPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityActivity_MembersInjector implements MembersInjector<IdentityActivity> {
  /**
   * Kept rather than resolved up front, so each injection receives whatever the provider returns
   * at that moment.
   */
  private final Provider<IdentityListPresenterImpl> mIdentityListPresenterImplProvider;

  private final Provider<SetIdentityPresenterImpl> mSetIdentityPresenterImplProvider;

  private final Provider<SaveSuggestionPresenterImpl> mSaveSuggestionPresenterImplProvider;

  public IdentityActivity_MembersInjector(
      Provider<IdentityListPresenterImpl> mIdentityListPresenterImplProvider,
      Provider<SetIdentityPresenterImpl> mSetIdentityPresenterImplProvider,
      Provider<SaveSuggestionPresenterImpl> mSaveSuggestionPresenterImplProvider) {
    this.mIdentityListPresenterImplProvider = mIdentityListPresenterImplProvider;
    this.mSetIdentityPresenterImplProvider = mSetIdentityPresenterImplProvider;
    this.mSaveSuggestionPresenterImplProvider = mSaveSuggestionPresenterImplProvider;
  }

  /**
   * Static factory exposing the injector as a MembersInjector; it only forwards the three
   * providers to the constructor in the same order.
   */
  public static MembersInjector<IdentityActivity> create(
      Provider<IdentityListPresenterImpl> mIdentityListPresenterImplProvider,
      Provider<SetIdentityPresenterImpl> mSetIdentityPresenterImplProvider,
      Provider<SaveSuggestionPresenterImpl> mSaveSuggestionPresenterImplProvider) {
    return new IdentityActivity_MembersInjector(mIdentityListPresenterImplProvider, mSetIdentityPresenterImplProvider, mSaveSuggestionPresenterImplProvider);
  }

  @Override
  public void injectMembers(IdentityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters only on failure: a provider that throws leaves earlier fields set and later
    // ones unchanged.
    instance.mIdentityListPresenterImpl = mIdentityListPresenterImplProvider.get();
    instance.mSetIdentityPresenterImpl = mSetIdentityPresenterImplProvider.get();
    instance.mSaveSuggestionPresenterImpl = mSaveSuggestionPresenterImplProvider.get();
  }

  public static void injectMIdentityListPresenterImpl(IdentityActivity instance,
      Provider<IdentityListPresenterImpl> mIdentityListPresenterImplProvider) {
    instance.mIdentityListPresenterImpl = mIdentityListPresenterImplProvider.get();
  }

  /**
   * Sets only the set-identity presenter; a null instance throws after the provider has been read.
   */
  public static void injectMSetIdentityPresenterImpl(IdentityActivity instance,
      Provider<SetIdentityPresenterImpl> mSetIdentityPresenterImplProvider) {
    instance.mSetIdentityPresenterImpl = mSetIdentityPresenterImplProvider.get();
  }

  public static void injectMSaveSuggestionPresenterImpl(IdentityActivity instance,
      Provider<SaveSuggestionPresenterImpl> mSaveSuggestionPresenterImplProvider) {
    instance.mSaveSuggestionPresenterImpl = mSaveSuggestionPresenterImplProvider.get();
  }
}
