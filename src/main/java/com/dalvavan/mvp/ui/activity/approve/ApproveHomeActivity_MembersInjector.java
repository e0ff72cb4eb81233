/*
 * Fills the two presenter fields of an ApproveHomeActivity. injectMembers sets both fields from
 * the stored providers. The static inject methods each set a single field from a provider the
 * caller passes in. The fields are assigned directly, so they must be accessible from this
 * package.
 */
package com.dalvavan.mvp.ui.activity.approve;

import com.dalvavan.mvp.presenter.impl.PendingListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TaskListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApproveHomeActivity_MembersInjector implements MembersInjector<ApproveHomeActivity> {
  private final Provider<TaskListPresenterImpl> mTaskListPresenterImplProvider;

  private final Provider<PendingListPresenterImpl> mPendingListPresenterImplProvider;

  public ApproveHomeActivity_MembersInjector(
      Provider<TaskListPresenterImpl> mTaskListPresenterImplProvider,
      Provider<PendingListPresenterImpl> mPendingListPresenterImplProvider) {
    this.mTaskListPresenterImplProvider = mTaskListPresenterImplProvider;
    this.mPendingListPresenterImplProvider = mPendingListPresenterImplProvider;
  }

  public static MembersInjector<ApproveHomeActivity> create(
      Provider<TaskListPresenterImpl> mTaskListPresenterImplProvider,
      Provider<PendingListPresenterImpl> mPendingListPresenterImplProvider) {
    return new ApproveHomeActivity_MembersInjector(mTaskListPresenterImplProvider, mPendingListPresenterImplProvider);
  }

  @Override
  public void injectMembers(ApproveHomeActivity instance) {
    // A null activity is rejected up front with a NullPointerException, before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The task list presenter is fetched before the pending list presenter. The activity must not
    // use these fields until injection has run.
    instance.mTaskListPresenterImpl = mTaskListPresenterImplProvider.get();
    instance.mPendingListPresenterImpl = mPendingListPresenterImplProvider.get();
  }

  public static void injectMTaskListPresenterImpl(ApproveHomeActivity instance,
      Provider<TaskListPresenterImpl> mTaskListPresenterImplProvider) {
    instance.mTaskListPresenterImpl = mTaskListPresenterImplProvider.get();
  }

  public static void injectMPendingListPresenterImpl(ApproveHomeActivity instance,
      Provider<PendingListPresenterImpl> mPendingListPresenterImplProvider) {
    instance.mPendingListPresenterImpl = mPendingListPresenterImplProvider.get();
  }
}
