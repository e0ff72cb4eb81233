/*
 * Copies four presenters from their providers into the matching fields of a
 * SystemMessageListActivity. The constructor or create() keeps the providers. Each injectMembers
 * call reads every provider once and assigns the results, so the activity's fields must be
 * non-private for this same-package assignment to compile. The static inject methods each set a
 * single field in the same way. Nothing is cached here, so whether two activities share a
 * presenter depends on how each provider is bound.
 */
package com.dalvavan.mvp.ui.activity.message;

import com.dalvavan.mvp.presenter.impl.AppealPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AppealVerifyPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ReadMessageMarkPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SystemMessagePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageListActivity_MembersInjector implements MembersInjector<SystemMessageListActivity> {
  /**
   * Providers are held for the injector's lifetime and read again at every injection, not once at
   * construction.
   */
  private final Provider<SystemMessagePresenterImpl> mSystemMessagePresenterImplProvider;

  private final Provider<ReadMessageMarkPresenterImpl> mReadMessageMarkPresenterImplProvider;

  private final Provider<AppealVerifyPresenterImpl> mAppealVerifyPresenterImplProvider;

  private final Provider<AppealPresenterImpl> mAppealPresenterImplProvider;

  public SystemMessageListActivity_MembersInjector(
      Provider<SystemMessagePresenterImpl> mSystemMessagePresenterImplProvider,
      Provider<ReadMessageMarkPresenterImpl> mReadMessageMarkPresenterImplProvider,
      Provider<AppealVerifyPresenterImpl> mAppealVerifyPresenterImplProvider,
      Provider<AppealPresenterImpl> mAppealPresenterImplProvider) {
    this.mSystemMessagePresenterImplProvider = mSystemMessagePresenterImplProvider;
    this.mReadMessageMarkPresenterImplProvider = mReadMessageMarkPresenterImplProvider;
    this.mAppealVerifyPresenterImplProvider = mAppealVerifyPresenterImplProvider;
    this.mAppealPresenterImplProvider = mAppealPresenterImplProvider;
  }

  /**
   * Factory returning the injector as a MembersInjector; it only forwards the four providers to
   * the constructor in the same order.
   */
  public static MembersInjector<SystemMessageListActivity> create(
      Provider<SystemMessagePresenterImpl> mSystemMessagePresenterImplProvider,
      Provider<ReadMessageMarkPresenterImpl> mReadMessageMarkPresenterImplProvider,
      Provider<AppealVerifyPresenterImpl> mAppealVerifyPresenterImplProvider,
      Provider<AppealPresenterImpl> mAppealPresenterImplProvider) {
    return new SystemMessageListActivity_MembersInjector(mSystemMessagePresenterImplProvider, mReadMessageMarkPresenterImplProvider, mAppealVerifyPresenterImplProvider, mAppealPresenterImplProvider);
  }

  @Override
  public void injectMembers(SystemMessageListActivity instance) {
    // The check runs before any provider is read, so a null activity fails without get() being
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; if a get() throws, fields assigned before it keep
    // their new values and later ones stay unchanged.
    instance.mSystemMessagePresenterImpl = mSystemMessagePresenterImplProvider.get();
    instance.mReadMessageMarkPresenterImpl = mReadMessageMarkPresenterImplProvider.get();
    instance.mAppealVerifyPresenterImpl = mAppealVerifyPresenterImplProvider.get();
    instance.mAppealPresenterImpl = mAppealPresenterImplProvider.get();
  }

  /**
   * Sets only this field and has no null check; Java evaluates get() before testing the target, so
   * a null instance throws after the provider has already been read.
   */
  public static void injectMSystemMessagePresenterImpl(SystemMessageListActivity instance,
      Provider<SystemMessagePresenterImpl> mSystemMessagePresenterImplProvider) {
    instance.mSystemMessagePresenterImpl = mSystemMessagePresenterImplProvider.get();
  }

  public static void injectMReadMessageMarkPresenterImpl(SystemMessageListActivity instance,
      Provider<ReadMessageMarkPresenterImpl> mReadMessageMarkPresenterImplProvider) {
    instance.mReadMessageMarkPresenterImpl = mReadMessageMarkPresenterImplProvider.get();
  }

  public static void injectMAppealVerifyPresenterImpl(SystemMessageListActivity instance,
      Provider<AppealVerifyPresenterImpl> mAppealVerifyPresenterImplProvider) {
    instance.mAppealVerifyPresenterImpl = mAppealVerifyPresenterImplProvider.get();
  }

  public static void injectMAppealPresenterImpl(SystemMessageListActivity instance,
      Provider<AppealPresenterImpl> mAppealPresenterImplProvider) {
    instance.mAppealPresenterImpl = mAppealPresenterImplProvider.get();
  }
}
