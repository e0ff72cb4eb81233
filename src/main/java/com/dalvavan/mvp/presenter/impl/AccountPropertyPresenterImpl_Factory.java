/*
 * Produces AccountPropertyPresenterImpl objects for Dagger by constructing each with an interactor
 * from the provider and then applying the members injector to it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AccountPropertyInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountPropertyPresenterImpl_Factory implements Factory<AccountPropertyPresenterImpl> {
  private final MembersInjector<AccountPropertyPresenterImpl> accountPropertyPresenterImplMembersInjector;

  /**
   * Consulted anew on every get(); whether presenters get a new interactor or a shared one depends
   * on how this provider is scoped.
   */
  private final Provider<AccountPropertyInteractorImpl> accountPropertyInteractorProvider;

  public AccountPropertyPresenterImpl_Factory(
      MembersInjector<AccountPropertyPresenterImpl> accountPropertyPresenterImplMembersInjector,
      Provider<AccountPropertyInteractorImpl> accountPropertyInteractorProvider) {
    this.accountPropertyPresenterImplMembersInjector = accountPropertyPresenterImplMembersInjector;
    this.accountPropertyInteractorProvider = accountPropertyInteractorProvider;
  }

  @Override
  public AccountPropertyPresenterImpl get() {
    // Each call yields a new presenter; the members injector runs only after the constructor has
    // finished.
    return MembersInjectors.injectMembers(
        accountPropertyPresenterImplMembersInjector, new AccountPropertyPresenterImpl(accountPropertyInteractorProvider.get()));
  }

  /**
   * Static counterpart to the constructor, taking the same two arguments in the same order.
   */
  public static Factory<AccountPropertyPresenterImpl> create(
      MembersInjector<AccountPropertyPresenterImpl> accountPropertyPresenterImplMembersInjector,
      Provider<AccountPropertyInteractorImpl> accountPropertyInteractorProvider) {
    return new AccountPropertyPresenterImpl_Factory(accountPropertyPresenterImplMembersInjector, accountPropertyInteractorProvider);
  }
}
