/*
 * Supplies GenerateVerificationPresenterImpl instances to Dagger. get() obtains a
 * GenerateVerificationInteractorImpl from its provider, hands it to the presenter constructor, and
 * then runs the members injector over the new object before returning it, so both the constructor
 * argument and the injected members are in place.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.GenerateVerificationInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GenerateVerificationPresenterImpl_Factory implements Factory<GenerateVerificationPresenterImpl> {
  /**
   * Applied to every presenter this factory builds, after construction.
   */
  private final MembersInjector<GenerateVerificationPresenterImpl> generateVerificationPresenterImplMembersInjector;

  /**
   * Asked once per get() call, so each presenter receives whatever instance the provider yields at
   * that moment.
   */
  private final Provider<GenerateVerificationInteractorImpl> generateVerificationInteractorProvider;

  public GenerateVerificationPresenterImpl_Factory(
      MembersInjector<GenerateVerificationPresenterImpl> generateVerificationPresenterImplMembersInjector,
      Provider<GenerateVerificationInteractorImpl> generateVerificationInteractorProvider) {
    this.generateVerificationPresenterImplMembersInjector = generateVerificationPresenterImplMembersInjector;
    this.generateVerificationInteractorProvider = generateVerificationInteractorProvider;
  }

  @Override
  public GenerateVerificationPresenterImpl get() {
    // No caching here: two get() calls give two distinct presenters.
    return MembersInjectors.injectMembers(
        generateVerificationPresenterImplMembersInjector, new GenerateVerificationPresenterImpl(generateVerificationInteractorProvider.get()));
  }

  public static Factory<GenerateVerificationPresenterImpl> create(
      MembersInjector<GenerateVerificationPresenterImpl> generateVerificationPresenterImplMembersInjector,
      Provider<GenerateVerificationInteractorImpl> generateVerificationInteractorProvider) {
    return new GenerateVerificationPresenterImpl_Factory(generateVerificationPresenterImplMembersInjector, generateVerificationInteractorProvider);
  }
}
