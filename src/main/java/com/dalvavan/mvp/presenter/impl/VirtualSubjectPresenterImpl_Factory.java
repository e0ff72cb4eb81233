/*
 * Factory for VirtualSubjectPresenterImpl: get builds a presenter around an interactor from the
 * provider and then applies the members injector, returning the injected instance. Every call
 * creates a new presenter, and create wraps the members injector and provider in a new factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.VirtualSubjectInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VirtualSubjectPresenterImpl_Factory
    implements Factory<VirtualSubjectPresenterImpl> {
  private final MembersInjector<VirtualSubjectPresenterImpl>
      virtualSubjectPresenterImplMembersInjector;

  /**
   * Queried once per get call for the constructor argument, so each presenter gets whatever the
   * provider returns at that moment.
   */
  private final Provider<VirtualSubjectInteractorImpl> virtualSubjectInteractorProvider;

  public VirtualSubjectPresenterImpl_Factory(
      MembersInjector<VirtualSubjectPresenterImpl> virtualSubjectPresenterImplMembersInjector,
      Provider<VirtualSubjectInteractorImpl> virtualSubjectInteractorProvider) {
    this.virtualSubjectPresenterImplMembersInjector = virtualSubjectPresenterImplMembersInjector;
    this.virtualSubjectInteractorProvider = virtualSubjectInteractorProvider;
  }

  @Override
  public VirtualSubjectPresenterImpl get() {
    // Member injection runs on the fully constructed presenter, so the constructor sees only the
    // interactor.
    return MembersInjectors.injectMembers(
        virtualSubjectPresenterImplMembersInjector,
        new VirtualSubjectPresenterImpl(virtualSubjectInteractorProvider.get()));
  }

  public static Factory<VirtualSubjectPresenterImpl> create(
      MembersInjector<VirtualSubjectPresenterImpl> virtualSubjectPresenterImplMembersInjector,
      Provider<VirtualSubjectInteractorImpl> virtualSubjectInteractorProvider) {
    return new VirtualSubjectPresenterImpl_Factory(
        virtualSubjectPresenterImplMembersInjector, virtualSubjectInteractorProvider);
  }
}
