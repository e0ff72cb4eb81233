/*
 * Dagger factory that keeps one static instance returned by create(). Each get() produces a fresh
 * TranslationInteractorImpl built with no arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class TranslationInteractorImpl_Factory implements Factory<TranslationInteractorImpl> {
  private static final TranslationInteractorImpl_Factory INSTANCE = new TranslationInteractorImpl_Factory();

  @Override
  public TranslationInteractorImpl get() {
    return new TranslationInteractorImpl();
  }

  public static Factory<TranslationInteractorImpl> create() {
    return INSTANCE;
  }
}
