/*
 * Builds ZmTagPresenterImpl objects. get() takes a ZmTagInteractorImpl from the provider, hands it
 * to the presenter's constructor, and then applies the members injector before returning the
 * presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ZmTagInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZmTagPresenterImpl_Factory implements Factory<ZmTagPresenterImpl> {
  private final MembersInjector<ZmTagPresenterImpl> zmTagPresenterImplMembersInjector;

  /**
   * Queried on each get(); this class keeps no interactor of its own.
   */
  private final Provider<ZmTagInteractorImpl> zmTagInteractorProvider;

  public ZmTagPresenterImpl_Factory(
      MembersInjector<ZmTagPresenterImpl> zmTagPresenterImplMembersInjector,
      Provider<ZmTagInteractorImpl> zmTagInteractorProvider) {
    this.zmTagPresenterImplMembersInjector = zmTagPresenterImplMembersInjector;
    this.zmTagInteractorProvider = zmTagInteractorProvider;
  }

  @Override
  public ZmTagPresenterImpl get() {
    // Construction precedes member injection, and the same instance is returned.
    return MembersInjectors.injectMembers(
        zmTagPresenterImplMembersInjector, new ZmTagPresenterImpl(zmTagInteractorProvider.get()));
  }

  public static Factory<ZmTagPresenterImpl> create(
      MembersInjector<ZmTagPresenterImpl> zmTagPresenterImplMembersInjector,
      Provider<ZmTagInteractorImpl> zmTagInteractorProvider) {
    return new ZmTagPresenterImpl_Factory(zmTagPresenterImplMembersInjector, zmTagInteractorProvider);
  }
}
