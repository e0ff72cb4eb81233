/*
 * Fills HomeFragment's six presenter fields from Dagger providers held by the injector. The
 * providers are fixed at construction or by create, and injectMembers asks each one for a value in
 * field order and stores it on the fragment. Separate static methods inject a single field from a
 * caller-supplied provider without touching the others. Any sharing of presenter instances across
 * calls is decided by the providers, not here.
 */
package com.dalvavan.mvp.ui.fragment;

import com.dalvavan.mvp.presenter.impl.AccountCouponSendListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CheckCouponHasReceivedPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CrcBindPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PreferenceAppListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ReceiveCouponPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TestUrlPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * All six provider fields are final, so an injector always uses the providers it was built with.
   */
  private final Provider<PreferenceAppListPresenterImpl> mPreferenceAppListPresenterImplProvider;

  private final Provider<CheckCouponHasReceivedPresenterImpl> mCheckCouponHasReceivedPresenterImplProvider;

  private final Provider<AccountCouponSendListPresenterImpl> mAccountCouponSendListPresenterImplProvider;

  private final Provider<ReceiveCouponPresenterImpl> mReceiveCouponPresenterImplProvider;

  private final Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider;

  private final Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider;

  /**
   * The parameter order matches the field order and the order used by injectMembers.
   */
  public HomeFragment_MembersInjector(
      Provider<PreferenceAppListPresenterImpl> mPreferenceAppListPresenterImplProvider,
      Provider<CheckCouponHasReceivedPresenterImpl> mCheckCouponHasReceivedPresenterImplProvider,
      Provider<AccountCouponSendListPresenterImpl> mAccountCouponSendListPresenterImplProvider,
      Provider<ReceiveCouponPresenterImpl> mReceiveCouponPresenterImplProvider,
      Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider,
      Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider) {
    this.mPreferenceAppListPresenterImplProvider = mPreferenceAppListPresenterImplProvider;
    this.mCheckCouponHasReceivedPresenterImplProvider = mCheckCouponHasReceivedPresenterImplProvider;
    this.mAccountCouponSendListPresenterImplProvider = mAccountCouponSendListPresenterImplProvider;
    this.mReceiveCouponPresenterImplProvider = mReceiveCouponPresenterImplProvider;
    this.mTestUrlPresenterImplProvider = mTestUrlPresenterImplProvider;
    this.mCrcBindPresenterImplProvider = mCrcBindPresenterImplProvider;
  }

  /**
   * Same as calling the constructor; callers receive only the MembersInjector interface.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<PreferenceAppListPresenterImpl> mPreferenceAppListPresenterImplProvider,
      Provider<CheckCouponHasReceivedPresenterImpl> mCheckCouponHasReceivedPresenterImplProvider,
      Provider<AccountCouponSendListPresenterImpl> mAccountCouponSendListPresenterImplProvider,
      Provider<ReceiveCouponPresenterImpl> mReceiveCouponPresenterImplProvider,
      Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider,
      Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider) {
    return new HomeFragment_MembersInjector(mPreferenceAppListPresenterImplProvider, mCheckCouponHasReceivedPresenterImplProvider, mAccountCouponSendListPresenterImplProvider, mReceiveCouponPresenterImplProvider, mTestUrlPresenterImplProvider, mCrcBindPresenterImplProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fails before any provider is asked, so a null fragment causes no presenter creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment proceeds field by field; if a provider throws partway, earlier fields keep their
    // new values and later ones keep their old ones.
    instance.mPreferenceAppListPresenterImpl = mPreferenceAppListPresenterImplProvider.get();
    instance.mCheckCouponHasReceivedPresenterImpl = mCheckCouponHasReceivedPresenterImplProvider.get();
    instance.mAccountCouponSendListPresenterImpl = mAccountCouponSendListPresenterImplProvider.get();
    instance.mReceiveCouponPresenterImpl = mReceiveCouponPresenterImplProvider.get();
    instance.mTestUrlPresenterImpl = mTestUrlPresenterImplProvider.get();
    instance.mCrcBindPresenterImpl = mCrcBindPresenterImplProvider.get();
  }

  /**
   * Injects only this field; unlike injectMembers it has no null guard, so a null instance fails
   * on the assignment itself.
   */
  public static void injectMPreferenceAppListPresenterImpl(HomeFragment instance,
      Provider<PreferenceAppListPresenterImpl> mPreferenceAppListPresenterImplProvider) {
    instance.mPreferenceAppListPresenterImpl = mPreferenceAppListPresenterImplProvider.get();
  }

  public static void injectMCheckCouponHasReceivedPresenterImpl(HomeFragment instance,
      Provider<CheckCouponHasReceivedPresenterImpl> mCheckCouponHasReceivedPresenterImplProvider) {
    instance.mCheckCouponHasReceivedPresenterImpl = mCheckCouponHasReceivedPresenterImplProvider.get();
  }

  public static void injectMAccountCouponSendListPresenterImpl(HomeFragment instance,
      Provider<AccountCouponSendListPresenterImpl> mAccountCouponSendListPresenterImplProvider) {
    instance.mAccountCouponSendListPresenterImpl = mAccountCouponSendListPresenterImplProvider.get();
  }

  public static void injectMReceiveCouponPresenterImpl(HomeFragment instance,
      Provider<ReceiveCouponPresenterImpl> mReceiveCouponPresenterImplProvider) {
    instance.mReceiveCouponPresenterImpl = mReceiveCouponPresenterImplProvider.get();
  }

  /**
   * Like the other single-field methods, this calls get on the given provider each time it runs.
   */
  public static void injectMTestUrlPresenterImpl(HomeFragment instance,
      Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider) {
    instance.mTestUrlPresenterImpl = mTestUrlPresenterImplProvider.get();
  }

  public static void injectMCrcBindPresenterImpl(HomeFragment instance,
      Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider) {
    instance.mCrcBindPresenterImpl = mCrcBindPresenterImplProvider.get();
  }
}
