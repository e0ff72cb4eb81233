/*
 * Fills the seven presenter fields of a MainActivity from providers. The providers are captured
 * once, through the constructor or create(). injectMembers then asks each provider for a value and
 * writes it straight into the activity's fields, so those fields must be reachable from this
 * package. The static inject methods each set a single field from a given provider.
 */
package com.dalvavan.mvp.ui.activity;

import com.dalvavan.mvp.presenter.impl.AcceptNormsPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AccountInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.IdentityFlagPresenterImpl;
import com.dalvavan.mvp.presenter.impl.OfflineAppListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SaveAccountConfirmPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateDownloadCountPresenterImpl;
import com.dalvavan.mvp.presenter.impl.VersionCheckPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected field of MainActivity; each is only read, never replaced, after
   * construction.
   */
  private final Provider<AcceptNormsPresenterImpl> mAcceptNormsPresenterImplProvider;

  private final Provider<VersionCheckPresenterImpl> mVersionCheckPresenterImplProvider;

  private final Provider<UpdateDownloadCountPresenterImpl>
      mUpdateDownloadCountPresenterImplProvider;

  private final Provider<SaveAccountConfirmPresenterImpl> mSaveAccountConfirmPresenterImplProvider;

  private final Provider<AccountInfoPresenterImpl> mAccountInfoPresenterImplProvider;

  private final Provider<OfflineAppListPresenterImpl> mOfflineAppListPresenterImplProvider;

  private final Provider<IdentityFlagPresenterImpl> mIdentityFlagPresenterImplProvider;

  public MainActivity_MembersInjector(
      Provider<AcceptNormsPresenterImpl> mAcceptNormsPresenterImplProvider,
      Provider<VersionCheckPresenterImpl> mVersionCheckPresenterImplProvider,
      Provider<UpdateDownloadCountPresenterImpl> mUpdateDownloadCountPresenterImplProvider,
      Provider<SaveAccountConfirmPresenterImpl> mSaveAccountConfirmPresenterImplProvider,
      Provider<AccountInfoPresenterImpl> mAccountInfoPresenterImplProvider,
      Provider<OfflineAppListPresenterImpl> mOfflineAppListPresenterImplProvider,
      Provider<IdentityFlagPresenterImpl> mIdentityFlagPresenterImplProvider) {
    this.mAcceptNormsPresenterImplProvider = mAcceptNormsPresenterImplProvider;
    this.mVersionCheckPresenterImplProvider = mVersionCheckPresenterImplProvider;
    this.mUpdateDownloadCountPresenterImplProvider = mUpdateDownloadCountPresenterImplProvider;
    this.mSaveAccountConfirmPresenterImplProvider = mSaveAccountConfirmPresenterImplProvider;
    this.mAccountInfoPresenterImplProvider = mAccountInfoPresenterImplProvider;
    this.mOfflineAppListPresenterImplProvider = mOfflineAppListPresenterImplProvider;
    this.mIdentityFlagPresenterImplProvider = mIdentityFlagPresenterImplProvider;
  }

  /**
   * Same as the constructor. The arguments are stored as given with no null checks, so a null
   * provider fails only later, when injectMembers calls get on it.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AcceptNormsPresenterImpl> mAcceptNormsPresenterImplProvider,
      Provider<VersionCheckPresenterImpl> mVersionCheckPresenterImplProvider,
      Provider<UpdateDownloadCountPresenterImpl> mUpdateDownloadCountPresenterImplProvider,
      Provider<SaveAccountConfirmPresenterImpl> mSaveAccountConfirmPresenterImplProvider,
      Provider<AccountInfoPresenterImpl> mAccountInfoPresenterImplProvider,
      Provider<OfflineAppListPresenterImpl> mOfflineAppListPresenterImplProvider,
      Provider<IdentityFlagPresenterImpl> mIdentityFlagPresenterImplProvider) {
    return new MainActivity_MembersInjector(
        mAcceptNormsPresenterImplProvider,
        mVersionCheckPresenterImplProvider,
        mUpdateDownloadCountPresenterImplProvider,
        mSaveAccountConfirmPresenterImplProvider,
        mAccountInfoPresenterImplProvider,
        mOfflineAppListPresenterImplProvider,
        mIdentityFlagPresenterImplProvider);
  }

  /**
   * Every call asks each provider again, so whether the activity gets a new presenter or a shared
   * one depends on how each provider was set up, not on this class.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order. If a provider's get throws, the fields after it stay
    // unset while the earlier ones remain assigned.
    instance.mAcceptNormsPresenterImpl = mAcceptNormsPresenterImplProvider.get();
    instance.mVersionCheckPresenterImpl = mVersionCheckPresenterImplProvider.get();
    instance.mUpdateDownloadCountPresenterImpl = mUpdateDownloadCountPresenterImplProvider.get();
    instance.mSaveAccountConfirmPresenterImpl = mSaveAccountConfirmPresenterImplProvider.get();
    instance.mAccountInfoPresenterImpl = mAccountInfoPresenterImplProvider.get();
    instance.mOfflineAppListPresenterImpl = mOfflineAppListPresenterImplProvider.get();
    instance.mIdentityFlagPresenterImpl = mIdentityFlagPresenterImplProvider.get();
  }

  /**
   * Sets only this one field. Unlike injectMembers it has no null check, so a null instance fails
   * with a NullPointerException at the assignment.
   */
  public static void injectMAcceptNormsPresenterImpl(
      MainActivity instance,
      Provider<AcceptNormsPresenterImpl> mAcceptNormsPresenterImplProvider) {
    instance.mAcceptNormsPresenterImpl = mAcceptNormsPresenterImplProvider.get();
  }

  /**
   * Same single-field pattern as above; the remaining inject methods follow it for one field each.
   */
  public static void injectMVersionCheckPresenterImpl(
      MainActivity instance,
      Provider<VersionCheckPresenterImpl> mVersionCheckPresenterImplProvider) {
    instance.mVersionCheckPresenterImpl = mVersionCheckPresenterImplProvider.get();
  }

  public static void injectMUpdateDownloadCountPresenterImpl(
      MainActivity instance,
      Provider<UpdateDownloadCountPresenterImpl> mUpdateDownloadCountPresenterImplProvider) {
    instance.mUpdateDownloadCountPresenterImpl = mUpdateDownloadCountPresenterImplProvider.get();
  }

  public static void injectMSaveAccountConfirmPresenterImpl(
      MainActivity instance,
      Provider<SaveAccountConfirmPresenterImpl> mSaveAccountConfirmPresenterImplProvider) {
    instance.mSaveAccountConfirmPresenterImpl = mSaveAccountConfirmPresenterImplProvider.get();
  }

  public static void injectMAccountInfoPresenterImpl(
      MainActivity instance,
      Provider<AccountInfoPresenterImpl> mAccountInfoPresenterImplProvider) {
    instance.mAccountInfoPresenterImpl = mAccountInfoPresenterImplProvider.get();
  }

  public static void injectMOfflineAppListPresenterImpl(
      MainActivity instance,
      Provider<OfflineAppListPresenterImpl> mOfflineAppListPresenterImplProvider) {
    instance.mOfflineAppListPresenterImpl = mOfflineAppListPresenterImplProvider.get();
  }

  public static void injectMIdentityFlagPresenterImpl(
      MainActivity instance,
      Provider<IdentityFlagPresenterImpl> mIdentityFlagPresenterImplProvider) {
    instance.mIdentityFlagPresenterImpl = mIdentityFlagPresenterImplProvider.get();
  }
}
