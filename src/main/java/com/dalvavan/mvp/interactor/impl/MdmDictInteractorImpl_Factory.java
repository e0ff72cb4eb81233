/*
 * Lets Dagger obtain MdmDictInteractorImpl: one shared factory from create, and a newly
 * constructed interactor from each get.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class MdmDictInteractorImpl_Factory implements Factory<MdmDictInteractorImpl> {
  private static final MdmDictInteractorImpl_Factory INSTANCE = new MdmDictInteractorImpl_Factory();

  @Override
  public MdmDictInteractorImpl get() {
    return new MdmDictInteractorImpl();
  }

  public static Factory<MdmDictInteractorImpl> create() {
    return INSTANCE;
  }
}
