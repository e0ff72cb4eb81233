/*
 * Dagger factory for MessageListInteractorImpl; the single INSTANCE carries no state, and get
 * returns a fresh interactor on each call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class MessageListInteractorImpl_Factory implements Factory<MessageListInteractorImpl> {
  private static final MessageListInteractorImpl_Factory INSTANCE = new MessageListInteractorImpl_Factory();

  @Override
  public MessageListInteractorImpl get() {
    return new MessageListInteractorImpl();
  }

  public static Factory<MessageListInteractorImpl> create() {
    return INSTANCE;
  }
}
