package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class TextDetailInteractorImpl_Factory implements Factory<TextDetailInteractorImpl> {
  /**
   * Stateless, so one instance is shared; get() creates a new interactor each call.
   */
  private static final TextDetailInteractorImpl_Factory INSTANCE = new TextDetailInteractorImpl_Factory();

  @Override
  public TextDetailInteractorImpl get() {
    return new TextDetailInteractorImpl();
  }

  public static Factory<TextDetailInteractorImpl> create() {
    return INSTANCE;
  }
}
