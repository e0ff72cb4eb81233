/*
 * Supplies a ThirdBindActivity with four presenter fields, each drawn from its own Provider.
 * injectMembers fills all four in one call, while the static inject methods each set a single
 * field. The constructor and create take the providers in one fixed order, and each field is
 * assigned directly, so all four fields must stay visible within the package.
 */
package com.dalvavan.mvp.ui.activity.mine;

import com.dalvavan.mvp.presenter.impl.AccountInfoMobilePresenterImpl;
import com.dalvavan.mvp.presenter.impl.AccountListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.GenerateVerificationPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThirdLoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdBindActivity_MembersInjector implements MembersInjector<ThirdBindActivity> {
  /**
   * Each of the four providers is queried afresh on every injection; no presenter instance is
   * cached in this class.
   */
  private final Provider<AccountListPresenterImpl> mAccountListPresenterImplProvider;

  private final Provider<GenerateVerificationPresenterImpl> mGenerateVerificationPresenterImplProvider;

  private final Provider<ThirdLoginPresenterImpl> mThirdLoginPresenterImplProvider;

  private final Provider<AccountInfoMobilePresenterImpl> mAccountInfoMobilePresenterImplProvider;

  /**
   * Arguments are stored in the order given; a swapped pair is caught by the compiler only because
   * each Provider has a distinct type argument.
   */
  public ThirdBindActivity_MembersInjector(
      Provider<AccountListPresenterImpl> mAccountListPresenterImplProvider,
      Provider<GenerateVerificationPresenterImpl> mGenerateVerificationPresenterImplProvider,
      Provider<ThirdLoginPresenterImpl> mThirdLoginPresenterImplProvider,
      Provider<AccountInfoMobilePresenterImpl> mAccountInfoMobilePresenterImplProvider) {
    this.mAccountListPresenterImplProvider = mAccountListPresenterImplProvider;
    this.mGenerateVerificationPresenterImplProvider = mGenerateVerificationPresenterImplProvider;
    this.mThirdLoginPresenterImplProvider = mThirdLoginPresenterImplProvider;
    this.mAccountInfoMobilePresenterImplProvider = mAccountInfoMobilePresenterImplProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector
   * through its interface type.
   */
  public static MembersInjector<ThirdBindActivity> create(
      Provider<AccountListPresenterImpl> mAccountListPresenterImplProvider,
      Provider<GenerateVerificationPresenterImpl> mGenerateVerificationPresenterImplProvider,
      Provider<ThirdLoginPresenterImpl> mThirdLoginPresenterImplProvider,
      Provider<AccountInfoMobilePresenterImpl> mAccountInfoMobilePresenterImplProvider) {
    return new ThirdBindActivity_MembersInjector(mAccountListPresenterImplProvider, mGenerateVerificationPresenterImplProvider, mThirdLoginPresenterImplProvider, mAccountInfoMobilePresenterImplProvider);
  }

  @Override
  public void injectMembers(ThirdBindActivity instance) {
    // Null is rejected before any provider is touched, so no presenter is created for a failed
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; if a provider throws partway, the fields set before
    // it stay set and the later ones keep their previous values.
    instance.mAccountListPresenterImpl = mAccountListPresenterImplProvider.get();
    instance.mGenerateVerificationPresenterImpl = mGenerateVerificationPresenterImplProvider.get();
    instance.mThirdLoginPresenterImpl = mThirdLoginPresenterImplProvider.get();
    instance.mAccountInfoMobilePresenterImpl = mAccountInfoMobilePresenterImplProvider.get();
  }

  /**
   * Static helper that sets only this field; like the three below it, it has no null check, so a
   * null instance fails on the assignment.
   */
  public static void injectMAccountListPresenterImpl(ThirdBindActivity instance,
      Provider<AccountListPresenterImpl> mAccountListPresenterImplProvider) {
    instance.mAccountListPresenterImpl = mAccountListPresenterImplProvider.get();
  }

  public static void injectMGenerateVerificationPresenterImpl(ThirdBindActivity instance,
      Provider<GenerateVerificationPresenterImpl> mGenerateVerificationPresenterImplProvider) {
    instance.mGenerateVerificationPresenterImpl = mGenerateVerificationPresenterImplProvider.get();
  }

  public static void injectMThirdLoginPresenterImpl(ThirdBindActivity instance,
      Provider<ThirdLoginPresenterImpl> mThirdLoginPresenterImplProvider) {
    instance.mThirdLoginPresenterImpl = mThirdLoginPresenterImplProvider.get();
  }

  public static void injectMAccountInfoMobilePresenterImpl(ThirdBindActivity instance,
      Provider<AccountInfoMobilePresenterImpl> mAccountInfoMobilePresenterImplProvider) {
    instance.mAccountInfoMobilePresenterImpl = mAccountInfoMobilePresenterImplProvider.get();
  }
}
