/*
 * Supplies MessageListPresenterImpl to Dagger. Each get() takes a MessageListInteractorImpl from
 * the provider, constructs the presenter with it, and then lets the members injector fill its
 * injectable members before returning it. Nothing is kept between calls.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.MessageListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageListPresenterImpl_Factory implements Factory<MessageListPresenterImpl> {
  /**
   * Applied after construction, so any members it fills are unavailable inside the presenter's
   * constructor.
   */
  private final MembersInjector<MessageListPresenterImpl> messageListPresenterImplMembersInjector;

  private final Provider<MessageListInteractorImpl> messageListInteractorProvider;

  public MessageListPresenterImpl_Factory(
      MembersInjector<MessageListPresenterImpl> messageListPresenterImplMembersInjector,
      Provider<MessageListInteractorImpl> messageListInteractorProvider) {
    this.messageListPresenterImplMembersInjector = messageListPresenterImplMembersInjector;
    this.messageListInteractorProvider = messageListInteractorProvider;
  }

  @Override
  public MessageListPresenterImpl get() {
    // Provider.get() runs on every call, so two presenters share an interactor only if that
    // provider returns the same object.
    return MembersInjectors.injectMembers(
        messageListPresenterImplMembersInjector, new MessageListPresenterImpl(messageListInteractorProvider.get()));
  }

  public static Factory<MessageListPresenterImpl> create(
      MembersInjector<MessageListPresenterImpl> messageListPresenterImplMembersInjector,
      Provider<MessageListInteractorImpl> messageListInteractorProvider) {
    // Wraps the two dependencies without resolving them; they are resolved lazily on each get().
    return new MessageListPresenterImpl_Factory(messageListPresenterImplMembersInjector, messageListInteractorProvider);
  }
}
