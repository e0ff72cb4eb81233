/*
 * Shared factory whose get() creates a new TaskListInteractorImpl each time.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class TaskListInteractorImpl_Factory implements Factory<TaskListInteractorImpl> {
  private static final TaskListInteractorImpl_Factory INSTANCE = new TaskListInteractorImpl_Factory();

  @Override
  public TaskListInteractorImpl get() {
    return new TaskListInteractorImpl();
  }

  public static Factory<TaskListInteractorImpl> create() {
    return INSTANCE;
  }
}
