/*
 * Dagger factory for FollowListPresenterImpl. get() takes a FollowListInteractorImpl from the
 * provider and constructs a new presenter with it. It then runs the members injector on that
 * presenter and returns it. A separate presenter is produced on every call. Whether the interactor
 * is shared depends on how its provider is bound.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.FollowListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowListPresenterImpl_Factory implements Factory<FollowListPresenterImpl> {
  private final MembersInjector<FollowListPresenterImpl> followListPresenterImplMembersInjector;

  /**
   * Supplies the presenter's constructor argument; it is called once for each get().
   */
  private final Provider<FollowListInteractorImpl> followListInteractorProvider;

  public FollowListPresenterImpl_Factory(
      MembersInjector<FollowListPresenterImpl> followListPresenterImplMembersInjector,
      Provider<FollowListInteractorImpl> followListInteractorProvider) {
    this.followListPresenterImplMembersInjector = followListPresenterImplMembersInjector;
    this.followListInteractorProvider = followListInteractorProvider;
  }

  @Override
  public FollowListPresenterImpl get() {
    // injectMembers injects the newly built presenter and returns that same object to the caller.
    return MembersInjectors.injectMembers(
        followListPresenterImplMembersInjector, new FollowListPresenterImpl(followListInteractorProvider.get()));
  }

  public static Factory<FollowListPresenterImpl> create(
      MembersInjector<FollowListPresenterImpl> followListPresenterImplMembersInjector,
      Provider<FollowListInteractorImpl> followListInteractorProvider) {
    // Static creation method with the same result as the public constructor.
    return new FollowListPresenterImpl_Factory(followListPresenterImplMembersInjector, followListInteractorProvider);
  }
}
