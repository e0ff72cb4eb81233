/*
 * Dagger factory that supplies ChatMessageListInteractorImpl through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ChatMessageListInteractorImpl_Factory implements Factory<ChatMessageListInteractorImpl> {
  private static final ChatMessageListInteractorImpl_Factory INSTANCE = new ChatMessageListInteractorImpl_Factory();

  @Override
  public ChatMessageListInteractorImpl get() {
    // Each call builds a fresh interactor; nothing is cached here.
    return new ChatMessageListInteractorImpl();
  }

  public static Factory<ChatMessageListInteractorImpl> create() {
    return INSTANCE;
  }
}
