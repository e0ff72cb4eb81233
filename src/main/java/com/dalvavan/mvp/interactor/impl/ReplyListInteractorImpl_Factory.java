/*
 * create() returns the one static ReplyListInteractorImpl_Factory, and its get() builds a new
 * ReplyListInteractorImpl each time Dagger asks.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ReplyListInteractorImpl_Factory implements Factory<ReplyListInteractorImpl> {
  private static final ReplyListInteractorImpl_Factory INSTANCE = new ReplyListInteractorImpl_Factory();

  @Override
  public ReplyListInteractorImpl get() {
    return new ReplyListInteractorImpl();
  }

  public static Factory<ReplyListInteractorImpl> create() {
    return INSTANCE;
  }
}
