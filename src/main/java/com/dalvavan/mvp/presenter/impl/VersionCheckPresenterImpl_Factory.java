/*
 * Supplies VersionCheckPresenterImpl objects. get() obtains a VersionCheckInteractorImpl from the
 * provider, constructs the presenter with it, and then runs the members injector on the new
 * instance. The providers are fixed when the factory is created, either directly or through
 * create().
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.VersionCheckInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VersionCheckPresenterImpl_Factory implements Factory<VersionCheckPresenterImpl> {
  private final MembersInjector<VersionCheckPresenterImpl> versionCheckPresenterImplMembersInjector;

  /**
   * Looked up again on every get() call.
   */
  private final Provider<VersionCheckInteractorImpl> versionCheckInteractorProvider;

  public VersionCheckPresenterImpl_Factory(
      MembersInjector<VersionCheckPresenterImpl> versionCheckPresenterImplMembersInjector,
      Provider<VersionCheckInteractorImpl> versionCheckInteractorProvider) {
    this.versionCheckPresenterImplMembersInjector = versionCheckPresenterImplMembersInjector;
    this.versionCheckInteractorProvider = versionCheckInteractorProvider;
  }

  @Override
  public VersionCheckPresenterImpl get() {
    // A new presenter comes from each call. Injected members are filled only after the constructor
    // has set the interactor and the initial reqType.
    return MembersInjectors.injectMembers(
        versionCheckPresenterImplMembersInjector, new VersionCheckPresenterImpl(versionCheckInteractorProvider.get()));
  }

  public static Factory<VersionCheckPresenterImpl> create(
      MembersInjector<VersionCheckPresenterImpl> versionCheckPresenterImplMembersInjector,
      Provider<VersionCheckInteractorImpl> versionCheckInteractorProvider) {
    return new VersionCheckPresenterImpl_Factory(versionCheckPresenterImplMembersInjector, versionCheckInteractorProvider);
  }
}
