/*
 * Builds MemberShipPresenterImpl objects for Dagger. Each get() takes an interactor from the
 * provider and passes it to the presenter's constructor. It then runs the members injector on the
 * new object and returns it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.MemberShipInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MemberShipPresenterImpl_Factory implements Factory<MemberShipPresenterImpl> {
  /**
   * This injector runs after the constructor, so any injected fields or methods on the presenter
   * are still unset while its constructor body runs.
   */
  private final MembersInjector<MemberShipPresenterImpl> memberShipPresenterImplMembersInjector;

  private final Provider<MemberShipInteractorImpl> memberShipInteractorProvider;

  public MemberShipPresenterImpl_Factory(
      MembersInjector<MemberShipPresenterImpl> memberShipPresenterImplMembersInjector,
      Provider<MemberShipInteractorImpl> memberShipInteractorProvider) {
    this.memberShipPresenterImplMembersInjector = memberShipPresenterImplMembersInjector;
    this.memberShipInteractorProvider = memberShipInteractorProvider;
  }

  @Override
  public MemberShipPresenterImpl get() {
    // Nothing is cached here, so every call builds a new presenter and asks the provider again;
    // whether the interactor is shared depends on how that provider is bound.
    return MembersInjectors.injectMembers(
        memberShipPresenterImplMembersInjector, new MemberShipPresenterImpl(memberShipInteractorProvider.get()));
  }

  public static Factory<MemberShipPresenterImpl> create(
      MembersInjector<MemberShipPresenterImpl> memberShipPresenterImplMembersInjector,
      Provider<MemberShipInteractorImpl> memberShipInteractorProvider) {
    // Static entry point that wraps the two collaborators without calling either one yet.
    return new MemberShipPresenterImpl_Factory(memberShipPresenterImplMembersInjector, memberShipInteractorProvider);
  }
}
