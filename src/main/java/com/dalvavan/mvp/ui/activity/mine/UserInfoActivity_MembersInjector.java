/*
 * Fills the presenter fields of a UserInfoActivity from seven providers that the injector holds
 * for its whole lifetime. A caller builds the injector with create or the constructor, passing one
 * provider per presenter type, then calls injectMembers on each activity instance. Each such call
 * asks every provider for a value and writes it straight into the matching activity field. The
 * static inject methods do the same for a single field, so one presenter can be set without
 * building the whole injector.
 */
package com.dalvavan.mvp.ui.activity.mine;

import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FileUploadPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateBackgroundImagePresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateLecturePhotoUrlPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdatePersonInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdatePersonProfilePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  /**
   * Providers are kept instead of their values, so get is called again at every injection; whether
   * that yields a new presenter or a shared one is up to the provider.
   */
  private final Provider<FileUploadPresenterImpl> mFileUploadPresenterImplProvider;

  private final Provider<UpdatePersonInfoPresenterImpl> mUpdatePersonInfoPresenterImplProvider;

  private final Provider<UpdatePersonProfilePresenterImpl> mUpdatePersonProfilePresenterImplProvider;

  private final Provider<DeleteQaPresenterImpl> mDeleteQaPresenterImplProvider;

  private final Provider<UpdateLecturePhotoUrlPresenterImpl> mUpdateLecturePhotoUrlPresenterImplProvider;

  private final Provider<UpdateBackgroundImagePresenterImpl> mUpdateBackgroundImagePresenterImplProvider;

  private final Provider<UpdateInfoPresenterImpl> mUpdateInfoPresenterImplProvider;

  /**
   * Stores the providers in parameter order; each parameter has its own generic type, so swapping
   * two arguments fails to compile instead of crossing fields.
   */
  public UserInfoActivity_MembersInjector(
      Provider<FileUploadPresenterImpl> mFileUploadPresenterImplProvider,
      Provider<UpdatePersonInfoPresenterImpl> mUpdatePersonInfoPresenterImplProvider,
      Provider<UpdatePersonProfilePresenterImpl> mUpdatePersonProfilePresenterImplProvider,
      Provider<DeleteQaPresenterImpl> mDeleteQaPresenterImplProvider,
      Provider<UpdateLecturePhotoUrlPresenterImpl> mUpdateLecturePhotoUrlPresenterImplProvider,
      Provider<UpdateBackgroundImagePresenterImpl> mUpdateBackgroundImagePresenterImplProvider,
      Provider<UpdateInfoPresenterImpl> mUpdateInfoPresenterImplProvider) {
    this.mFileUploadPresenterImplProvider = mFileUploadPresenterImplProvider;
    this.mUpdatePersonInfoPresenterImplProvider = mUpdatePersonInfoPresenterImplProvider;
    this.mUpdatePersonProfilePresenterImplProvider = mUpdatePersonProfilePresenterImplProvider;
    this.mDeleteQaPresenterImplProvider = mDeleteQaPresenterImplProvider;
    this.mUpdateLecturePhotoUrlPresenterImplProvider = mUpdateLecturePhotoUrlPresenterImplProvider;
    this.mUpdateBackgroundImagePresenterImplProvider = mUpdateBackgroundImagePresenterImplProvider;
    this.mUpdateInfoPresenterImplProvider = mUpdateInfoPresenterImplProvider;
  }

  /**
   * Only forwards to the constructor, handing callers the injector typed as a MembersInjector.
   */
  public static MembersInjector<UserInfoActivity> create(
      Provider<FileUploadPresenterImpl> mFileUploadPresenterImplProvider,
      Provider<UpdatePersonInfoPresenterImpl> mUpdatePersonInfoPresenterImplProvider,
      Provider<UpdatePersonProfilePresenterImpl> mUpdatePersonProfilePresenterImplProvider,
      Provider<DeleteQaPresenterImpl> mDeleteQaPresenterImplProvider,
      Provider<UpdateLecturePhotoUrlPresenterImpl> mUpdateLecturePhotoUrlPresenterImplProvider,
      Provider<UpdateBackgroundImagePresenterImpl> mUpdateBackgroundImagePresenterImplProvider,
      Provider<UpdateInfoPresenterImpl> mUpdateInfoPresenterImplProvider) {
    return new UserInfoActivity_MembersInjector(mFileUploadPresenterImplProvider, mUpdatePersonInfoPresenterImplProvider, mUpdatePersonProfilePresenterImplProvider, mDeleteQaPresenterImplProvider, mUpdateLecturePhotoUrlPresenterImplProvider, mUpdateBackgroundImagePresenterImplProvider, mUpdateInfoPresenterImplProvider);
  }

  /**
   * Writes all seven fields in declaration order, calling get on each provider once; if one get
   * throws, fields assigned before it keep their new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(UserInfoActivity instance) {
    // The null check runs before any provider is asked for a value, so a null activity triggers no
    // presenter lookup at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFileUploadPresenterImpl = mFileUploadPresenterImplProvider.get();
    instance.mUpdatePersonInfoPresenterImpl = mUpdatePersonInfoPresenterImplProvider.get();
    instance.mUpdatePersonProfilePresenterImpl = mUpdatePersonProfilePresenterImplProvider.get();
    instance.mDeleteQaPresenterImpl = mDeleteQaPresenterImplProvider.get();
    instance.mUpdateLecturePhotoUrlPresenterImpl = mUpdateLecturePhotoUrlPresenterImplProvider.get();
    instance.mUpdateBackgroundImagePresenterImpl = mUpdateBackgroundImagePresenterImplProvider.get();
    instance.mUpdateInfoPresenterImpl = mUpdateInfoPresenterImplProvider.get();
  }

  /**
   * Single-field variant without the null check of injectMembers: with a null instance the
   * provider's get still runs, and the field write then throws a NullPointerException.
   */
  public static void injectMFileUploadPresenterImpl(UserInfoActivity instance,
      Provider<FileUploadPresenterImpl> mFileUploadPresenterImplProvider) {
    instance.mFileUploadPresenterImpl = mFileUploadPresenterImplProvider.get();
  }

  /**
   * Same pattern as the other static methods; a caller needing several fields calls the matching
   * methods one by one, each with its own provider.
   */
  public static void injectMUpdatePersonInfoPresenterImpl(UserInfoActivity instance,
      Provider<UpdatePersonInfoPresenterImpl> mUpdatePersonInfoPresenterImplProvider) {
    instance.mUpdatePersonInfoPresenterImpl = mUpdatePersonInfoPresenterImplProvider.get();
  }

  public static void injectMUpdatePersonProfilePresenterImpl(UserInfoActivity instance,
      Provider<UpdatePersonProfilePresenterImpl> mUpdatePersonProfilePresenterImplProvider) {
    instance.mUpdatePersonProfilePresenterImpl = mUpdatePersonProfilePresenterImplProvider.get();
  }

  public static void injectMDeleteQaPresenterImpl(UserInfoActivity instance,
      Provider<DeleteQaPresenterImpl> mDeleteQaPresenterImplProvider) {
    instance.mDeleteQaPresenterImpl = mDeleteQaPresenterImplProvider.get();
  }

  public static void injectMUpdateLecturePhotoUrlPresenterImpl(UserInfoActivity instance,
      Provider<UpdateLecturePhotoUrlPresenterImpl> mUpdateLecturePhotoUrlPresenterImplProvider) {
    instance.mUpdateLecturePhotoUrlPresenterImpl = mUpdateLecturePhotoUrlPresenterImplProvider.get();
  }

  public static void injectMUpdateBackgroundImagePresenterImpl(UserInfoActivity instance,
      Provider<UpdateBackgroundImagePresenterImpl> mUpdateBackgroundImagePresenterImplProvider) {
    instance.mUpdateBackgroundImagePresenterImpl = mUpdateBackgroundImagePresenterImplProvider.get();
  }

  public static void injectMUpdateInfoPresenterImpl(UserInfoActivity instance,
      Provider<UpdateInfoPresenterImpl> mUpdateInfoPresenterImplProvider) {
    instance.mUpdateInfoPresenterImpl = mUpdateInfoPresenterImplProvider.get();
  }
}
