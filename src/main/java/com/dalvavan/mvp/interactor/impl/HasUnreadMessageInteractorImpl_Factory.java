/*
 * Dagger factory producing HasUnreadMessageInteractorImpl with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class HasUnreadMessageInteractorImpl_Factory implements Factory<HasUnreadMessageInteractorImpl> {
  /**
   * Holds no state, so one shared instance is returned by create().
   */
  private static final HasUnreadMessageInteractorImpl_Factory INSTANCE =
      new HasUnreadMessageInteractorImpl_Factory();

  @Override
  public HasUnreadMessageInteractorImpl get() {
    return new HasUnreadMessageInteractorImpl();
  }

  public static Factory<HasUnreadMessageInteractorImpl> create() {
    return INSTANCE;
  }
}
