/*
 * Dagger factory producing CommentListInteractorImpl through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CommentListInteractorImpl_Factory implements Factory<CommentListInteractorImpl> {
  private static final CommentListInteractorImpl_Factory INSTANCE = new CommentListInteractorImpl_Factory();

  @Override
  public CommentListInteractorImpl get() {
    // Nothing is cached, so each call returns a new interactor.
    return new CommentListInteractorImpl();
  }

  public static Factory<CommentListInteractorImpl> create() {
    return INSTANCE;
  }
}
