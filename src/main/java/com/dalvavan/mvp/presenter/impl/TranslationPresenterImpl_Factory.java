/*
 * Supplies TranslationPresenterImpl objects. Each get() takes a TranslationInteractorImpl from the
 * provider, passes it to the presenter's constructor, applies the members injector to the new
 * presenter and returns it; create returns a new factory over the two dependencies.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.TranslationInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TranslationPresenterImpl_Factory implements Factory<TranslationPresenterImpl> {
  private final MembersInjector<TranslationPresenterImpl> translationPresenterImplMembersInjector;

  /**
   * Asked once per presenter built by get().
   */
  private final Provider<TranslationInteractorImpl> translationInteractorProvider;

  public TranslationPresenterImpl_Factory(
      MembersInjector<TranslationPresenterImpl> translationPresenterImplMembersInjector,
      Provider<TranslationInteractorImpl> translationInteractorProvider) {
    this.translationPresenterImplMembersInjector = translationPresenterImplMembersInjector;
    this.translationInteractorProvider = translationInteractorProvider;
  }

  @Override
  public TranslationPresenterImpl get() {
    // Constructor injection first, members injection second, on the same instance that is
    // returned.
    return MembersInjectors.injectMembers(
        translationPresenterImplMembersInjector, new TranslationPresenterImpl(translationInteractorProvider.get()));
  }

  public static Factory<TranslationPresenterImpl> create(
      MembersInjector<TranslationPresenterImpl> translationPresenterImplMembersInjector,
      Provider<TranslationInteractorImpl> translationInteractorProvider) {
    // No presenter exists until get() runs.
    return new TranslationPresenterImpl_Factory(translationPresenterImplMembersInjector, translationInteractorProvider);
  }
}
