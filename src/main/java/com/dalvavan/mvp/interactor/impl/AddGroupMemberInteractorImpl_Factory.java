/*
 * Creates AddGroupMemberInteractorImpl through its no-argument constructor; the factory is
 * stateless, so create() always returns the same INSTANCE.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AddGroupMemberInteractorImpl_Factory implements Factory<AddGroupMemberInteractorImpl> {
  private static final AddGroupMemberInteractorImpl_Factory INSTANCE = new AddGroupMemberInteractorImpl_Factory();

  @Override
  public AddGroupMemberInteractorImpl get() {
    // Each get() yields a new interactor.
    return new AddGroupMemberInteractorImpl();
  }

  public static Factory<AddGroupMemberInteractorImpl> create() {
    return INSTANCE;
  }
}
