/*
 * Creates MatchProjectPresenterImpl for Dagger. get() obtains a MatchProjectInteractorImpl from
 * its provider, constructs the presenter with it, then applies the members injector to that
 * instance and returns it. A new presenter is produced on every call.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.MatchProjectInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchProjectPresenterImpl_Factory
    implements Factory<MatchProjectPresenterImpl> {
  private final MembersInjector<MatchProjectPresenterImpl> matchProjectPresenterImplMembersInjector;

  private final Provider<MatchProjectInteractorImpl> matchProjectInteractorProvider;

  public MatchProjectPresenterImpl_Factory(
      MembersInjector<MatchProjectPresenterImpl> matchProjectPresenterImplMembersInjector,
      Provider<MatchProjectInteractorImpl> matchProjectInteractorProvider) {
    this.matchProjectPresenterImplMembersInjector = matchProjectPresenterImplMembersInjector;
    this.matchProjectInteractorProvider = matchProjectInteractorProvider;
  }

  @Override
  public MatchProjectPresenterImpl get() {
    // Constructor injection has to come before member injection, because injectMembers needs an
    // existing object and hands the same object back.
    return MembersInjectors.injectMembers(
        matchProjectPresenterImplMembersInjector,
        new MatchProjectPresenterImpl(matchProjectInteractorProvider.get()));
  }

  /**
   * Only wraps its arguments in a new factory instance.
   */
  public static Factory<MatchProjectPresenterImpl> create(
      MembersInjector<MatchProjectPresenterImpl> matchProjectPresenterImplMembersInjector,
      Provider<MatchProjectInteractorImpl> matchProjectInteractorProvider) {
    return new MatchProjectPresenterImpl_Factory(
        matchProjectPresenterImplMembersInjector, matchProjectInteractorProvider);
  }
}
