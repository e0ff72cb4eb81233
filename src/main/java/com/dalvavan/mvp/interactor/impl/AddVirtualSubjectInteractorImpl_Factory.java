/*
 * Provides AddVirtualSubjectInteractorImpl by calling its no-argument constructor, and create()
 * hands back one shared static factory since it keeps no state.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AddVirtualSubjectInteractorImpl_Factory implements Factory<AddVirtualSubjectInteractorImpl> {
  private static final AddVirtualSubjectInteractorImpl_Factory INSTANCE = new AddVirtualSubjectInteractorImpl_Factory();

  @Override
  public AddVirtualSubjectInteractorImpl get() {
    // A new interactor is returned on every call.
    return new AddVirtualSubjectInteractorImpl();
  }

  public static Factory<AddVirtualSubjectInteractorImpl> create() {
    return INSTANCE;
  }
}
