/*
 * Factory keeping one static instance and returning a new TestTagListInteractorImpl from every
 * get() call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class TestTagListInteractorImpl_Factory implements Factory<TestTagListInteractorImpl> {
  private static final TestTagListInteractorImpl_Factory INSTANCE = new TestTagListInteractorImpl_Factory();

  @Override
  public TestTagListInteractorImpl get() {
    return new TestTagListInteractorImpl();
  }

  public static Factory<TestTagListInteractorImpl> create() {
    return INSTANCE;
  }
}
