/*
 * Gives Dagger NoticeInteractorImpl instances, one new object for each get, from a single factory
 * returned by create.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class NoticeInteractorImpl_Factory implements Factory<NoticeInteractorImpl> {
  private static final NoticeInteractorImpl_Factory INSTANCE = new NoticeInteractorImpl_Factory();

  @Override
  public NoticeInteractorImpl get() {
    return new NoticeInteractorImpl();
  }

  public static Factory<NoticeInteractorImpl> create() {
    return INSTANCE;
  }
}
