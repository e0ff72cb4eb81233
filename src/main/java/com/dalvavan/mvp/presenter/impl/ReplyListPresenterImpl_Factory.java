/*
 * Hands out ReplyListPresenterImpl instances. get asks the provider for a ReplyListInteractorImpl,
 * builds a presenter around it, then passes it through the members injector and returns that same
 * object. The factory holds only the injector and the provider, both set once in the constructor
 * and never reassigned.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ReplyListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReplyListPresenterImpl_Factory implements Factory<ReplyListPresenterImpl> {
  private final MembersInjector<ReplyListPresenterImpl> replyListPresenterImplMembersInjector;

  /**
   * Queried anew on each get call.
   */
  private final Provider<ReplyListInteractorImpl> replyListInteractorProvider;

  public ReplyListPresenterImpl_Factory(
      MembersInjector<ReplyListPresenterImpl> replyListPresenterImplMembersInjector,
      Provider<ReplyListInteractorImpl> replyListInteractorProvider) {
    this.replyListPresenterImplMembersInjector = replyListPresenterImplMembersInjector;
    this.replyListInteractorProvider = replyListInteractorProvider;
  }

  @Override
  public ReplyListPresenterImpl get() {
    return MembersInjectors.injectMembers(
        replyListPresenterImplMembersInjector,
        new ReplyListPresenterImpl(replyListInteractorProvider.get()));
  }

  /**
   * Static creator that wraps the constructor with the same two arguments.
   */
  public static Factory<ReplyListPresenterImpl> create(
      MembersInjector<ReplyListPresenterImpl> replyListPresenterImplMembersInjector,
      Provider<ReplyListInteractorImpl> replyListInteractorProvider) {
    return new ReplyListPresenterImpl_Factory(
        replyListPresenterImplMembersInjector, replyListInteractorProvider);
  }
}
