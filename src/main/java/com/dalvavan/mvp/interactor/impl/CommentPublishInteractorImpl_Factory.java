/*
 * Dagger factory that builds CommentPublishInteractorImpl with its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class CommentPublishInteractorImpl_Factory implements Factory<CommentPublishInteractorImpl> {
  /**
   * The factory itself has no state, so create() always hands out this single object.
   */
  private static final CommentPublishInteractorImpl_Factory INSTANCE = new CommentPublishInteractorImpl_Factory();

  @Override
  public CommentPublishInteractorImpl get() {
    return new CommentPublishInteractorImpl();
  }

  public static Factory<CommentPublishInteractorImpl> create() {
    return INSTANCE;
  }
}
