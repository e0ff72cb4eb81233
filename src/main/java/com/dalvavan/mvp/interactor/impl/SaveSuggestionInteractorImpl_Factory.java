/*
 * Dagger Factory for SaveSuggestionInteractorImpl: the static INSTANCE is returned by create(),
 * and every get() call constructs a new interactor, which needs no dependencies.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SaveSuggestionInteractorImpl_Factory implements Factory<SaveSuggestionInteractorImpl> {
  private static final SaveSuggestionInteractorImpl_Factory INSTANCE = new SaveSuggestionInteractorImpl_Factory();

  @Override
  public SaveSuggestionInteractorImpl get() {
    return new SaveSuggestionInteractorImpl();
  }

  public static Factory<SaveSuggestionInteractorImpl> create() {
    return INSTANCE;
  }
}
