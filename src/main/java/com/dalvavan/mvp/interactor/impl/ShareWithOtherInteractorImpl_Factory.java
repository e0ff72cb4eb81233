/*
 * Dagger Factory for ShareWithOtherInteractorImpl: create() returns the shared static INSTANCE,
 * and get() calls the no-argument constructor, so each call returns a new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ShareWithOtherInteractorImpl_Factory implements Factory<ShareWithOtherInteractorImpl> {
  private static final ShareWithOtherInteractorImpl_Factory INSTANCE = new ShareWithOtherInteractorImpl_Factory();

  @Override
  public ShareWithOtherInteractorImpl get() {
    return new ShareWithOtherInteractorImpl();
  }

  public static Factory<ShareWithOtherInteractorImpl> create() {
    return INSTANCE;
  }
}
