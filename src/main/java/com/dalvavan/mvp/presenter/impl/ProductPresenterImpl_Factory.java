/*
 * Supplies ProductPresenterImpl to Dagger. On each get(), a ProductInteractorImpl comes from the
 * provider and is passed into the constructor. The members injector then fills the new presenter
 * before it is returned. No instance is kept between calls.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ProductInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductPresenterImpl_Factory implements Factory<ProductPresenterImpl> {
  /**
   * Applied after construction, so the constructor cannot use anything it injects.
   */
  private final MembersInjector<ProductPresenterImpl> productPresenterImplMembersInjector;

  private final Provider<ProductInteractorImpl> productInteractorProvider;

  public ProductPresenterImpl_Factory(
      MembersInjector<ProductPresenterImpl> productPresenterImplMembersInjector,
      Provider<ProductInteractorImpl> productInteractorProvider) {
    this.productPresenterImplMembersInjector = productPresenterImplMembersInjector;
    this.productInteractorProvider = productInteractorProvider;
  }

  @Override
  public ProductPresenterImpl get() {
    // The interactor provider is consulted each time a presenter is built.
    return MembersInjectors.injectMembers(
        productPresenterImplMembersInjector, new ProductPresenterImpl(productInteractorProvider.get()));
  }

  public static Factory<ProductPresenterImpl> create(
      MembersInjector<ProductPresenterImpl> productPresenterImplMembersInjector,
      Provider<ProductInteractorImpl> productInteractorProvider) {
    // Only stores references; nothing is built until get().
    return new ProductPresenterImpl_Factory(productPresenterImplMembersInjector, productInteractorProvider);
  }
}
