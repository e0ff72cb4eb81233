/*
 * Dagger factory kept as one shared instance. Each get() builds a new TestUrlInteractorImpl with
 * its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class TestUrlInteractorImpl_Factory implements Factory<TestUrlInteractorImpl> {
  private static final TestUrlInteractorImpl_Factory INSTANCE = new TestUrlInteractorImpl_Factory();

  @Override
  public TestUrlInteractorImpl get() {
    return new TestUrlInteractorImpl();
  }

  public static Factory<TestUrlInteractorImpl> create() {
    return INSTANCE;
  }
}
