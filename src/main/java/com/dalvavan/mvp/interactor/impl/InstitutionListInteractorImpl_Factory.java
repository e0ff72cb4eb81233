/*
 * Dagger factory that supplies InstitutionListInteractorImpl by calling its no-argument
 * constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class InstitutionListInteractorImpl_Factory implements Factory<InstitutionListInteractorImpl> {
  /**
   * Holds no state, so create() always returns this one static instance.
   */
  private static final InstitutionListInteractorImpl_Factory INSTANCE =
      new InstitutionListInteractorImpl_Factory();

  @Override
  public InstitutionListInteractorImpl get() {
    return new InstitutionListInteractorImpl();
  }

  public static Factory<InstitutionListInteractorImpl> create() {
    return INSTANCE;
  }
}
