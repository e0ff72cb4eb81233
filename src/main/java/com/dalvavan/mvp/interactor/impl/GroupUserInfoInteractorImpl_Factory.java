/*
 * Dagger factory that supplies GroupUserInfoInteractorImpl by calling its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class GroupUserInfoInteractorImpl_Factory implements Factory<GroupUserInfoInteractorImpl> {
  private static final GroupUserInfoInteractorImpl_Factory INSTANCE =
      new GroupUserInfoInteractorImpl_Factory();

  @Override
  public GroupUserInfoInteractorImpl get() {
    // Each get() returns a new object, so separate injections get separate interactors.
    return new GroupUserInfoInteractorImpl();
  }

  public static Factory<GroupUserInfoInteractorImpl> create() {
    return INSTANCE;
  }
}
