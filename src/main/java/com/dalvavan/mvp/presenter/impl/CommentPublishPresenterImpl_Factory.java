/*
 * Dagger factory for CommentPublishPresenterImpl. get() obtains an interactor from the provider,
 * constructs the presenter with it, then has the members injector fill the remaining injection
 * points and returns the presenter. Each call yields a new presenter instance. create() is a
 * static helper that builds this factory from the members injector and the interactor provider.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.CommentPublishInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentPublishPresenterImpl_Factory implements Factory<CommentPublishPresenterImpl> {
  /**
   * Used on every new presenter to finish field and method injection.
   */
  private final MembersInjector<CommentPublishPresenterImpl> commentPublishPresenterImplMembersInjector;

  /**
   * Called once per get(); the provider's binding decides whether the interactor is shared.
   */
  private final Provider<CommentPublishInteractorImpl> commentPublishInteractorProvider;

  public CommentPublishPresenterImpl_Factory(
      MembersInjector<CommentPublishPresenterImpl> commentPublishPresenterImplMembersInjector,
      Provider<CommentPublishInteractorImpl> commentPublishInteractorProvider) {
    this.commentPublishPresenterImplMembersInjector = commentPublishPresenterImplMembersInjector;
    this.commentPublishInteractorProvider = commentPublishInteractorProvider;
  }

  @Override
  public CommentPublishPresenterImpl get() {
    // Construction must precede members injection, because the injector works on an existing
    // object.
    return MembersInjectors.injectMembers(
        commentPublishPresenterImplMembersInjector,
        new CommentPublishPresenterImpl(commentPublishInteractorProvider.get()));
  }

  /**
   * Returns the same factory the public constructor would build.
   */
  public static Factory<CommentPublishPresenterImpl> create(
      MembersInjector<CommentPublishPresenterImpl> commentPublishPresenterImplMembersInjector,
      Provider<CommentPublishInteractorImpl> commentPublishInteractorProvider) {
    return new CommentPublishPresenterImpl_Factory(
        commentPublishPresenterImplMembersInjector, commentPublishInteractorProvider);
  }
}
