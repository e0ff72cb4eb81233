/*
 * Builds CategoryListPresenterImpl for Dagger by constructing it with an interactor from the
 * provider and then running members injection.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.CategoryListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryListPresenterImpl_Factory implements Factory<CategoryListPresenterImpl> {
  /**
   * Runs on each new presenter after its constructor, via MembersInjectors.injectMembers.
   */
  private final MembersInjector<CategoryListPresenterImpl> categoryListPresenterImplMembersInjector;

  /**
   * Resolved once per get(), never when the factory is created.
   */
  private final Provider<CategoryListInteractorImpl> categoryListInteractorProvider;

  public CategoryListPresenterImpl_Factory(
      MembersInjector<CategoryListPresenterImpl> categoryListPresenterImplMembersInjector,
      Provider<CategoryListInteractorImpl> categoryListInteractorProvider) {
    this.categoryListPresenterImplMembersInjector = categoryListPresenterImplMembersInjector;
    this.categoryListInteractorProvider = categoryListInteractorProvider;
  }

  @Override
  public CategoryListPresenterImpl get() {
    // Returns the very presenter it constructed, after injection; each call makes a new one.
    return MembersInjectors.injectMembers(
        categoryListPresenterImplMembersInjector, new CategoryListPresenterImpl(categoryListInteractorProvider.get()));
  }

  /**
   * Static creator taking the same arguments as the constructor, in the same order.
   */
  public static Factory<CategoryListPresenterImpl> create(
      MembersInjector<CategoryListPresenterImpl> categoryListPresenterImplMembersInjector,
      Provider<CategoryListInteractorImpl> categoryListInteractorProvider) {
    return new CategoryListPresenterImpl_Factory(categoryListPresenterImplMembersInjector, categoryListInteractorProvider);
  }
}
