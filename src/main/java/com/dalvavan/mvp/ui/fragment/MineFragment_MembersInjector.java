/*
 * Fills fourteen presenter fields of a MineFragment from Dagger providers. A component hands one
 * Provider per presenter type to create, keeps the injector it returns, and calls injectMembers on
 * the fragment. That call asks every provider for a value once and assigns each result directly to
 * the matching field. The fourteen static inject methods each fill one field from a provider the
 * caller passes and leave the other fields alone. Since these are direct field writes, the
 * fragment's fields must not be private and must keep these names and types.
 */
package com.dalvavan.mvp.ui.fragment;

import com.dalvavan.mvp.presenter.impl.AccountInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CrcBindPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FissionCodePresenterImpl;
import com.dalvavan.mvp.presenter.impl.LectureProductPresenterImpl;
import com.dalvavan.mvp.presenter.impl.MemberShipPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PioneerPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ShareWithOtherPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TestUrlPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThumbsUpPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  /**
   * Providers, not values, are kept, so each injectMembers call takes fresh results from get();
   * whether get() returns a new or a shared object is up to the provider.
   */
  private final Provider<AccountInfoPresenterImpl> mAccountInfoPresenterImplProvider;

  private final Provider<PersonInfoPresenterImpl> mPersonInfoPresenterImplProvider;

  private final Provider<PioneerPresenterImpl> mPioneerPresenterImplProvider;

  private final Provider<SubjectPresenterImpl> mSubjectPresenterImplProvider;

  private final Provider<MemberShipPresenterImpl> mMemberShipPresenterImplProvider;

  private final Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider;

  private final Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider;

  private final Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider;

  private final Provider<FissionCodePresenterImpl> mFissionCodePresenterImplProvider;

  private final Provider<DynamicListPresenterImpl> mDynamicListPresenterImplProvider;

  private final Provider<ThumbsUpPresenterImpl> mThumbsUpPresenterImplProvider;

  private final Provider<DeleteQaPresenterImpl> mDeleteQaPresenterImplProvider;

  private final Provider<ShareWithOtherPresenterImpl> mShareWithOtherPresenterImplProvider;

  private final Provider<LectureProductPresenterImpl> mLectureProductPresenterImplProvider;

  /**
   * Each parameter has its own Provider type argument, so mixing up the fourteen arguments is a
   * compile error rather than a silent swap. The constructor only stores them and calls no
   * provider.
   */
  public MineFragment_MembersInjector(
      Provider<AccountInfoPresenterImpl> mAccountInfoPresenterImplProvider,
      Provider<PersonInfoPresenterImpl> mPersonInfoPresenterImplProvider,
      Provider<PioneerPresenterImpl> mPioneerPresenterImplProvider,
      Provider<SubjectPresenterImpl> mSubjectPresenterImplProvider,
      Provider<MemberShipPresenterImpl> mMemberShipPresenterImplProvider,
      Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider,
      Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider,
      Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider,
      Provider<FissionCodePresenterImpl> mFissionCodePresenterImplProvider,
      Provider<DynamicListPresenterImpl> mDynamicListPresenterImplProvider,
      Provider<ThumbsUpPresenterImpl> mThumbsUpPresenterImplProvider,
      Provider<DeleteQaPresenterImpl> mDeleteQaPresenterImplProvider,
      Provider<ShareWithOtherPresenterImpl> mShareWithOtherPresenterImplProvider,
      Provider<LectureProductPresenterImpl> mLectureProductPresenterImplProvider) {
    this.mAccountInfoPresenterImplProvider = mAccountInfoPresenterImplProvider;
    this.mPersonInfoPresenterImplProvider = mPersonInfoPresenterImplProvider;
    this.mPioneerPresenterImplProvider = mPioneerPresenterImplProvider;
    this.mSubjectPresenterImplProvider = mSubjectPresenterImplProvider;
    this.mMemberShipPresenterImplProvider = mMemberShipPresenterImplProvider;
    this.mCrcBindPresenterImplProvider = mCrcBindPresenterImplProvider;
    this.mPersonHomePresenterImplProvider = mPersonHomePresenterImplProvider;
    this.mTestUrlPresenterImplProvider = mTestUrlPresenterImplProvider;
    this.mFissionCodePresenterImplProvider = mFissionCodePresenterImplProvider;
    this.mDynamicListPresenterImplProvider = mDynamicListPresenterImplProvider;
    this.mThumbsUpPresenterImplProvider = mThumbsUpPresenterImplProvider;
    this.mDeleteQaPresenterImplProvider = mDeleteQaPresenterImplProvider;
    this.mShareWithOtherPresenterImplProvider = mShareWithOtherPresenterImplProvider;
    this.mLectureProductPresenterImplProvider = mLectureProductPresenterImplProvider;
  }

  /**
   * Only forwards to the constructor in the same order. Adding a presenter means adding a
   * parameter here and in the constructor, a field, and a line in injectMembers.
   */
  public static MembersInjector<MineFragment> create(
      Provider<AccountInfoPresenterImpl> mAccountInfoPresenterImplProvider,
      Provider<PersonInfoPresenterImpl> mPersonInfoPresenterImplProvider,
      Provider<PioneerPresenterImpl> mPioneerPresenterImplProvider,
      Provider<SubjectPresenterImpl> mSubjectPresenterImplProvider,
      Provider<MemberShipPresenterImpl> mMemberShipPresenterImplProvider,
      Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider,
      Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider,
      Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider,
      Provider<FissionCodePresenterImpl> mFissionCodePresenterImplProvider,
      Provider<DynamicListPresenterImpl> mDynamicListPresenterImplProvider,
      Provider<ThumbsUpPresenterImpl> mThumbsUpPresenterImplProvider,
      Provider<DeleteQaPresenterImpl> mDeleteQaPresenterImplProvider,
      Provider<ShareWithOtherPresenterImpl> mShareWithOtherPresenterImplProvider,
      Provider<LectureProductPresenterImpl> mLectureProductPresenterImplProvider) {
    return new MineFragment_MembersInjector(mAccountInfoPresenterImplProvider, mPersonInfoPresenterImplProvider, mPioneerPresenterImplProvider, mSubjectPresenterImplProvider, mMemberShipPresenterImplProvider, mCrcBindPresenterImplProvider, mPersonHomePresenterImplProvider, mTestUrlPresenterImplProvider, mFissionCodePresenterImplProvider, mDynamicListPresenterImplProvider, mThumbsUpPresenterImplProvider, mDeleteQaPresenterImplProvider, mShareWithOtherPresenterImplProvider, mLectureProductPresenterImplProvider);
  }

  /**
   * Until this runs, the fragment's presenter fields are null, so fragment code that uses them
   * must run after injection.
   */
  @Override
  public void injectMembers(MineFragment instance) {
    // Rejecting null here means no provider is touched when the call is bad.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the field order above. A provider that throws partway, say on the fifth
    // line, leaves the first four fields set and the other ten as they were.
    instance.mAccountInfoPresenterImpl = mAccountInfoPresenterImplProvider.get();
    instance.mPersonInfoPresenterImpl = mPersonInfoPresenterImplProvider.get();
    instance.mPioneerPresenterImpl = mPioneerPresenterImplProvider.get();
    instance.mSubjectPresenterImpl = mSubjectPresenterImplProvider.get();
    instance.mMemberShipPresenterImpl = mMemberShipPresenterImplProvider.get();
    instance.mCrcBindPresenterImpl = mCrcBindPresenterImplProvider.get();
    instance.mPersonHomePresenterImpl = mPersonHomePresenterImplProvider.get();
    instance.mTestUrlPresenterImpl = mTestUrlPresenterImplProvider.get();
    instance.mFissionCodePresenterImpl = mFissionCodePresenterImplProvider.get();
    instance.mDynamicListPresenterImpl = mDynamicListPresenterImplProvider.get();
    instance.mThumbsUpPresenterImpl = mThumbsUpPresenterImplProvider.get();
    instance.mDeleteQaPresenterImpl = mDeleteQaPresenterImplProvider.get();
    instance.mShareWithOtherPresenterImpl = mShareWithOtherPresenterImplProvider.get();
    instance.mLectureProductPresenterImpl = mLectureProductPresenterImplProvider.get();
  }

  /**
   * Fills only mAccountInfoPresenterImpl and needs no injector instance, just the fragment and a
   * provider.
   */
  public static void injectMAccountInfoPresenterImpl(MineFragment instance,
      Provider<AccountInfoPresenterImpl> mAccountInfoPresenterImplProvider) {
    instance.mAccountInfoPresenterImpl = mAccountInfoPresenterImplProvider.get();
  }

  public static void injectMPersonInfoPresenterImpl(MineFragment instance,
      Provider<PersonInfoPresenterImpl> mPersonInfoPresenterImplProvider) {
    instance.mPersonInfoPresenterImpl = mPersonInfoPresenterImplProvider.get();
  }

  /**
   * Calling this again overwrites mPioneerPresenterImpl with whatever a second get() returns.
   */
  public static void injectMPioneerPresenterImpl(MineFragment instance,
      Provider<PioneerPresenterImpl> mPioneerPresenterImplProvider) {
    instance.mPioneerPresenterImpl = mPioneerPresenterImplProvider.get();
  }

  public static void injectMSubjectPresenterImpl(MineFragment instance,
      Provider<SubjectPresenterImpl> mSubjectPresenterImplProvider) {
    instance.mSubjectPresenterImpl = mSubjectPresenterImplProvider.get();
  }

  public static void injectMMemberShipPresenterImpl(MineFragment instance,
      Provider<MemberShipPresenterImpl> mMemberShipPresenterImplProvider) {
    instance.mMemberShipPresenterImpl = mMemberShipPresenterImplProvider.get();
  }

  /**
   * Unlike injectMembers, the single-field methods do not check instance, so a null fragment
   * surfaces as a NullPointerException at the assignment.
   */
  public static void injectMCrcBindPresenterImpl(MineFragment instance,
      Provider<CrcBindPresenterImpl> mCrcBindPresenterImplProvider) {
    instance.mCrcBindPresenterImpl = mCrcBindPresenterImplProvider.get();
  }

  public static void injectMPersonHomePresenterImpl(MineFragment instance,
      Provider<PersonHomePresenterImpl> mPersonHomePresenterImplProvider) {
    instance.mPersonHomePresenterImpl = mPersonHomePresenterImplProvider.get();
  }

  public static void injectMTestUrlPresenterImpl(MineFragment instance,
      Provider<TestUrlPresenterImpl> mTestUrlPresenterImplProvider) {
    instance.mTestUrlPresenterImpl = mTestUrlPresenterImplProvider.get();
  }

  /**
   * The provider is asked exactly once per call; it is not stored anywhere.
   */
  public static void injectMFissionCodePresenterImpl(MineFragment instance,
      Provider<FissionCodePresenterImpl> mFissionCodePresenterImplProvider) {
    instance.mFissionCodePresenterImpl = mFissionCodePresenterImplProvider.get();
  }

  public static void injectMDynamicListPresenterImpl(MineFragment instance,
      Provider<DynamicListPresenterImpl> mDynamicListPresenterImplProvider) {
    instance.mDynamicListPresenterImpl = mDynamicListPresenterImplProvider.get();
  }

  public static void injectMThumbsUpPresenterImpl(MineFragment instance,
      Provider<ThumbsUpPresenterImpl> mThumbsUpPresenterImplProvider) {
    instance.mThumbsUpPresenterImpl = mThumbsUpPresenterImplProvider.get();
  }

  /**
   * Can be used after injectMembers to replace just this presenter while the other thirteen keep
   * their values.
   */
  public static void injectMDeleteQaPresenterImpl(MineFragment instance,
      Provider<DeleteQaPresenterImpl> mDeleteQaPresenterImplProvider) {
    instance.mDeleteQaPresenterImpl = mDeleteQaPresenterImplProvider.get();
  }

  public static void injectMShareWithOtherPresenterImpl(MineFragment instance,
      Provider<ShareWithOtherPresenterImpl> mShareWithOtherPresenterImplProvider) {
    instance.mShareWithOtherPresenterImpl = mShareWithOtherPresenterImplProvider.get();
  }

  /**
   * Last of the single-field methods; each pairs with one line of injectMembers, and the two must
   * be kept in step when a field changes type.
   */
  public static void injectMLectureProductPresenterImpl(MineFragment instance,
      Provider<LectureProductPresenterImpl> mLectureProductPresenterImplProvider) {
    instance.mLectureProductPresenterImpl = mLectureProductPresenterImplProvider.get();
  }
}
