/*
 * Dagger factory reused through a single static instance. Each get() constructs a new
 * TopicListInteractorImpl with no arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class TopicListInteractorImpl_Factory implements Factory<TopicListInteractorImpl> {
  private static final TopicListInteractorImpl_Factory INSTANCE = new TopicListInteractorImpl_Factory();

  @Override
  public TopicListInteractorImpl get() {
    return new TopicListInteractorImpl();
  }

  public static Factory<TopicListInteractorImpl> create() {
    return INSTANCE;
  }
}
