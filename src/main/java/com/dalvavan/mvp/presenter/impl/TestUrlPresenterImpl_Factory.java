/*
 * Supplies TestUrlPresenterImpl objects. Every get() takes a TestUrlInteractorImpl from the
 * provider, uses it as the constructor argument, and applies the members injector to the result
 * before returning it; create returns a new factory holding the two dependencies.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.TestUrlInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TestUrlPresenterImpl_Factory implements Factory<TestUrlPresenterImpl> {
  /**
   * Applied after construction to the presenter each get() builds.
   */
  private final MembersInjector<TestUrlPresenterImpl> testUrlPresenterImplMembersInjector;

  private final Provider<TestUrlInteractorImpl> testUrlInteractorProvider;

  public TestUrlPresenterImpl_Factory(
      MembersInjector<TestUrlPresenterImpl> testUrlPresenterImplMembersInjector,
      Provider<TestUrlInteractorImpl> testUrlInteractorProvider) {
    this.testUrlPresenterImplMembersInjector = testUrlPresenterImplMembersInjector;
    this.testUrlInteractorProvider = testUrlInteractorProvider;
  }

  @Override
  public TestUrlPresenterImpl get() {
    // A new presenter is built per call, so two calls never share one instance.
    return MembersInjectors.injectMembers(
        testUrlPresenterImplMembersInjector, new TestUrlPresenterImpl(testUrlInteractorProvider.get()));
  }

  public static Factory<TestUrlPresenterImpl> create(
      MembersInjector<TestUrlPresenterImpl> testUrlPresenterImplMembersInjector,
      Provider<TestUrlInteractorImpl> testUrlInteractorProvider) {
    return new TestUrlPresenterImpl_Factory(testUrlPresenterImplMembersInjector, testUrlInteractorProvider);
  }
}
