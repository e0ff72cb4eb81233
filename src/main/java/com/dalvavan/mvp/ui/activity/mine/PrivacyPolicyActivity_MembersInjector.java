/*
 * Supplies a PrivacyPolicyActivity with its presenter from a Provider, either for the whole
 * instance through injectMembers or for the single field through the static helper; both assign
 * the field directly, so it must stay visible within the package.
 */
package com.dalvavan.mvp.ui.activity.mine;

import com.dalvavan.mvp.presenter.impl.DocConfigDetailPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyActivity_MembersInjector implements MembersInjector<PrivacyPolicyActivity> {
  /**
   * Queried on each injection, so a fresh or shared presenter depends entirely on the provider's
   * scope.
   */
  private final Provider<DocConfigDetailPresenterImpl> mDocConfigDetailPresenterImplProvider;

  public PrivacyPolicyActivity_MembersInjector(
      Provider<DocConfigDetailPresenterImpl> mDocConfigDetailPresenterImplProvider) {
    this.mDocConfigDetailPresenterImplProvider = mDocConfigDetailPresenterImplProvider;
  }

  public static MembersInjector<PrivacyPolicyActivity> create(
      Provider<DocConfigDetailPresenterImpl> mDocConfigDetailPresenterImplProvider) {
    return new PrivacyPolicyActivity_MembersInjector(mDocConfigDetailPresenterImplProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyActivity instance) {
    // Fails fast on null before any provider work, unlike the static helper below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDocConfigDetailPresenterImpl = mDocConfigDetailPresenterImplProvider.get();
  }

  /**
   * Skips the null check, so a null instance surfaces as a NullPointerException on the assignment.
   */
  public static void injectMDocConfigDetailPresenterImpl(PrivacyPolicyActivity instance,
      Provider<DocConfigDetailPresenterImpl> mDocConfigDetailPresenterImplProvider) {
    instance.mDocConfigDetailPresenterImpl = mDocConfigDetailPresenterImplProvider.get();
  }
}
