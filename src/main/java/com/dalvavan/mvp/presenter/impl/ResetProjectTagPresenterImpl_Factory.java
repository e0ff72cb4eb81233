/*
 * A Dagger factory that builds ResetProjectTagPresenterImpl. Each get() takes an interactor from
 * the stored provider, passes it to the presenter's constructor, then runs the members injector
 * over the new object and returns it. Both dependencies are fixed when the factory is made.
 * create() only forwards to the constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ResetProjectTagInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResetProjectTagPresenterImpl_Factory implements Factory<ResetProjectTagPresenterImpl> {
  /**
   * Fills the presenter's injectable members after its constructor has run.
   */
  private final MembersInjector<ResetProjectTagPresenterImpl> resetProjectTagPresenterImplMembersInjector;

  private final Provider<ResetProjectTagInteractorImpl> resetProjectTagInteractorProvider;

  public ResetProjectTagPresenterImpl_Factory(
      MembersInjector<ResetProjectTagPresenterImpl> resetProjectTagPresenterImplMembersInjector,
      Provider<ResetProjectTagInteractorImpl> resetProjectTagInteractorProvider) {
    this.resetProjectTagPresenterImplMembersInjector = resetProjectTagPresenterImplMembersInjector;
    this.resetProjectTagInteractorProvider = resetProjectTagInteractorProvider;
  }

  @Override
  public ResetProjectTagPresenterImpl get() {
    // Every call builds a new presenter. Constructor injection comes first, so member injection
    // works on a fully constructed object.
    return MembersInjectors.injectMembers(
        resetProjectTagPresenterImplMembersInjector,
        new ResetProjectTagPresenterImpl(resetProjectTagInteractorProvider.get()));
  }

  public static Factory<ResetProjectTagPresenterImpl> create(
      MembersInjector<ResetProjectTagPresenterImpl> resetProjectTagPresenterImplMembersInjector,
      Provider<ResetProjectTagInteractorImpl> resetProjectTagInteractorProvider) {
    return new ResetProjectTagPresenterImpl_Factory(
        resetProjectTagPresenterImplMembersInjector, resetProjectTagInteractorProvider);
  }
}
