/*
 * Assigns the account-property presenter to an AccountManagerActivity's field. injectMembers
 * rejects a null activity, then calls the provider's get() once for each injection. The static
 * helper makes the same assignment without the null check. The target field must be non-private
 * for this same-package assignment to compile.
 */
package com.dalvavan.mvp.ui.activity.mine;

import com.dalvavan.mvp.presenter.impl.AccountPropertyPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagerActivity_MembersInjector implements MembersInjector<AccountManagerActivity> {
  private final Provider<AccountPropertyPresenterImpl> mAccountPropertyPresenterImplProvider;

  public AccountManagerActivity_MembersInjector(
      Provider<AccountPropertyPresenterImpl> mAccountPropertyPresenterImplProvider) {
    this.mAccountPropertyPresenterImplProvider = mAccountPropertyPresenterImplProvider;
  }

  public static MembersInjector<AccountManagerActivity> create(
      Provider<AccountPropertyPresenterImpl> mAccountPropertyPresenterImplProvider) {
    return new AccountManagerActivity_MembersInjector(mAccountPropertyPresenterImplProvider);
  }

  @Override
  public void injectMembers(AccountManagerActivity instance) {
    // Checked before get() is called, so a null activity never triggers the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAccountPropertyPresenterImpl = mAccountPropertyPresenterImplProvider.get();
  }

  public static void injectMAccountPropertyPresenterImpl(AccountManagerActivity instance,
      Provider<AccountPropertyPresenterImpl> mAccountPropertyPresenterImplProvider) {
    instance.mAccountPropertyPresenterImpl = mAccountPropertyPresenterImplProvider.get();
  }
}
