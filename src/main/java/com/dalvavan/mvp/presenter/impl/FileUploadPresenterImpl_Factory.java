/*
 * Dagger factory for FileUploadPresenterImpl. get() constructs a presenter with a
 * FileUploadInteractorImpl from the provider, then passes it through the members injector before
 * returning it. A new presenter is created on every call. Whether the interactor is shared depends
 * on its binding.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.FileUploadInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FileUploadPresenterImpl_Factory implements Factory<FileUploadPresenterImpl> {
  /**
   * Injects member-level dependencies into each presenter after its constructor has run.
   */
  private final MembersInjector<FileUploadPresenterImpl> fileUploadPresenterImplMembersInjector;

  /**
   * Supplies the interactor the presenter's constructor requires; it is queried once per get().
   */
  private final Provider<FileUploadInteractorImpl> fileUploadInteractorProvider;

  public FileUploadPresenterImpl_Factory(
      MembersInjector<FileUploadPresenterImpl> fileUploadPresenterImplMembersInjector,
      Provider<FileUploadInteractorImpl> fileUploadInteractorProvider) {
    this.fileUploadPresenterImplMembersInjector = fileUploadPresenterImplMembersInjector;
    this.fileUploadInteractorProvider = fileUploadInteractorProvider;
  }

  @Override
  public FileUploadPresenterImpl get() {
    // injectMembers returns the instance it injected, so this expression constructs, injects and
    // returns the presenter.
    return MembersInjectors.injectMembers(
        fileUploadPresenterImplMembersInjector, new FileUploadPresenterImpl(fileUploadInteractorProvider.get()));
  }

  public static Factory<FileUploadPresenterImpl> create(
      MembersInjector<FileUploadPresenterImpl> fileUploadPresenterImplMembersInjector,
      Provider<FileUploadInteractorImpl> fileUploadInteractorProvider) {
    // Static creation method that produces the same factory as the constructor.
    return new FileUploadPresenterImpl_Factory(fileUploadPresenterImplMembersInjector, fileUploadInteractorProvider);
  }
}
