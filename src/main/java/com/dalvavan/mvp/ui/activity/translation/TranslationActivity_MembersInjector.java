/*
 * Fills TranslationActivity's mTranslationPresenterImpl field from a Provider of
 * TranslationPresenterImpl. The constructor and create only store the provider. injectMembers, or
 * the static injectMTranslationPresenterImpl, asks the provider for a presenter at injection time
 * and writes the field directly, so the field must be reachable from this package.
 */
package com.dalvavan.mvp.ui.activity.translation;

import com.dalvavan.mvp.presenter.impl.TranslationPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslationActivity_MembersInjector implements MembersInjector<TranslationActivity> {
  private final Provider<TranslationPresenterImpl> mTranslationPresenterImplProvider;

  public TranslationActivity_MembersInjector(
      Provider<TranslationPresenterImpl> mTranslationPresenterImplProvider) {
    this.mTranslationPresenterImplProvider = mTranslationPresenterImplProvider;
  }

  public static MembersInjector<TranslationActivity> create(
      Provider<TranslationPresenterImpl> mTranslationPresenterImplProvider) {
    return new TranslationActivity_MembersInjector(mTranslationPresenterImplProvider);
  }

  @Override
  public void injectMembers(TranslationActivity instance) {
    // Fails fast on a null activity; the static inject method below has no such check and would
    // fail on the assignment instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTranslationPresenterImpl = mTranslationPresenterImplProvider.get();
  }

  public static void injectMTranslationPresenterImpl(TranslationActivity instance,
      Provider<TranslationPresenterImpl> mTranslationPresenterImplProvider) {
    instance.mTranslationPresenterImpl = mTranslationPresenterImplProvider.get();
  }
}
