/*
 * Dagger Factory for UpdateLecturePhotoUrlInteractorImpl, exposed as one static instance through
 * create().
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class UpdateLecturePhotoUrlInteractorImpl_Factory implements Factory<UpdateLecturePhotoUrlInteractorImpl> {
  private static final UpdateLecturePhotoUrlInteractorImpl_Factory INSTANCE = new UpdateLecturePhotoUrlInteractorImpl_Factory();
  
  @Override
  public UpdateLecturePhotoUrlInteractorImpl get() {
    // Uses the no-argument constructor. Each call yields a distinct object, so any scoping or
    // reuse has to happen outside this factory.
    return new UpdateLecturePhotoUrlInteractorImpl();
  }

  public static Factory<UpdateLecturePhotoUrlInteractorImpl> create() {
    return INSTANCE;
  }
}
