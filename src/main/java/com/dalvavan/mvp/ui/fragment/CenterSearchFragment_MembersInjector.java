/*
 * Fills CenterSearchFragment's institution presenter field from a Dagger Provider. injectMembers
 * rejects a null fragment with a NullPointerException and then assigns one provider result. The
 * static injectMInstitutionPresenterImpl does the same assignment without the null check. Whether
 * each call yields a new presenter depends on how the provider is scoped.
 */
package com.dalvavan.mvp.ui.fragment;

import com.dalvavan.mvp.presenter.impl.InstitutionPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CenterSearchFragment_MembersInjector implements MembersInjector<CenterSearchFragment> {
  private final Provider<InstitutionPresenterImpl> mInstitutionPresenterImplProvider;

  public CenterSearchFragment_MembersInjector(
      Provider<InstitutionPresenterImpl> mInstitutionPresenterImplProvider) {
    this.mInstitutionPresenterImplProvider = mInstitutionPresenterImplProvider;
  }

  public static MembersInjector<CenterSearchFragment> create(
      Provider<InstitutionPresenterImpl> mInstitutionPresenterImplProvider) {
    return new CenterSearchFragment_MembersInjector(mInstitutionPresenterImplProvider);
  }

  @Override
  public void injectMembers(CenterSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must happen before initViews, which calls attachView on this field.
    instance.mInstitutionPresenterImpl = mInstitutionPresenterImplProvider.get();
  }

  public static void injectMInstitutionPresenterImpl(CenterSearchFragment instance,
      Provider<InstitutionPresenterImpl> mInstitutionPresenterImplProvider) {
    instance.mInstitutionPresenterImpl = mInstitutionPresenterImplProvider.get();
  }
}
