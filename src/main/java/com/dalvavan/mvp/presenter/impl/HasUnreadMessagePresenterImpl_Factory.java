/*
 * Creates HasUnreadMessagePresenterImpl objects on demand for Dagger. Each get() pulls a
 * HasUnreadMessageInteractorImpl from the provider, constructs the presenter with it, and then
 * lets the members injector fill the injected members before the presenter is returned.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.HasUnreadMessageInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HasUnreadMessagePresenterImpl_Factory implements Factory<HasUnreadMessagePresenterImpl> {
  /**
   * Runs after the constructor, on the finished object.
   */
  private final MembersInjector<HasUnreadMessagePresenterImpl> hasUnreadMessagePresenterImplMembersInjector;

  /**
   * Queried once per presenter built.
   */
  private final Provider<HasUnreadMessageInteractorImpl> hasUnreadMessageInteractorProvider;

  public HasUnreadMessagePresenterImpl_Factory(
      MembersInjector<HasUnreadMessagePresenterImpl> hasUnreadMessagePresenterImplMembersInjector,
      Provider<HasUnreadMessageInteractorImpl> hasUnreadMessageInteractorProvider) {
    this.hasUnreadMessagePresenterImplMembersInjector = hasUnreadMessagePresenterImplMembersInjector;
    this.hasUnreadMessageInteractorProvider = hasUnreadMessageInteractorProvider;
  }

  @Override
  public HasUnreadMessagePresenterImpl get() {
    // A fresh presenter per call; whether the interactor is shared between presenters depends on
    // the provider.
    return MembersInjectors.injectMembers(
        hasUnreadMessagePresenterImplMembersInjector, new HasUnreadMessagePresenterImpl(hasUnreadMessageInteractorProvider.get()));
  }

  /**
   * Same as calling the constructor, but typed as Factory.
   */
  public static Factory<HasUnreadMessagePresenterImpl> create(
      MembersInjector<HasUnreadMessagePresenterImpl> hasUnreadMessagePresenterImplMembersInjector,
      Provider<HasUnreadMessageInteractorImpl> hasUnreadMessageInteractorProvider) {
    return new HasUnreadMessagePresenterImpl_Factory(hasUnreadMessagePresenterImplMembersInjector, hasUnreadMessageInteractorProvider);
  }
}
