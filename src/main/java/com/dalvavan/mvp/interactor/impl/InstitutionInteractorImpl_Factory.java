/*
 * Dagger factory producing InstitutionInteractorImpl with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class InstitutionInteractorImpl_Factory implements Factory<InstitutionInteractorImpl> {
  private static final InstitutionInteractorImpl_Factory INSTANCE =
      new InstitutionInteractorImpl_Factory();

  @Override
  public InstitutionInteractorImpl get() {
    // A new interactor is returned on every call.
    return new InstitutionInteractorImpl();
  }

  public static Factory<InstitutionInteractorImpl> create() {
    return INSTANCE;
  }
}
