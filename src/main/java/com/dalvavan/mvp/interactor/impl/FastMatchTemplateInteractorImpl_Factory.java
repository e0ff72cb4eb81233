/*
 * Dagger factory for FastMatchTemplateInteractorImpl: create() always returns a single shared
 * factory instance, while each get() call produces a newly constructed interactor with no
 * arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FastMatchTemplateInteractorImpl_Factory implements Factory<FastMatchTemplateInteractorImpl> {
  private static final FastMatchTemplateInteractorImpl_Factory INSTANCE =
      new FastMatchTemplateInteractorImpl_Factory();

  @Override
  public FastMatchTemplateInteractorImpl get() {
    return new FastMatchTemplateInteractorImpl();
  }

  public static Factory<FastMatchTemplateInteractorImpl> create() {
    return INSTANCE;
  }
}
