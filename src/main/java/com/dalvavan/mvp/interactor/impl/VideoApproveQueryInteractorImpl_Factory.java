/*
 * Dagger Factory for VideoApproveQueryInteractorImpl. create() yields one shared static instance,
 * and get() constructs a new interactor through the no-argument constructor every time.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class VideoApproveQueryInteractorImpl_Factory implements Factory<VideoApproveQueryInteractorImpl> {
  private static final VideoApproveQueryInteractorImpl_Factory INSTANCE = new VideoApproveQueryInteractorImpl_Factory();
  
  @Override
  public VideoApproveQueryInteractorImpl get() {
    return new VideoApproveQueryInteractorImpl();
  }

  public static Factory<VideoApproveQueryInteractorImpl> create() {
    return INSTANCE;
  }
}
