/*
 * Dagger factory that builds a BlankProjectPresenterImpl on demand. get() asks the provider for an
 * interactor, passes it to the presenter's constructor, then runs the members injector on the new
 * instance and returns it. Every get() call constructs a new presenter. create() is a static
 * shortcut that wires the same two dependencies into a factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.BlankProjectInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlankProjectPresenterImpl_Factory implements Factory<BlankProjectPresenterImpl> {
  /**
   * Used after construction, to fill the presenter's field and method injection points.
   */
  private final MembersInjector<BlankProjectPresenterImpl> blankProjectPresenterImplMembersInjector;
  /**
   * Asked once per get() call; whether it hands back a shared or a new interactor depends on its
   * own binding.
   */
  private final Provider<BlankProjectInteractorImpl> blankProjectInteractorProvider;

  public BlankProjectPresenterImpl_Factory(
      MembersInjector<BlankProjectPresenterImpl> blankProjectPresenterImplMembersInjector,
      Provider<BlankProjectInteractorImpl> blankProjectInteractorProvider) {
    this.blankProjectPresenterImplMembersInjector = blankProjectPresenterImplMembersInjector;
    this.blankProjectInteractorProvider = blankProjectInteractorProvider;
  }

  @Override
  public BlankProjectPresenterImpl get() {
    // The members injector needs an existing instance, so construction with the interactor comes
    // first.
    return MembersInjectors.injectMembers(
        blankProjectPresenterImplMembersInjector,
        new BlankProjectPresenterImpl(blankProjectInteractorProvider.get()));
  }

  public static Factory<BlankProjectPresenterImpl> create(
      MembersInjector<BlankProjectPresenterImpl> blankProjectPresenterImplMembersInjector,
      Provider<BlankProjectInteractorImpl> blankProjectInteractorProvider) {
    return new BlankProjectPresenterImpl_Factory(
        blankProjectPresenterImplMembersInjector, blankProjectInteractorProvider);
  }
}
