/*
 * Factory that produces ShareWithOtherPresenterImpl for the dependency graph. It keeps two final
 * collaborators, a members injector and an interactor provider, and get combines them. A new
 * presenter is constructed around the provided interactor, member injection is applied to it, and
 * the same object is returned. create returns a new factory built from both.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ShareWithOtherInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShareWithOtherPresenterImpl_Factory implements Factory<ShareWithOtherPresenterImpl> {
  private final MembersInjector<ShareWithOtherPresenterImpl> shareWithOtherPresenterImplMembersInjector;

  private final Provider<ShareWithOtherInteractorImpl> shareWithOtherInteractorProvider;

  public ShareWithOtherPresenterImpl_Factory(
      MembersInjector<ShareWithOtherPresenterImpl> shareWithOtherPresenterImplMembersInjector,
      Provider<ShareWithOtherInteractorImpl> shareWithOtherInteractorProvider) {
    this.shareWithOtherPresenterImplMembersInjector = shareWithOtherPresenterImplMembersInjector;
    this.shareWithOtherInteractorProvider = shareWithOtherInteractorProvider;
  }

  @Override
  public ShareWithOtherPresenterImpl get() {
    // Nothing is cached here, so two get calls give two separate presenters.
    return MembersInjectors.injectMembers(
        shareWithOtherPresenterImplMembersInjector, new ShareWithOtherPresenterImpl(shareWithOtherInteractorProvider.get()));
  }

  public static Factory<ShareWithOtherPresenterImpl> create(
      MembersInjector<ShareWithOtherPresenterImpl> shareWithOtherPresenterImplMembersInjector,
      Provider<ShareWithOtherInteractorImpl> shareWithOtherInteractorProvider) {
    return new ShareWithOtherPresenterImpl_Factory(shareWithOtherPresenterImplMembersInjector, shareWithOtherInteractorProvider);
  }
}
