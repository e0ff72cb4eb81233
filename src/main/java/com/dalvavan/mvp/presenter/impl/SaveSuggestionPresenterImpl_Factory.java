/*
 * Supplies SaveSuggestionPresenterImpl to the dependency graph. The constructor or create captures
 * a members injector and an interactor provider. get then builds a new presenter from a newly
 * requested interactor, completes its member injection, and hands back that instance.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SaveSuggestionInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveSuggestionPresenterImpl_Factory implements Factory<SaveSuggestionPresenterImpl> {
  private final MembersInjector<SaveSuggestionPresenterImpl> saveSuggestionPresenterImplMembersInjector;

  /**
   * Typed to the concrete SaveSuggestionInteractorImpl because that is the parameter type of the
   * presenter constructor.
   */
  private final Provider<SaveSuggestionInteractorImpl> saveSuggestionInteractorProvider;

  public SaveSuggestionPresenterImpl_Factory(
      MembersInjector<SaveSuggestionPresenterImpl> saveSuggestionPresenterImplMembersInjector,
      Provider<SaveSuggestionInteractorImpl> saveSuggestionInteractorProvider) {
    this.saveSuggestionPresenterImplMembersInjector = saveSuggestionPresenterImplMembersInjector;
    this.saveSuggestionInteractorProvider = saveSuggestionInteractorProvider;
  }

  @Override
  public SaveSuggestionPresenterImpl get() {
    // Constructor injection comes first and members injection second, so injected members are set
    // on an already constructed presenter.
    return MembersInjectors.injectMembers(
        saveSuggestionPresenterImplMembersInjector, new SaveSuggestionPresenterImpl(saveSuggestionInteractorProvider.get()));
  }

  public static Factory<SaveSuggestionPresenterImpl> create(
      MembersInjector<SaveSuggestionPresenterImpl> saveSuggestionPresenterImplMembersInjector,
      Provider<SaveSuggestionInteractorImpl> saveSuggestionInteractorProvider) {
    return new SaveSuggestionPresenterImpl_Factory(saveSuggestionPresenterImplMembersInjector, saveSuggestionInteractorProvider);
  }
}
