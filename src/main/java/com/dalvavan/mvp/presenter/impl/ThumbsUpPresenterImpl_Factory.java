/*
 * Provides ThumbsUpPresenterImpl instances. Each get() takes a ThumbsUpInteractorImpl from the
 * provider, constructs the presenter with it, and applies the members injector before returning
 * the same object; create wraps the two dependencies in a new factory without building a
 * presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ThumbsUpInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ThumbsUpPresenterImpl_Factory implements Factory<ThumbsUpPresenterImpl> {
  private final MembersInjector<ThumbsUpPresenterImpl> thumbsUpPresenterImplMembersInjector;

  /**
   * Asked once for every presenter that get() builds.
   */
  private final Provider<ThumbsUpInteractorImpl> thumbsUpInteractorProvider;

  public ThumbsUpPresenterImpl_Factory(
      MembersInjector<ThumbsUpPresenterImpl> thumbsUpPresenterImplMembersInjector,
      Provider<ThumbsUpInteractorImpl> thumbsUpInteractorProvider) {
    this.thumbsUpPresenterImplMembersInjector = thumbsUpPresenterImplMembersInjector;
    this.thumbsUpInteractorProvider = thumbsUpInteractorProvider;
  }

  @Override
  public ThumbsUpPresenterImpl get() {
    // Construction precedes members injection, so injected members are set on an already
    // constructed presenter.
    return MembersInjectors.injectMembers(
        thumbsUpPresenterImplMembersInjector, new ThumbsUpPresenterImpl(thumbsUpInteractorProvider.get()));
  }

  public static Factory<ThumbsUpPresenterImpl> create(
      MembersInjector<ThumbsUpPresenterImpl> thumbsUpPresenterImplMembersInjector,
      Provider<ThumbsUpInteractorImpl> thumbsUpInteractorProvider) {
    return new ThumbsUpPresenterImpl_Factory(thumbsUpPresenterImplMembersInjector, thumbsUpInteractorProvider);
  }
}
