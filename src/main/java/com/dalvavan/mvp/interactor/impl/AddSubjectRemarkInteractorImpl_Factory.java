/*
 * Provides AddSubjectRemarkInteractorImpl by calling its no-argument constructor, and one static
 * factory object is shared through create().
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AddSubjectRemarkInteractorImpl_Factory implements Factory<AddSubjectRemarkInteractorImpl> {
  private static final AddSubjectRemarkInteractorImpl_Factory INSTANCE = new AddSubjectRemarkInteractorImpl_Factory();

  @Override
  public AddSubjectRemarkInteractorImpl get() {
    // No caching: each call constructs a new object.
    return new AddSubjectRemarkInteractorImpl();
  }

  public static Factory<AddSubjectRemarkInteractorImpl> create() {
    return INSTANCE;
  }
}
