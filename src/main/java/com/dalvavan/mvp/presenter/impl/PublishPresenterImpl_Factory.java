/*
 * Builds PublishPresenterImpl instances for Dagger. get pulls a PublishInteractorImpl from the
 * provider, passes it to the constructor, then runs the members injector on the new object and
 * returns it. Each get call creates a fresh presenter and asks the provider again, so whether the
 * interactor is shared depends on the provider.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.PublishInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishPresenterImpl_Factory implements Factory<PublishPresenterImpl> {
  /**
   * Applies member injection after construction; the constructor itself receives only the
   * interactor.
   */
  private final MembersInjector<PublishPresenterImpl> publishPresenterImplMembersInjector;

  private final Provider<PublishInteractorImpl> publishInteractorProvider;

  public PublishPresenterImpl_Factory(
      MembersInjector<PublishPresenterImpl> publishPresenterImplMembersInjector,
      Provider<PublishInteractorImpl> publishInteractorProvider) {
    this.publishPresenterImplMembersInjector = publishPresenterImplMembersInjector;
    this.publishInteractorProvider = publishInteractorProvider;
  }

  @Override
  public PublishPresenterImpl get() {
    return MembersInjectors.injectMembers(
        publishPresenterImplMembersInjector,
        new PublishPresenterImpl(publishInteractorProvider.get()));
  }

  /**
   * Static helper that does the same as calling the constructor with these two arguments.
   */
  public static Factory<PublishPresenterImpl> create(
      MembersInjector<PublishPresenterImpl> publishPresenterImplMembersInjector,
      Provider<PublishInteractorImpl> publishInteractorProvider) {
    return new PublishPresenterImpl_Factory(
        publishPresenterImplMembersInjector, publishInteractorProvider);
  }
}
