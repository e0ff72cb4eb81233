/*
 * Dagger factory for CommentListPresenterImpl. get() pulls an interactor from its provider, passes
 * it to the presenter's constructor, and then sends the instance through the members injector
 * before returning it. A fresh presenter is built per call. The static create() returns a factory
 * holding the given members injector and provider.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.CommentListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentListPresenterImpl_Factory implements Factory<CommentListPresenterImpl> {
  /**
   * Applied after construction to set the presenter's injected members.
   */
  private final MembersInjector<CommentListPresenterImpl> commentListPresenterImplMembersInjector;

  /**
   * Asked once per get(); whether it reuses an interactor depends on its binding.
   */
  private final Provider<CommentListInteractorImpl> commentListInteractorProvider;

  public CommentListPresenterImpl_Factory(
      MembersInjector<CommentListPresenterImpl> commentListPresenterImplMembersInjector,
      Provider<CommentListInteractorImpl> commentListInteractorProvider) {
    this.commentListPresenterImplMembersInjector = commentListPresenterImplMembersInjector;
    this.commentListInteractorProvider = commentListInteractorProvider;
  }

  @Override
  public CommentListPresenterImpl get() {
    // Members injection needs the constructed instance, so construction runs first.
    return MembersInjectors.injectMembers(
        commentListPresenterImplMembersInjector,
        new CommentListPresenterImpl(commentListInteractorProvider.get()));
  }

  /**
   * Gives the same factory the constructor would build.
   */
  public static Factory<CommentListPresenterImpl> create(
      MembersInjector<CommentListPresenterImpl> commentListPresenterImplMembersInjector,
      Provider<CommentListInteractorImpl> commentListInteractorProvider) {
    return new CommentListPresenterImpl_Factory(
        commentListPresenterImplMembersInjector, commentListInteractorProvider);
  }
}
