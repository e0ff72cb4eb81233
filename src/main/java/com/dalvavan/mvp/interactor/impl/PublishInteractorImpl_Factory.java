/*
 * A Dagger factory whose create() returns a single static instance, while get() makes a new
 * PublishInteractorImpl on each call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PublishInteractorImpl_Factory implements Factory<PublishInteractorImpl> {
  private static final PublishInteractorImpl_Factory INSTANCE = new PublishInteractorImpl_Factory();

  @Override
  public PublishInteractorImpl get() {
    return new PublishInteractorImpl();
  }

  public static Factory<PublishInteractorImpl> create() {
    return INSTANCE;
  }
}
