/*
 * Builds FollowPresenterImpl objects for Dagger: get() takes a FollowInteractorImpl from the
 * interactor provider, passes it to the presenter constructor, then applies member injection to
 * the new presenter and returns it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.FollowInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowPresenterImpl_Factory implements Factory<FollowPresenterImpl> {
  /**
   * Fills the presenter's injectable fields and methods once the constructor has run.
   */
  private final MembersInjector<FollowPresenterImpl> followPresenterImplMembersInjector;

  private final Provider<FollowInteractorImpl> followInteractorProvider;

  public FollowPresenterImpl_Factory(
      MembersInjector<FollowPresenterImpl> followPresenterImplMembersInjector,
      Provider<FollowInteractorImpl> followInteractorProvider) {
    this.followPresenterImplMembersInjector = followPresenterImplMembersInjector;
    this.followInteractorProvider = followInteractorProvider;
  }

  @Override
  public FollowPresenterImpl get() {
    // Construction comes before member injection, so injected members are still unset inside the
    // constructor; a new presenter is made on every call.
    return MembersInjectors.injectMembers(
        followPresenterImplMembersInjector, new FollowPresenterImpl(followInteractorProvider.get()));
  }

  /**
   * Static counterpart of the constructor, typed as the Factory interface.
   */
  public static Factory<FollowPresenterImpl> create(
      MembersInjector<FollowPresenterImpl> followPresenterImplMembersInjector,
      Provider<FollowInteractorImpl> followInteractorProvider) {
    return new FollowPresenterImpl_Factory(followPresenterImplMembersInjector, followInteractorProvider);
  }
}
