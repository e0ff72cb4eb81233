/*
 * Fills the nickname-update presenter field of an EditNickNameActivity from a provider, once per
 * injectMembers call. The provider is kept and queried again at each injection, so whether
 * activities share a presenter is decided by the provider.
 */
package com.dalvavan.mvp.ui.activity.mine;

import com.dalvavan.mvp.presenter.impl.UpdateNickNamePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNickNameActivity_MembersInjector implements MembersInjector<EditNickNameActivity> {
  private final Provider<UpdateNickNamePresenterImpl> mUpdateNickNamePresenterImplProvider;

  public EditNickNameActivity_MembersInjector(
      Provider<UpdateNickNamePresenterImpl> mUpdateNickNamePresenterImplProvider) {
    this.mUpdateNickNamePresenterImplProvider = mUpdateNickNamePresenterImplProvider;
  }

  public static MembersInjector<EditNickNameActivity> create(
      Provider<UpdateNickNamePresenterImpl> mUpdateNickNamePresenterImplProvider) {
    return new EditNickNameActivity_MembersInjector(mUpdateNickNamePresenterImplProvider);
  }

  @Override
  public void injectMembers(EditNickNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUpdateNickNamePresenterImpl = mUpdateNickNamePresenterImplProvider.get();
  }

  /**
   * Static variant that sets only this field and skips the null check, so a null instance throws
   * only after get() has run.
   */
  public static void injectMUpdateNickNamePresenterImpl(EditNickNameActivity instance,
      Provider<UpdateNickNamePresenterImpl> mUpdateNickNamePresenterImplProvider) {
    instance.mUpdateNickNamePresenterImpl = mUpdateNickNamePresenterImplProvider.get();
  }
}
