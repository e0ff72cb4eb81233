/*
 * Fills a WebViewFragment's two presenter fields from Dagger providers. create builds the injector
 * from the providers, and injectMembers asks each provider for an instance and writes it into the
 * fragment. The static inject methods each set a single field from a given provider.
 */
package com.dalvavan.mvp.ui.fragment;

import com.dalvavan.mvp.presenter.impl.CrcBindPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TestUrlPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider;

  private final Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider;

  public WebViewFragment_MembersInjector(
      Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider,
      Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider) {
    this.mTestUrlPresenterImplProvider = mTestUrlPresenterImplProvider;
    this.mCrcBindPresenterImplProvider = mCrcBindPresenterImplProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider,
      Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider) {
    return new WebViewFragment_MembersInjector(mTestUrlPresenterImplProvider, mCrcBindPresenterImplProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // A null fragment is rejected with an explicit message rather than failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a fresh get() call on the provider, so whether fragments share a
    // presenter depends on that provider's scope.
    instance.mTestUrlPresenterImpl = mTestUrlPresenterImplProvider.get();
    instance.mCrcBindPresenterImpl = mCrcBindPresenterImplProvider.get();
  }

  public static void injectMTestUrlPresenterImpl(WebViewFragment instance,
      Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider) {
    instance.mTestUrlPresenterImpl = mTestUrlPresenterImplProvider.get();
  }

  public static void injectMCrcBindPresenterImpl(WebViewFragment instance,
      Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider) {
    instance.mCrcBindPresenterImpl = mCrcBindPresenterImplProvider.get();
  }
}
