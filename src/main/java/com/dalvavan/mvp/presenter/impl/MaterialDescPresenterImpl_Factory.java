/*
 * Produces MaterialDescPresenterImpl instances for Dagger. Each get() takes a
 * MaterialDescListInteractorImpl from the provider, builds the presenter around it, runs the
 * members injector on the result and returns it. No instance is kept, so callers always get a
 * fresh presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.MaterialDescListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MaterialDescPresenterImpl_Factory
    implements Factory<MaterialDescPresenterImpl> {
  /**
   * Applies injected fields and methods after the constructor has run.
   */
  private final MembersInjector<MaterialDescPresenterImpl> materialDescPresenterImplMembersInjector;

  private final Provider<MaterialDescListInteractorImpl> materialDescInteractorProvider;

  public MaterialDescPresenterImpl_Factory(
      MembersInjector<MaterialDescPresenterImpl> materialDescPresenterImplMembersInjector,
      Provider<MaterialDescListInteractorImpl> materialDescInteractorProvider) {
    this.materialDescPresenterImplMembersInjector = materialDescPresenterImplMembersInjector;
    this.materialDescInteractorProvider = materialDescInteractorProvider;
  }

  @Override
  public MaterialDescPresenterImpl get() {
    return MembersInjectors.injectMembers(
        materialDescPresenterImplMembersInjector,
        new MaterialDescPresenterImpl(materialDescInteractorProvider.get()));
  }

  /**
   * Static helper that just stores both arguments in a new factory; no presenter is built until
   * get().
   */
  public static Factory<MaterialDescPresenterImpl> create(
      MembersInjector<MaterialDescPresenterImpl> materialDescPresenterImplMembersInjector,
      Provider<MaterialDescListInteractorImpl> materialDescInteractorProvider) {
    return new MaterialDescPresenterImpl_Factory(
        materialDescPresenterImplMembersInjector, materialDescInteractorProvider);
  }
}
