/*
 * Dagger factory for GenerateVerificationInteractorImpl. create() always returns the same factory,
 * and every get() call builds a new interactor with no arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class GenerateVerificationInteractorImpl_Factory implements Factory<GenerateVerificationInteractorImpl> {
  private static final GenerateVerificationInteractorImpl_Factory INSTANCE = new GenerateVerificationInteractorImpl_Factory();

  @Override
  public GenerateVerificationInteractorImpl get() {
    return new GenerateVerificationInteractorImpl();
  }

  public static Factory<GenerateVerificationInteractorImpl> create() {
    return INSTANCE;
  }
}
