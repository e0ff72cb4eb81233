/*
 * Creates QaDetailPresenterImpl objects for Dagger. get builds a new presenter around an
 * interactor drawn from the provider, lets the members injector fill any injected members, and
 * returns that same instance. create is the static way to assemble the factory from its two
 * dependencies.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.QaDetailInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QaDetailPresenterImpl_Factory implements Factory<QaDetailPresenterImpl> {
  private final MembersInjector<QaDetailPresenterImpl> qaDetailPresenterImplMembersInjector;

  private final Provider<QaDetailInteractorImpl> qaDetailInteractorProvider;

  public QaDetailPresenterImpl_Factory(
      MembersInjector<QaDetailPresenterImpl> qaDetailPresenterImplMembersInjector,
      Provider<QaDetailInteractorImpl> qaDetailInteractorProvider) {
    this.qaDetailPresenterImplMembersInjector = qaDetailPresenterImplMembersInjector;
    this.qaDetailInteractorProvider = qaDetailInteractorProvider;
  }

  @Override
  public QaDetailPresenterImpl get() {
    // A new presenter is constructed on every get call; only the provider's binding decides
    // whether the interactor is shared.
    return MembersInjectors.injectMembers(
        qaDetailPresenterImplMembersInjector, new QaDetailPresenterImpl(qaDetailInteractorProvider.get()));
  }

  public static Factory<QaDetailPresenterImpl> create(
      MembersInjector<QaDetailPresenterImpl> qaDetailPresenterImplMembersInjector,
      Provider<QaDetailInteractorImpl> qaDetailInteractorProvider) {
    return new QaDetailPresenterImpl_Factory(qaDetailPresenterImplMembersInjector, qaDetailInteractorProvider);
  }
}
