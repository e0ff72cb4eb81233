/*
 * Assigns the single presenter field of a CourseSearchActivity from a provider held by the
 * injector; injectMembers checks for null first, and the static method sets the same field from a
 * provider the caller supplies.
 */
package com.dalvavan.mvp.ui.activity.openclass;

import com.dalvavan.mvp.presenter.impl.ClassListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseSearchActivity_MembersInjector implements MembersInjector<CourseSearchActivity> {
  private final Provider<ClassListPresenterImpl> mClassListPresenterImplProvider;

  public CourseSearchActivity_MembersInjector(
      Provider<ClassListPresenterImpl> mClassListPresenterImplProvider) {
    this.mClassListPresenterImplProvider = mClassListPresenterImplProvider;
  }

  public static MembersInjector<CourseSearchActivity> create(
      Provider<ClassListPresenterImpl> mClassListPresenterImplProvider) {
    return new CourseSearchActivity_MembersInjector(mClassListPresenterImplProvider);
  }

  /**
   * get runs at each injection, so whatever the provider hands back at that moment goes into the
   * field.
   */
  @Override
  public void injectMembers(CourseSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mClassListPresenterImpl = mClassListPresenterImplProvider.get();
  }

  /**
   * No null check here; the provider's get runs before a null instance throws.
   */
  public static void injectMClassListPresenterImpl(CourseSearchActivity instance,
      Provider<ClassListPresenterImpl> mClassListPresenterImplProvider) {
    instance.mClassListPresenterImpl = mClassListPresenterImplProvider.get();
  }
}
