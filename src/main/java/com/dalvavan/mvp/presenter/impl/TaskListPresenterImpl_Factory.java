/*
 * Creates TaskListPresenterImpl instances. get() obtains a TaskListInteractorImpl from the
 * provider, constructs the presenter with it, then lets the members injector finish the object
 * before returning it; the static create method builds a factory around the same two dependencies.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.TaskListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskListPresenterImpl_Factory implements Factory<TaskListPresenterImpl> {
  private final MembersInjector<TaskListPresenterImpl> taskListPresenterImplMembersInjector;

  /**
   * Consulted on every get(), once per presenter built.
   */
  private final Provider<TaskListInteractorImpl> taskListInteractorProvider;

  public TaskListPresenterImpl_Factory(
      MembersInjector<TaskListPresenterImpl> taskListPresenterImplMembersInjector,
      Provider<TaskListInteractorImpl> taskListInteractorProvider) {
    this.taskListPresenterImplMembersInjector = taskListPresenterImplMembersInjector;
    this.taskListInteractorProvider = taskListInteractorProvider;
  }

  @Override
  public TaskListPresenterImpl get() {
    // Constructor injection happens before members injection, and the injected instance itself is
    // returned.
    return MembersInjectors.injectMembers(
        taskListPresenterImplMembersInjector, new TaskListPresenterImpl(taskListInteractorProvider.get()));
  }

  public static Factory<TaskListPresenterImpl> create(
      MembersInjector<TaskListPresenterImpl> taskListPresenterImplMembersInjector,
      Provider<TaskListInteractorImpl> taskListInteractorProvider) {
    return new TaskListPresenterImpl_Factory(taskListPresenterImplMembersInjector, taskListInteractorProvider);
  }
}
