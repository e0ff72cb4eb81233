/*
 * Fills the three presenter fields of a ClassListActivity. The injector holds one provider per
 * presenter; injectMembers checks the activity for null, then asks each provider for a value and
 * assigns it. The static inject methods set one field at a time from a provider the caller passes
 * in.
 */
package com.dalvavan.mvp.ui.activity.openclass;

import com.dalvavan.mvp.presenter.impl.AllCategoryPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CategoryListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ClassListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassListActivity_MembersInjector implements MembersInjector<ClassListActivity> {
  /**
   * Providers rather than presenters are stored, so get runs again every time an activity is
   * injected.
   */
  private final Provider<ClassListPresenterImpl> mClassListPresenterImplProvider;

  private final Provider<AllCategoryPresenterImpl> mAllCategoryPresenterImplProvider;

  private final Provider<CategoryListPresenterImpl> mCategoryListPresenterImplProvider;

  /**
   * Takes the providers in the same order as the fields; each has its own generic type, so a
   * swapped argument does not compile.
   */
  public ClassListActivity_MembersInjector(
      Provider<ClassListPresenterImpl> mClassListPresenterImplProvider,
      Provider<AllCategoryPresenterImpl> mAllCategoryPresenterImplProvider,
      Provider<CategoryListPresenterImpl> mCategoryListPresenterImplProvider) {
    this.mClassListPresenterImplProvider = mClassListPresenterImplProvider;
    this.mAllCategoryPresenterImplProvider = mAllCategoryPresenterImplProvider;
    this.mCategoryListPresenterImplProvider = mCategoryListPresenterImplProvider;
  }

  public static MembersInjector<ClassListActivity> create(
      Provider<ClassListPresenterImpl> mClassListPresenterImplProvider,
      Provider<AllCategoryPresenterImpl> mAllCategoryPresenterImplProvider,
      Provider<CategoryListPresenterImpl> mCategoryListPresenterImplProvider) {
    return new ClassListActivity_MembersInjector(mClassListPresenterImplProvider, mAllCategoryPresenterImplProvider, mCategoryListPresenterImplProvider);
  }

  @Override
  public void injectMembers(ClassListActivity instance) {
    // The check comes before any get call, so no provider runs for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mClassListPresenterImpl = mClassListPresenterImplProvider.get();
    instance.mAllCategoryPresenterImpl = mAllCategoryPresenterImplProvider.get();
    instance.mCategoryListPresenterImpl = mCategoryListPresenterImplProvider.get();
  }

  /**
   * Unlike injectMembers this has no null check; with a null instance get still runs before the
   * field write throws.
   */
  public static void injectMClassListPresenterImpl(ClassListActivity instance,
      Provider<ClassListPresenterImpl> mClassListPresenterImplProvider) {
    instance.mClassListPresenterImpl = mClassListPresenterImplProvider.get();
  }

  public static void injectMAllCategoryPresenterImpl(ClassListActivity instance,
      Provider<AllCategoryPresenterImpl> mAllCategoryPresenterImplProvider) {
    instance.mAllCategoryPresenterImpl = mAllCategoryPresenterImplProvider.get();
  }

  public static void injectMCategoryListPresenterImpl(ClassListActivity instance,
      Provider<CategoryListPresenterImpl> mCategoryListPresenterImplProvider) {
    instance.mCategoryListPresenterImpl = mCategoryListPresenterImplProvider.get();
  }
}
