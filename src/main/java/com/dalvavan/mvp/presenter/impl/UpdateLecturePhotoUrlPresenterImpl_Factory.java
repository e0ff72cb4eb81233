/*
 * Creates UpdateLecturePhotoUrlPresenterImpl objects. get() pulls an
 * UpdateLecturePhotoUrlInteractorImpl from its provider, constructs the presenter with it, and
 * then applies the members injector to the result. The static create() only wraps the public
 * constructor, so both paths produce the same kind of factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.UpdateLecturePhotoUrlInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateLecturePhotoUrlPresenterImpl_Factory implements Factory<UpdateLecturePhotoUrlPresenterImpl> {
  private final MembersInjector<UpdateLecturePhotoUrlPresenterImpl> updateLecturePhotoUrlPresenterImplMembersInjector;

  /**
   * Queried once per get() call; no interactor is cached here.
   */
  private final Provider<UpdateLecturePhotoUrlInteractorImpl> updateLecturePhotoUrlInteractorProvider;

  public UpdateLecturePhotoUrlPresenterImpl_Factory(
      MembersInjector<UpdateLecturePhotoUrlPresenterImpl> updateLecturePhotoUrlPresenterImplMembersInjector,
      Provider<UpdateLecturePhotoUrlInteractorImpl> updateLecturePhotoUrlInteractorProvider) {
    this.updateLecturePhotoUrlPresenterImplMembersInjector = updateLecturePhotoUrlPresenterImplMembersInjector;
    this.updateLecturePhotoUrlInteractorProvider = updateLecturePhotoUrlInteractorProvider;
  }

  @Override
  public UpdateLecturePhotoUrlPresenterImpl get() {
    // The presenter constructor runs first and sets its interactor and reqType. injectMembers then
    // fills any injected members and returns that same instance.
    return MembersInjectors.injectMembers(
        updateLecturePhotoUrlPresenterImplMembersInjector, new UpdateLecturePhotoUrlPresenterImpl(updateLecturePhotoUrlInteractorProvider.get()));
  }

  public static Factory<UpdateLecturePhotoUrlPresenterImpl> create(
      MembersInjector<UpdateLecturePhotoUrlPresenterImpl> updateLecturePhotoUrlPresenterImplMembersInjector,
      Provider<UpdateLecturePhotoUrlInteractorImpl> updateLecturePhotoUrlInteractorProvider) {
    return new UpdateLecturePhotoUrlPresenterImpl_Factory(updateLecturePhotoUrlPresenterImplMembersInjector, updateLecturePhotoUrlInteractorProvider);
  }
}
