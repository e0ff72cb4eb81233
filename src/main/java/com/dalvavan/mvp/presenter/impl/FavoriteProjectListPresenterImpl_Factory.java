/*
 * Dependency-injection factory for FavoriteProjectListPresenterImpl. It keeps a MembersInjector
 * for the presenter and a Provider for its interactor. get() constructs the presenter with an
 * interactor taken from the provider, applies member injection, and returns it. create is a static
 * alternative to the constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.FavoriteProjectListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoriteProjectListPresenterImpl_Factory
    implements Factory<FavoriteProjectListPresenterImpl> {
  private final MembersInjector<FavoriteProjectListPresenterImpl>
      favoriteProjectListPresenterImplMembersInjector;

  private final Provider<FavoriteProjectListInteractorImpl> favoriteProjectListInteractorProvider;

  public FavoriteProjectListPresenterImpl_Factory(
      MembersInjector<FavoriteProjectListPresenterImpl>
          favoriteProjectListPresenterImplMembersInjector,
      Provider<FavoriteProjectListInteractorImpl> favoriteProjectListInteractorProvider) {
    this.favoriteProjectListPresenterImplMembersInjector =
        favoriteProjectListPresenterImplMembersInjector;
    this.favoriteProjectListInteractorProvider = favoriteProjectListInteractorProvider;
  }

  @Override
  public FavoriteProjectListPresenterImpl get() {
    // A new presenter is built on every call. The interactor is fetched from the provider at this
    // point, and member injection runs only after the constructor has finished.
    return MembersInjectors.injectMembers(
        favoriteProjectListPresenterImplMembersInjector,
        new FavoriteProjectListPresenterImpl(favoriteProjectListInteractorProvider.get()));
  }

  /**
   * Stores the arguments in a new factory instance; no provider or injector is invoked here.
   */
  public static Factory<FavoriteProjectListPresenterImpl> create(
      MembersInjector<FavoriteProjectListPresenterImpl>
          favoriteProjectListPresenterImplMembersInjector,
      Provider<FavoriteProjectListInteractorImpl> favoriteProjectListInteractorProvider) {
    return new FavoriteProjectListPresenterImpl_Factory(
        favoriteProjectListPresenterImplMembersInjector, favoriteProjectListInteractorProvider);
  }
}
