/*
 * Injects the single TaskListPresenterImpl field of an ApproveTaskActivity. This happens either
 * through injectMembers, using the provider given at construction, or through the static
 * injectMTaskListPresenterImpl, using a provider the caller supplies.
 */
package com.dalvavan.mvp.ui.activity.approve;

import com.dalvavan.mvp.presenter.impl.TaskListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApproveTaskActivity_MembersInjector implements MembersInjector<ApproveTaskActivity> {
  private final Provider<TaskListPresenterImpl> mTaskListPresenterImplProvider;

  public ApproveTaskActivity_MembersInjector(
      Provider<TaskListPresenterImpl> mTaskListPresenterImplProvider) {
    this.mTaskListPresenterImplProvider = mTaskListPresenterImplProvider;
  }

  public static MembersInjector<ApproveTaskActivity> create(
      Provider<TaskListPresenterImpl> mTaskListPresenterImplProvider) {
    return new ApproveTaskActivity_MembersInjector(mTaskListPresenterImplProvider);
  }

  @Override
  public void injectMembers(ApproveTaskActivity instance) {
    // Null activities fail immediately with a NullPointerException, before the provider is asked
    // for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTaskListPresenterImpl = mTaskListPresenterImplProvider.get();
  }

  public static void injectMTaskListPresenterImpl(ApproveTaskActivity instance,
      Provider<TaskListPresenterImpl> mTaskListPresenterImplProvider) {
    // This path has no null check. With a null instance the provider is still called, and the
    // assignment then throws a NullPointerException.
    instance.mTaskListPresenterImpl = mTaskListPresenterImplProvider.get();
  }
}
