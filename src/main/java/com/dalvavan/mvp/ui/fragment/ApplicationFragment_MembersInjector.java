/*
 * Fills ApplicationFragment's six presenter fields from Dagger providers. The provider set is
 * fixed when the injector is built, either through the constructor or through create, and each
 * injectMembers call takes one value from every provider and stores it in the matching field, in
 * declaration order. The static inject methods set a single field from a given provider, for cases
 * where only one presenter must be replaced. Whether repeated calls share presenter instances
 * depends on each provider's get, not on this class.
 */
package com.dalvavan.mvp.ui.fragment;

import com.dalvavan.mvp.presenter.impl.ApplicationListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CcpListTenantAndSoftPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ListTenantAndSoftPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PendingListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SiteMenuPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TaskListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationFragment_MembersInjector implements MembersInjector<ApplicationFragment> {
  /**
   * Each provider field maps to the fragment field of the same name without the Provider suffix;
   * the six are final and set once.
   */
  private final Provider<ApplicationListPresenterImpl> mApplicationListPresenterImplProvider;

  private final Provider<ListTenantAndSoftPresenterImpl> mListTenantAndSoftPresenterImplProvider;

  private final Provider<CcpListTenantAndSoftPresenterImpl> mCcpListTenantAndSoftPresenterImplProvider;

  private final Provider<TaskListPresenterImpl> mTaskListPresenterImplProvider;

  private final Provider<PendingListPresenterImpl> mPendingListPresenterImplProvider;

  private final Provider<SiteMenuPresenterImpl> mSiteMenuPresenterImplProvider;

  /**
   * Arguments must follow the field order, since all six differ only by type and a swap would not
   * compile only where the types clash.
   */
  public ApplicationFragment_MembersInjector(
      Provider<ApplicationListPresenterImpl> mApplicationListPresenterImplProvider,
      Provider<ListTenantAndSoftPresenterImpl> mListTenantAndSoftPresenterImplProvider,
      Provider<CcpListTenantAndSoftPresenterImpl> mCcpListTenantAndSoftPresenterImplProvider,
      Provider<TaskListPresenterImpl> mTaskListPresenterImplProvider,
      Provider<PendingListPresenterImpl> mPendingListPresenterImplProvider,
      Provider<SiteMenuPresenterImpl> mSiteMenuPresenterImplProvider) {
    this.mApplicationListPresenterImplProvider = mApplicationListPresenterImplProvider;
    this.mListTenantAndSoftPresenterImplProvider = mListTenantAndSoftPresenterImplProvider;
    this.mCcpListTenantAndSoftPresenterImplProvider = mCcpListTenantAndSoftPresenterImplProvider;
    this.mTaskListPresenterImplProvider = mTaskListPresenterImplProvider;
    this.mPendingListPresenterImplProvider = mPendingListPresenterImplProvider;
    this.mSiteMenuPresenterImplProvider = mSiteMenuPresenterImplProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<ApplicationFragment> create(
      Provider<ApplicationListPresenterImpl> mApplicationListPresenterImplProvider,
      Provider<ListTenantAndSoftPresenterImpl> mListTenantAndSoftPresenterImplProvider,
      Provider<CcpListTenantAndSoftPresenterImpl> mCcpListTenantAndSoftPresenterImplProvider,
      Provider<TaskListPresenterImpl> mTaskListPresenterImplProvider,
      Provider<PendingListPresenterImpl> mPendingListPresenterImplProvider,
      Provider<SiteMenuPresenterImpl> mSiteMenuPresenterImplProvider) {
    return new ApplicationFragment_MembersInjector(mApplicationListPresenterImplProvider, mListTenantAndSoftPresenterImplProvider, mCcpListTenantAndSoftPresenterImplProvider, mTaskListPresenterImplProvider, mPendingListPresenterImplProvider, mSiteMenuPresenterImplProvider);
  }

  @Override
  public void injectMembers(ApplicationFragment instance) {
    // A null fragment is rejected before any provider is called, so no presenter is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one after another; if a provider throws, the fields before it are already
    // set and the later ones stay unchanged.
    instance.mApplicationListPresenterImpl = mApplicationListPresenterImplProvider.get();
    instance.mListTenantAndSoftPresenterImpl = mListTenantAndSoftPresenterImplProvider.get();
    instance.mCcpListTenantAndSoftPresenterImpl = mCcpListTenantAndSoftPresenterImplProvider.get();
    instance.mTaskListPresenterImpl = mTaskListPresenterImplProvider.get();
    instance.mPendingListPresenterImpl = mPendingListPresenterImplProvider.get();
    instance.mSiteMenuPresenterImpl = mSiteMenuPresenterImplProvider.get();
  }

  /**
   * Sets only this field and leaves the other five as they are; it performs no null check, so a
   * null instance fails on the assignment.
   */
  public static void injectMApplicationListPresenterImpl(ApplicationFragment instance,
      Provider<ApplicationListPresenterImpl> mApplicationListPresenterImplProvider) {
    instance.mApplicationListPresenterImpl = mApplicationListPresenterImplProvider.get();
  }

  public static void injectMListTenantAndSoftPresenterImpl(ApplicationFragment instance,
      Provider<ListTenantAndSoftPresenterImpl> mListTenantAndSoftPresenterImplProvider) {
    instance.mListTenantAndSoftPresenterImpl = mListTenantAndSoftPresenterImplProvider.get();
  }

  public static void injectMCcpListTenantAndSoftPresenterImpl(ApplicationFragment instance,
      Provider<CcpListTenantAndSoftPresenterImpl> mCcpListTenantAndSoftPresenterImplProvider) {
    instance.mCcpListTenantAndSoftPresenterImpl = mCcpListTenantAndSoftPresenterImplProvider.get();
  }

  public static void injectMTaskListPresenterImpl(ApplicationFragment instance,
      Provider<TaskListPresenterImpl> mTaskListPresenterImplProvider) {
    instance.mTaskListPresenterImpl = mTaskListPresenterImplProvider.get();
  }

  public static void injectMPendingListPresenterImpl(ApplicationFragment instance,
      Provider<PendingListPresenterImpl> mPendingListPresenterImplProvider) {
    instance.mPendingListPresenterImpl = mPendingListPresenterImplProvider.get();
  }

  public static void injectMSiteMenuPresenterImpl(ApplicationFragment instance,
      Provider<SiteMenuPresenterImpl> mSiteMenuPresenterImplProvider) {
    instance.mSiteMenuPresenterImpl = mSiteMenuPresenterImplProvider.get();
  }
}
