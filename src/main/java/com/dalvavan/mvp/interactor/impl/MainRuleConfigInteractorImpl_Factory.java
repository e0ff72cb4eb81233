/*
 * Supplies MainRuleConfigInteractorImpl to Dagger: create returns one shared factory, since it
 * holds no state, and each get call builds a new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class MainRuleConfigInteractorImpl_Factory implements Factory<MainRuleConfigInteractorImpl> {
  private static final MainRuleConfigInteractorImpl_Factory INSTANCE = new MainRuleConfigInteractorImpl_Factory();

  @Override
  public MainRuleConfigInteractorImpl get() {
    return new MainRuleConfigInteractorImpl();
  }

  public static Factory<MainRuleConfigInteractorImpl> create() {
    return INSTANCE;
  }
}
