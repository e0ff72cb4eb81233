/*
 * Produces SystemMessagePresenterImpl objects: get() pulls a SystemMessageInteractorImpl from its
 * provider, constructs the presenter with it and applies the members injector before returning the
 * instance. Both dependencies are fixed when the factory is made, directly or through the static
 * create method.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SystemMessageInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemMessagePresenterImpl_Factory implements Factory<SystemMessagePresenterImpl> {
  private final MembersInjector<SystemMessagePresenterImpl> systemMessagePresenterImplMembersInjector;

  /**
   * Queried once per get() call.
   */
  private final Provider<SystemMessageInteractorImpl> systemMessageInteractorProvider;

  public SystemMessagePresenterImpl_Factory(
      MembersInjector<SystemMessagePresenterImpl> systemMessagePresenterImplMembersInjector,
      Provider<SystemMessageInteractorImpl> systemMessageInteractorProvider) {
    this.systemMessagePresenterImplMembersInjector = systemMessagePresenterImplMembersInjector;
    this.systemMessageInteractorProvider = systemMessageInteractorProvider;
  }

  @Override
  public SystemMessagePresenterImpl get() {
    // Each call builds a fresh presenter; this factory caches nothing.
    return MembersInjectors.injectMembers(
        systemMessagePresenterImplMembersInjector, new SystemMessagePresenterImpl(systemMessageInteractorProvider.get()));
  }

  public static Factory<SystemMessagePresenterImpl> create(
      MembersInjector<SystemMessagePresenterImpl> systemMessagePresenterImplMembersInjector,
      Provider<SystemMessageInteractorImpl> systemMessageInteractorProvider) {
    // Only wraps the arguments; no presenter exists until get() is called.
    return new SystemMessagePresenterImpl_Factory(systemMessagePresenterImplMembersInjector, systemMessageInteractorProvider);
  }
}
