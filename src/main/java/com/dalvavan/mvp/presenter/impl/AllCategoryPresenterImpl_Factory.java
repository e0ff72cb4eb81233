/*
 * Builds AllCategoryPresenterImpl for Dagger: get() obtains an interactor, constructs the
 * presenter with it and returns the presenter after members injection.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AllCategoryInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllCategoryPresenterImpl_Factory implements Factory<AllCategoryPresenterImpl> {
  /**
   * Applied to every presenter this factory creates, and only after its constructor has run.
   */
  private final MembersInjector<AllCategoryPresenterImpl> allCategoryPresenterImplMembersInjector;

  private final Provider<AllCategoryInteractorImpl> allCategoryInteractorProvider;

  public AllCategoryPresenterImpl_Factory(
      MembersInjector<AllCategoryPresenterImpl> allCategoryPresenterImplMembersInjector,
      Provider<AllCategoryInteractorImpl> allCategoryInteractorProvider) {
    this.allCategoryPresenterImplMembersInjector = allCategoryPresenterImplMembersInjector;
    this.allCategoryInteractorProvider = allCategoryInteractorProvider;
  }

  @Override
  public AllCategoryPresenterImpl get() {
    // A new presenter results from each call, so sharing one instance has to come from scoping
    // around this factory.
    return MembersInjectors.injectMembers(
        allCategoryPresenterImplMembersInjector, new AllCategoryPresenterImpl(allCategoryInteractorProvider.get()));
  }

  /**
   * Wraps the dependencies without resolving them.
   */
  public static Factory<AllCategoryPresenterImpl> create(
      MembersInjector<AllCategoryPresenterImpl> allCategoryPresenterImplMembersInjector,
      Provider<AllCategoryInteractorImpl> allCategoryInteractorProvider) {
    return new AllCategoryPresenterImpl_Factory(allCategoryPresenterImplMembersInjector, allCategoryInteractorProvider);
  }
}
