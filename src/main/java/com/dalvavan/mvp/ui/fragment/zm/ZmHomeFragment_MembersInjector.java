/*
 * Dagger members injector for ZmHomeFragment. It keeps one Provider per presenter field, and
 * injectMembers calls get() on each provider and assigns the result to the matching fragment
 * field. Fields are written directly, so they must stay non-private and in this package. The
 * static inject methods set a single field in the same way.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import com.dalvavan.mvp.presenter.impl.AccountCouponSendListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CheckCouponHasReceivedPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ReceiveCouponPresenterImpl;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ZmHomeFragment_MembersInjector implements MembersInjector<ZmHomeFragment> {
  private final Provider<CheckCouponHasReceivedPresenterImpl> mCheckCouponHasReceivedPresenterImplProvider;

  private final Provider<AccountCouponSendListPresenterImpl> mAccountCouponSendListPresenterImplProvider;

  private final Provider<ReceiveCouponPresenterImpl> mReceiveCouponPresenterImplProvider;

  private final Provider<ProjectListPresenterImpl> mProjectListPresenterImplProvider;

  /**
   * The four providers are stored exactly as given, with no checks at construction time.
   */
  public ZmHomeFragment_MembersInjector(
      Provider<CheckCouponHasReceivedPresenterImpl> mCheckCouponHasReceivedPresenterImplProvider,
      Provider<AccountCouponSendListPresenterImpl> mAccountCouponSendListPresenterImplProvider,
      Provider<ReceiveCouponPresenterImpl> mReceiveCouponPresenterImplProvider,
      Provider<ProjectListPresenterImpl> mProjectListPresenterImplProvider) {
    this.mCheckCouponHasReceivedPresenterImplProvider = mCheckCouponHasReceivedPresenterImplProvider;
    this.mAccountCouponSendListPresenterImplProvider = mAccountCouponSendListPresenterImplProvider;
    this.mReceiveCouponPresenterImplProvider = mReceiveCouponPresenterImplProvider;
    this.mProjectListPresenterImplProvider = mProjectListPresenterImplProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the arguments in the same
   * order.
   */
  public static MembersInjector<ZmHomeFragment> create(
      Provider<CheckCouponHasReceivedPresenterImpl> mCheckCouponHasReceivedPresenterImplProvider, Provider<AccountCouponSendListPresenterImpl> mAccountCouponSendListPresenterImplProvider, Provider<ReceiveCouponPresenterImpl> mReceiveCouponPresenterImplProvider, Provider<ProjectListPresenterImpl> mProjectListPresenterImplProvider) {
    return new ZmHomeFragment_MembersInjector(mCheckCouponHasReceivedPresenterImplProvider, mAccountCouponSendListPresenterImplProvider, mReceiveCouponPresenterImplProvider, mProjectListPresenterImplProvider);
  }

  @Override
  public void injectMembers(ZmHomeFragment instance) {
    // A null fragment throws NullPointerException with this message before any provider is
    // consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Fields are filled in provider order, and each provider's get() runs once per injectMembers
    // call.
    instance.mCheckCouponHasReceivedPresenterImpl = mCheckCouponHasReceivedPresenterImplProvider.get();
    instance.mAccountCouponSendListPresenterImpl = mAccountCouponSendListPresenterImplProvider.get();
    instance.mReceiveCouponPresenterImpl = mReceiveCouponPresenterImplProvider.get();
    instance.mProjectListPresenterImpl = mProjectListPresenterImplProvider.get();
  }

  /**
   * Each per-field setter calls its provider's get() once and changes only its own field.
   */
  public static void injectMCheckCouponHasReceivedPresenterImpl(ZmHomeFragment instance,
      Provider<CheckCouponHasReceivedPresenterImpl> mCheckCouponHasReceivedPresenterImplProvider) {
    instance.mCheckCouponHasReceivedPresenterImpl = mCheckCouponHasReceivedPresenterImplProvider.get();
  }

  public static void injectMAccountCouponSendListPresenterImpl(ZmHomeFragment instance,
      Provider<AccountCouponSendListPresenterImpl> mAccountCouponSendListPresenterImplProvider) {
    instance.mAccountCouponSendListPresenterImpl = mAccountCouponSendListPresenterImplProvider.get();
  }

  public static void injectMReceiveCouponPresenterImpl(ZmHomeFragment instance,
      Provider<ReceiveCouponPresenterImpl> mReceiveCouponPresenterImplProvider) {
    instance.mReceiveCouponPresenterImpl = mReceiveCouponPresenterImplProvider.get();
  }

  public static void injectMProjectListPresenterImpl(ZmHomeFragment instance,
      Provider<ProjectListPresenterImpl> mProjectListPresenterImplProvider) {
    instance.mProjectListPresenterImpl = mProjectListPresenterImplProvider.get();
  }
}
