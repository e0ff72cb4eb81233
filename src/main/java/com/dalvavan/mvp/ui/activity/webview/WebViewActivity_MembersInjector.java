/*
 * Fills WebViewActivity's two presenter fields from Dagger Providers. injectMembers checks for a
 * null target and then sets the test-url presenter before the CRC-bind presenter. The static
 * inject methods each set one field from a Provider the caller passes in.
 */
package com.dalvavan.mvp.ui.activity.webview;

import com.dalvavan.mvp.presenter.impl.CrcBindPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TestUrlPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * Presenters are obtained from these providers only when injection runs; whether they are shared
   * depends on how the providers are scoped.
   */
  private final Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider;

  private final Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider;

  public WebViewActivity_MembersInjector(
      Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider,
      Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider) {
    this.mTestUrlPresenterImplProvider = mTestUrlPresenterImplProvider;
    this.mCrcBindPresenterImplProvider = mCrcBindPresenterImplProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider,
      Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider) {
    return new WebViewActivity_MembersInjector(mTestUrlPresenterImplProvider, mCrcBindPresenterImplProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // The target is checked before any provider is called, so a null target creates no presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are overwritten on every injectMembers call.
    instance.mTestUrlPresenterImpl = mTestUrlPresenterImplProvider.get();
    instance.mCrcBindPresenterImpl = mCrcBindPresenterImplProvider.get();
  }

  /**
   * This static setter has no null check of its own and leaves the CRC-bind field unchanged.
   */
  public static void injectMTestUrlPresenterImpl(WebViewActivity instance,
      Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider) {
    instance.mTestUrlPresenterImpl = mTestUrlPresenterImplProvider.get();
  }

  /**
   * Setting only this field leaves mTestUrlPresenterImpl as it was.
   */
  public static void injectMCrcBindPresenterImpl(WebViewActivity instance,
      Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider) {
    instance.mCrcBindPresenterImpl = mCrcBindPresenterImplProvider.get();
  }
}
