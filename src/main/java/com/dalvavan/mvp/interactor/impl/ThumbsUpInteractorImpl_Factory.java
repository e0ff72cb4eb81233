/*
 * Dagger factory exposing one shared instance through create(). Its get() creates a new
 * ThumbsUpInteractorImpl on every call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ThumbsUpInteractorImpl_Factory implements Factory<ThumbsUpInteractorImpl> {
  private static final ThumbsUpInteractorImpl_Factory INSTANCE = new ThumbsUpInteractorImpl_Factory();

  @Override
  public ThumbsUpInteractorImpl get() {
    return new ThumbsUpInteractorImpl();
  }

  public static Factory<ThumbsUpInteractorImpl> create() {
    return INSTANCE;
  }
}
