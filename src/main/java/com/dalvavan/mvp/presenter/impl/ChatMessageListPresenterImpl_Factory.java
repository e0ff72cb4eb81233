/*
 * Dagger factory for ChatMessageListPresenterImpl. get() draws an interactor from the provider,
 * constructs the presenter with it, and then passes that instance through the members injector
 * before returning it. Every call produces a new presenter. create() is a static helper that
 * returns a factory holding the given injector and provider.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ChatMessageListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatMessageListPresenterImpl_Factory implements Factory<ChatMessageListPresenterImpl> {
  /**
   * Applied to each newly built presenter to fill its injected fields and methods.
   */
  private final MembersInjector<ChatMessageListPresenterImpl> chatMessageListPresenterImplMembersInjector;

  /**
   * Queried on every get(); sharing of the interactor depends on how this provider is bound.
   */
  private final Provider<ChatMessageListInteractorImpl> chatMessageListInteractorProvider;

  public ChatMessageListPresenterImpl_Factory(
      MembersInjector<ChatMessageListPresenterImpl> chatMessageListPresenterImplMembersInjector,
      Provider<ChatMessageListInteractorImpl> chatMessageListInteractorProvider) {
    this.chatMessageListPresenterImplMembersInjector = chatMessageListPresenterImplMembersInjector;
    this.chatMessageListInteractorProvider = chatMessageListInteractorProvider;
  }

  @Override
  public ChatMessageListPresenterImpl get() {
    // Constructor injection must come first, because members injection works on an instance that
    // already exists.
    return MembersInjectors.injectMembers(
        chatMessageListPresenterImplMembersInjector,
        new ChatMessageListPresenterImpl(chatMessageListInteractorProvider.get()));
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static Factory<ChatMessageListPresenterImpl> create(
      MembersInjector<ChatMessageListPresenterImpl> chatMessageListPresenterImplMembersInjector,
      Provider<ChatMessageListInteractorImpl> chatMessageListInteractorProvider) {
    return new ChatMessageListPresenterImpl_Factory(
        chatMessageListPresenterImplMembersInjector, chatMessageListInteractorProvider);
  }
}
