/*
 * Dagger factory for DocConfigDetailPresenterImpl. get() takes a DocConfigDetailInteractorImpl
 * from the provider and constructs a new presenter with it. It then applies member injection and
 * returns the presenter. Each call produces a separate presenter instance.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.DocConfigDetailInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DocConfigDetailPresenterImpl_Factory implements Factory<DocConfigDetailPresenterImpl> {
  private final MembersInjector<DocConfigDetailPresenterImpl> docConfigDetailPresenterImplMembersInjector;

  /**
   * Provides the presenter's constructor argument; it is queried once for each get().
   */
  private final Provider<DocConfigDetailInteractorImpl> docConfigDetailInteractorProvider;

  public DocConfigDetailPresenterImpl_Factory(
      MembersInjector<DocConfigDetailPresenterImpl> docConfigDetailPresenterImplMembersInjector,
      Provider<DocConfigDetailInteractorImpl> docConfigDetailInteractorProvider) {
    this.docConfigDetailPresenterImplMembersInjector = docConfigDetailPresenterImplMembersInjector;
    this.docConfigDetailInteractorProvider = docConfigDetailInteractorProvider;
  }

  @Override
  public DocConfigDetailPresenterImpl get() {
    // injectMembers returns the object it was given, so the injected presenter is returned
    // directly.
    return MembersInjectors.injectMembers(
        docConfigDetailPresenterImplMembersInjector, new DocConfigDetailPresenterImpl(docConfigDetailInteractorProvider.get()));
  }

  public static Factory<DocConfigDetailPresenterImpl> create(
      MembersInjector<DocConfigDetailPresenterImpl> docConfigDetailPresenterImplMembersInjector,
      Provider<DocConfigDetailInteractorImpl> docConfigDetailInteractorProvider) {
    // Static creation method with the same result as the public constructor.
    return new DocConfigDetailPresenterImpl_Factory(docConfigDetailPresenterImplMembersInjector, docConfigDetailInteractorProvider);
  }
}
