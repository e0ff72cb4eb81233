/*
 * Dagger factory for FileUploadInteractorImpl. create() returns a single shared factory, and every
 * get() builds a new interactor with no arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class FileUploadInteractorImpl_Factory implements Factory<FileUploadInteractorImpl> {
  private static final FileUploadInteractorImpl_Factory INSTANCE = new FileUploadInteractorImpl_Factory();

  @Override
  public FileUploadInteractorImpl get() {
    return new FileUploadInteractorImpl();
  }

  public static Factory<FileUploadInteractorImpl> create() {
    return INSTANCE;
  }
}
