/*
 * Dagger factory shared through one static instance. Every call to get() returns a new
 * TextFilterInteractorImpl built without arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class TextFilterInteractorImpl_Factory implements Factory<TextFilterInteractorImpl> {
  private static final TextFilterInteractorImpl_Factory INSTANCE = new TextFilterInteractorImpl_Factory();

  @Override
  public TextFilterInteractorImpl get() {
    return new TextFilterInteractorImpl();
  }

  public static Factory<TextFilterInteractorImpl> create() {
    return INSTANCE;
  }
}
