/*
 * Dagger Factory for SendCustomNoticeInteractorImpl: create() returns the single static INSTANCE,
 * and each get() returns a fresh interactor from the no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SendCustomNoticeInteractorImpl_Factory implements Factory<SendCustomNoticeInteractorImpl> {
  private static final SendCustomNoticeInteractorImpl_Factory INSTANCE = new SendCustomNoticeInteractorImpl_Factory();

  @Override
  public SendCustomNoticeInteractorImpl get() {
    return new SendCustomNoticeInteractorImpl();
  }

  public static Factory<SendCustomNoticeInteractorImpl> create() {
    return INSTANCE;
  }
}
