/*
 * Fills the presenter field of a ModifyPasswordActivity from a Provider, either through the
 * MembersInjector interface or through a static helper that sets that one field; the field must
 * not be private, since it is assigned from this class in the same package.
 */
package com.dalvavan.mvp.ui.activity.mine;

import com.dalvavan.mvp.presenter.impl.ModifyPasswordPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordActivity_MembersInjector implements MembersInjector<ModifyPasswordActivity> {
  /**
   * Holds the provider, not a presenter: get() runs on every injection, so whether activities
   * share one presenter depends on how the provider is scoped.
   */
  private final Provider<ModifyPasswordPresenterImpl> mModifyPasswordPresenterImplProvider;

  public ModifyPasswordActivity_MembersInjector(
      Provider<ModifyPasswordPresenterImpl> mModifyPasswordPresenterImplProvider) {
    this.mModifyPasswordPresenterImplProvider = mModifyPasswordPresenterImplProvider;
  }

  public static MembersInjector<ModifyPasswordActivity> create(
      Provider<ModifyPasswordPresenterImpl> mModifyPasswordPresenterImplProvider) {
    return new ModifyPasswordActivity_MembersInjector(mModifyPasswordPresenterImplProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    // A null instance is rejected before the provider is queried at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mModifyPasswordPresenterImpl = mModifyPasswordPresenterImplProvider.get();
  }

  /**
   * Has no null check of its own, so a null instance fails with a NullPointerException on the
   * assignment itself.
   */
  public static void injectMModifyPasswordPresenterImpl(ModifyPasswordActivity instance,
      Provider<ModifyPasswordPresenterImpl> mModifyPasswordPresenterImplProvider) {
    instance.mModifyPasswordPresenterImpl = mModifyPasswordPresenterImplProvider.get();
  }
}
