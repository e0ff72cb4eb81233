/*
 * A Dagger Factory for ArticleInteractorImpl; the single INSTANCE is shared, while get() creates a
 * new interactor on every call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ArticleInteractorImpl_Factory implements Factory<ArticleInteractorImpl> {
  private static final ArticleInteractorImpl_Factory INSTANCE = new ArticleInteractorImpl_Factory();

  @Override
  public ArticleInteractorImpl get() {
    return new ArticleInteractorImpl();
  }

  public static Factory<ArticleInteractorImpl> create() {
    return INSTANCE;
  }
}
