/*
 * Creates UploadUserHeadImagePresenterImpl instances: each get call takes an interactor from the
 * provider, constructs a fresh presenter with it, runs the members injector over the result and
 * returns that same object. The two dependencies are fixed at construction and held in final
 * fields, and create is a static shortcut for the constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.UploadUserHeadImageInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadUserHeadImagePresenterImpl_Factory
    implements Factory<UploadUserHeadImagePresenterImpl> {
  /**
   * Fills the presenter's injectable members; it runs only after the constructor, so the
   * constructor cannot rely on those members.
   */
  private final MembersInjector<UploadUserHeadImagePresenterImpl>
      uploadUserHeadImagePresenterImplMembersInjector;

  private final Provider<UploadUserHeadImageInteractorImpl> uploadUserHeadImageInteractorProvider;

  public UploadUserHeadImagePresenterImpl_Factory(
      MembersInjector<UploadUserHeadImagePresenterImpl>
          uploadUserHeadImagePresenterImplMembersInjector,
      Provider<UploadUserHeadImageInteractorImpl> uploadUserHeadImageInteractorProvider) {
    this.uploadUserHeadImagePresenterImplMembersInjector =
        uploadUserHeadImagePresenterImplMembersInjector;
    this.uploadUserHeadImageInteractorProvider = uploadUserHeadImageInteractorProvider;
  }

  @Override
  public UploadUserHeadImagePresenterImpl get() {
    // No caching: two get calls yield two distinct presenters.
    return MembersInjectors.injectMembers(
        uploadUserHeadImagePresenterImplMembersInjector,
        new UploadUserHeadImagePresenterImpl(uploadUserHeadImageInteractorProvider.get()));
  }

  public static Factory<UploadUserHeadImagePresenterImpl> create(
      MembersInjector<UploadUserHeadImagePresenterImpl>
          uploadUserHeadImagePresenterImplMembersInjector,
      Provider<UploadUserHeadImageInteractorImpl> uploadUserHeadImageInteractorProvider) {
    return new UploadUserHeadImagePresenterImpl_Factory(
        uploadUserHeadImagePresenterImplMembersInjector, uploadUserHeadImageInteractorProvider);
  }
}
