/*
 * Supplies an UnRegisterThirdActivity with its verification-code and account-cancel presenters,
 * each taken from its own Provider. injectMembers sets both after a null check; the two static
 * helpers set one field each with no check. Both fields are assigned directly, so they must remain
 * visible within the package.
 */
package com.dalvavan.mvp.ui.activity.mine;

import com.dalvavan.mvp.presenter.impl.CancelAccountPresenterImpl;
import com.dalvavan.mvp.presenter.impl.GenerateVerificationPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnRegisterThirdActivity_MembersInjector implements MembersInjector<UnRegisterThirdActivity> {
  /**
   * Queried on every injection; sharing of the presenter between activities depends on this
   * provider's scope.
   */
  private final Provider<GenerateVerificationPresenterImpl> mGenerateVerificationPresenterImplProvider;

  private final Provider<CancelAccountPresenterImpl> mCancelAccountPresenterImplProvider;

  /**
   * Provider order is fixed: generation presenter first, cancel presenter second, matching create
   * and injectMembers.
   */
  public UnRegisterThirdActivity_MembersInjector(
      Provider<GenerateVerificationPresenterImpl> mGenerateVerificationPresenterImplProvider,
      Provider<CancelAccountPresenterImpl> mCancelAccountPresenterImplProvider) {
    this.mGenerateVerificationPresenterImplProvider = mGenerateVerificationPresenterImplProvider;
    this.mCancelAccountPresenterImplProvider = mCancelAccountPresenterImplProvider;
  }

  public static MembersInjector<UnRegisterThirdActivity> create(
      Provider<GenerateVerificationPresenterImpl> mGenerateVerificationPresenterImplProvider,
      Provider<CancelAccountPresenterImpl> mCancelAccountPresenterImplProvider) {
    return new UnRegisterThirdActivity_MembersInjector(mGenerateVerificationPresenterImplProvider, mCancelAccountPresenterImplProvider);
  }

  @Override
  public void injectMembers(UnRegisterThirdActivity instance) {
    // A null instance throws before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in this order; a throwing first provider leaves the second field untouched.
    instance.mGenerateVerificationPresenterImpl = mGenerateVerificationPresenterImplProvider.get();
    instance.mCancelAccountPresenterImpl = mCancelAccountPresenterImplProvider.get();
  }

  /**
   * Sets one field only and performs no null check, so a null instance throws on the assignment
   * itself.
   */
  public static void injectMGenerateVerificationPresenterImpl(UnRegisterThirdActivity instance,
      Provider<GenerateVerificationPresenterImpl> mGenerateVerificationPresenterImplProvider) {
    instance.mGenerateVerificationPresenterImpl = mGenerateVerificationPresenterImplProvider.get();
  }

  public static void injectMCancelAccountPresenterImpl(UnRegisterThirdActivity instance,
      Provider<CancelAccountPresenterImpl> mCancelAccountPresenterImplProvider) {
    instance.mCancelAccountPresenterImpl = mCancelAccountPresenterImplProvider.get();
  }
}
