/*
 * Dependency-injection factory for FastMatchTemplatePresenterImpl, combining an interactor
 * Provider with a presenter MembersInjector. Each get() builds a new presenter from the interactor
 * the provider yields at that moment, then passes it through member injection before returning it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.FastMatchTemplateInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FastMatchTemplatePresenterImpl_Factory
    implements Factory<FastMatchTemplatePresenterImpl> {
  private final MembersInjector<FastMatchTemplatePresenterImpl>
      fastMatchTemplatePresenterImplMembersInjector;

  private final Provider<FastMatchTemplateInteractorImpl> fastMatchTemplateInteractorProvider;

  public FastMatchTemplatePresenterImpl_Factory(
      MembersInjector<FastMatchTemplatePresenterImpl> fastMatchTemplatePresenterImplMembersInjector,
      Provider<FastMatchTemplateInteractorImpl> fastMatchTemplateInteractorProvider) {
    this.fastMatchTemplatePresenterImplMembersInjector =
        fastMatchTemplatePresenterImplMembersInjector;
    this.fastMatchTemplateInteractorProvider = fastMatchTemplateInteractorProvider;
  }

  @Override
  public FastMatchTemplatePresenterImpl get() {
    // Constructor injection comes first, then member injection on the same object. The object
    // returned is the one just constructed, not a cached instance.
    return MembersInjectors.injectMembers(
        fastMatchTemplatePresenterImplMembersInjector,
        new FastMatchTemplatePresenterImpl(fastMatchTemplateInteractorProvider.get()));
  }

  /**
   * Static entry point that only stores the injector and provider in a new factory; it does not
   * call either of them.
   */
  public static Factory<FastMatchTemplatePresenterImpl> create(
      MembersInjector<FastMatchTemplatePresenterImpl> fastMatchTemplatePresenterImplMembersInjector,
      Provider<FastMatchTemplateInteractorImpl> fastMatchTemplateInteractorProvider) {
    return new FastMatchTemplatePresenterImpl_Factory(
        fastMatchTemplatePresenterImplMembersInjector, fastMatchTemplateInteractorProvider);
  }
}
