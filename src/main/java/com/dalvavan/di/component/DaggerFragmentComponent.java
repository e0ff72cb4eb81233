/*
 * Wires the fragment-level Dagger graph. It builds presenter providers and one members injector
 * per fragment that has injected fields, and it hands out activity and application objects. A
 * Builder must be given both a FragmentModule and an ApplicationComponent before build(). The
 * private constructor then runs initialize once, which fills every field in a fixed order so that
 * each members injector is created after the providers it captures. Activity-related objects come
 * from the module through DoubleCheck, so each component instance computes them once, while the
 * application context is fetched from the ApplicationComponent on every request. Each inject
 * overload either forwards to its stored members injector or, for fragments with nothing to
 * inject, to a no-op injector that leaves the fragment unchanged.
 */
package com.dalvavan.di.component;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dalvavan.di.module.FragmentModule;
import com.dalvavan.di.module.FragmentModule_ProvideActivityContextFactory;
import com.dalvavan.di.module.FragmentModule_ProvideActivityFactory;
import com.dalvavan.di.module.FragmentModule_ProvideFragmentActivityFactory;
import com.dalvavan.mvp.interactor.impl.AccountCouponSendListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.AccountInfoInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ApplicationListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.CancelFollowInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.CcpListTenantAndSoftInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.CheckCouponHasReceivedImpl_Factory;
import com.dalvavan.mvp.interactor.impl.CrcBindInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.DeleteQaInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.DynamicListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.FissionCodeInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.FollowInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.HasUnreadMessageInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.InstitutionInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.LectureProductInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ListTenantAndSoftInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.MemberShipInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.MessageListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.PendingListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.PersonHomeInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.PersonInfoInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.PioneerInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.PreferenceAppListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ProjectInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ReceiveCouponInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ShareWithOtherInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.SiteMenuInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.SubjectInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.TaskListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.TestUrlInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ThumbsUpInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.TrainCourseInteractorImpl_Factory;
import com.dalvavan.mvp.presenter.impl.AccountCouponSendListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AccountCouponSendListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.AccountInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AccountInfoPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ApplicationListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ApplicationListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.CancelFollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CancelFollowPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.CcpListTenantAndSoftPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CcpListTenantAndSoftPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.CheckCouponHasReceivedPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CheckCouponHasReceivedPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.CrcBindPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CrcBindPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.FissionCodePresenterImpl;
import com.dalvavan.mvp.presenter.impl.FissionCodePresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.HasUnreadMessagePresenterImpl;
import com.dalvavan.mvp.presenter.impl.HasUnreadMessagePresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.InstitutionPresenterImpl;
import com.dalvavan.mvp.presenter.impl.InstitutionPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.LectureProductPresenterImpl;
import com.dalvavan.mvp.presenter.impl.LectureProductPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ListTenantAndSoftPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ListTenantAndSoftPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.MemberShipPresenterImpl;
import com.dalvavan.mvp.presenter.impl.MemberShipPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.MessageListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.MessageListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.PendingListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PendingListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.PersonInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonInfoPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.PioneerPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PioneerPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.PreferenceAppListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PreferenceAppListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ReceiveCouponPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ReceiveCouponPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ShareWithOtherPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ShareWithOtherPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.SiteMenuPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SiteMenuPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.SubjectPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.TaskListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TaskListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.TestUrlPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TestUrlPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ThumbsUpPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThumbsUpPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.TrainCoursePresenterImpl;
import com.dalvavan.mvp.presenter.impl.TrainCoursePresenterImpl_Factory;
import com.dalvavan.mvp.ui.fragment.ApplicationFragment;
import com.dalvavan.mvp.ui.fragment.ApplicationFragment_MembersInjector;
import com.dalvavan.mvp.ui.fragment.CenterSearchFragment;
import com.dalvavan.mvp.ui.fragment.CenterSearchFragment_MembersInjector;
import com.dalvavan.mvp.ui.fragment.GlobalSearchFragment;
import com.dalvavan.mvp.ui.fragment.HomeFragment;
import com.dalvavan.mvp.ui.fragment.HomeFragment_MembersInjector;
import com.dalvavan.mvp.ui.fragment.MessageFragment;
import com.dalvavan.mvp.ui.fragment.MessageFragment_MembersInjector;
import com.dalvavan.mvp.ui.fragment.MineFragment;
import com.dalvavan.mvp.ui.fragment.MineFragment_MembersInjector;
import com.dalvavan.mvp.ui.fragment.OpenClassFragment;
import com.dalvavan.mvp.ui.fragment.WebViewFragment;
import com.dalvavan.mvp.ui.fragment.WebViewFragment_MembersInjector;
import com.dalvavan.mvp.ui.fragment.ZmSearchFragment;
import com.dalvavan.mvp.ui.fragment.ZmSearchFragment_MembersInjector;
import com.dalvavan.mvp.ui.fragment.mine.BenefitFragment;
import com.dalvavan.mvp.ui.fragment.mine.TrainListFragment;
import com.dalvavan.mvp.ui.fragment.mine.TrainListFragment_MembersInjector;
import com.dalvavan.mvp.ui.fragment.subject.ZmEnrollHomeFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmPartnerFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmRemarkFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmSupplierFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmFastMatchFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmHomeFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmHomeFragment_MembersInjector;
import com.dalvavan.mvp.ui.fragment.zm.ZmMyPioneerListFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmPatientDetailFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmPatientListFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmPlatFormFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent. Instances come only from Builder.build(), and all state lives in
 * the fields below, which are assigned once in initialize and never reassigned.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Not cached: the anonymous Factory assigned in initialize asks the ApplicationComponent on each
   * get(), so getApplicationContext returns whatever that component gives back at call time.
   */
  private Provider<Context> getApplicationProvider;

  /**
   * Wrapped in DoubleCheck, so the module's activity-context method runs at most once per
   * component, and later calls return that first result.
   */
  private Provider<Context> provideActivityContextProvider;

  /**
   * Cached per component the same way as the activity context, through DoubleCheck around the
   * module factory.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Also cached by DoubleCheck; two different components built from separate Builders each keep
   * their own cached value.
   */
  private Provider<FragmentActivity> provideFragmentActivityProvider;

  /**
   * Built from six presenter providers; HomeFragment's fields are filled through it each time
   * inject(HomeFragment) runs.
   */
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * This provider and the other presenter providers are plain factories not wrapped in
   * DoubleCheck, so the component keeps no presenter instance and every get() goes to the factory.
   */
  private Provider<PreferenceAppListPresenterImpl> preferenceAppListPresenterImplProvider;

  /**
   * Shared by the HomeFragment and ZmHomeFragment injectors; both receive this same Provider
   * object.
   */
  private Provider<CheckCouponHasReceivedPresenterImpl> checkCouponHasReceivedPresenterImplProvider;

  /**
   * Also passed to both the HomeFragment and ZmHomeFragment injectors.
   */
  private Provider<AccountCouponSendListPresenterImpl> accountCouponSendListPresenterImplProvider;

  /**
   * Third provider shared between the HomeFragment and ZmHomeFragment injectors.
   */
  private Provider<ReceiveCouponPresenterImpl> receiveCouponPresenterImplProvider;

  /**
   * Passed to the HomeFragment, MineFragment and WebViewFragment injectors, so it must be assigned
   * before the first of them.
   */
  private Provider<TestUrlPresenterImpl> testUrlPresenterImplProvider;

  /**
   * Shared by the same three injectors as the test-URL provider: HomeFragment, MineFragment and
   * WebViewFragment.
   */
  private Provider<CrcBindPresenterImpl> crcBindPresenterImplProvider;

  /**
   * Holds six providers, none of which any other injector in this component uses.
   */
  private MembersInjector<ApplicationFragment> applicationFragmentMembersInjector;

  private Provider<ApplicationListPresenterImpl> applicationListPresenterImplProvider;

  private Provider<ListTenantAndSoftPresenterImpl> listTenantAndSoftPresenterImplProvider;

  private Provider<CcpListTenantAndSoftPresenterImpl> ccpListTenantAndSoftPresenterImplProvider;

  private Provider<TaskListPresenterImpl> taskListPresenterImplProvider;

  private Provider<PendingListPresenterImpl> pendingListPresenterImplProvider;

  private Provider<SiteMenuPresenterImpl> siteMenuPresenterImplProvider;

  /**
   * The largest injector here, taking fourteen providers, two of which come from the HomeFragment
   * group.
   */
  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<AccountInfoPresenterImpl> accountInfoPresenterImplProvider;

  private Provider<PersonInfoPresenterImpl> personInfoPresenterImplProvider;

  private Provider<PioneerPresenterImpl> pioneerPresenterImplProvider;

  private Provider<SubjectPresenterImpl> subjectPresenterImplProvider;

  private Provider<MemberShipPresenterImpl> memberShipPresenterImplProvider;

  private Provider<PersonHomePresenterImpl> personHomePresenterImplProvider;

  private Provider<FissionCodePresenterImpl> fissionCodePresenterImplProvider;

  private Provider<DynamicListPresenterImpl> dynamicListPresenterImplProvider;

  private Provider<ThumbsUpPresenterImpl> thumbsUpPresenterImplProvider;

  private Provider<DeleteQaPresenterImpl> deleteQaPresenterImplProvider;

  private Provider<ShareWithOtherPresenterImpl> shareWithOtherPresenterImplProvider;

  private Provider<LectureProductPresenterImpl> lectureProductPresenterImplProvider;

  /**
   * Needs a single provider, the train-course presenter.
   */
  private MembersInjector<TrainListFragment> trainListFragmentMembersInjector;

  private Provider<TrainCoursePresenterImpl> trainCoursePresenterImplProvider;

  /**
   * Built from the four message-related presenter providers declared right after it.
   */
  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private Provider<MessageListPresenterImpl> messageListPresenterImplProvider;

  private Provider<FollowPresenterImpl> followPresenterImplProvider;

  private Provider<CancelFollowPresenterImpl> cancelFollowPresenterImplProvider;

  private Provider<HasUnreadMessagePresenterImpl> hasUnreadMessagePresenterImplProvider;

  /**
   * Has no presenter provider of its own; it reuses the test-URL and CrcBind providers.
   */
  private MembersInjector<WebViewFragment> webViewFragmentMembersInjector;

  private MembersInjector<ZmSearchFragment> zmSearchFragmentMembersInjector;

  /**
   * Used by both the ZmSearchFragment and ZmHomeFragment injectors.
   */
  private Provider<ProjectListPresenterImpl> projectListPresenterImplProvider;

  private MembersInjector<CenterSearchFragment> centerSearchFragmentMembersInjector;

  private Provider<InstitutionPresenterImpl> institutionPresenterImplProvider;

  /**
   * Built only from providers that are also used elsewhere, so it depends on several earlier
   * assignments in initialize.
   */
  private MembersInjector<ZmHomeFragment> zmHomeFragmentMembersInjector;

  /**
   * Private so that a component can only be made by Builder.build(), which has already checked
   * that both dependencies are set.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder; separate builders share nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field exactly once. Order matters: each MembersInjector create call receives the
   * current value of the provider fields passed to it, so every provider must be assigned above
   * the injector that uses it, or that injector would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // builder.fragmentModule is read here, so the module set on the Builder is the one whose
    // method backs the activity context.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideActivityContextFactory.create(builder.fragmentModule));

    // An inline Factory rather than a module binding: it delegates to
    // ApplicationComponent.getApplication() on every get() and caches nothing.
    this.getApplicationProvider =
        new Factory<Context>() {
          // Captures the Builder's component while initialize runs, so setting a different
          // component on that Builder afterwards does not reach this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // A null from getApplication() is turned into a NullPointerException carrying this
            // message instead of being returned to callers.
            return Preconditions.checkNotNull(
                applicationComponent.getApplication(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern as the activity context: the module factory is created with the Builder's
    // module and cached per component by DoubleCheck.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    this.provideFragmentActivityProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideFragmentActivityFactory.create(builder.fragmentModule));

    // Each presenter factory is given a no-op MembersInjector, so nothing is field-injected into
    // the presenter after it is built. It is also given the matching interactor factory as its
    // other dependency.
    this.preferenceAppListPresenterImplProvider =
        PreferenceAppListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), PreferenceAppListInteractorImpl_Factory.create());

    this.checkCouponHasReceivedPresenterImplProvider =
        CheckCouponHasReceivedPresenterImpl_Factory.create(
            MembersInjectors.noOp(), CheckCouponHasReceivedImpl_Factory.create());

    this.accountCouponSendListPresenterImplProvider =
        AccountCouponSendListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), AccountCouponSendListInteractorImpl_Factory.create());

    this.receiveCouponPresenterImplProvider =
        ReceiveCouponPresenterImpl_Factory.create(
            MembersInjectors.noOp(), ReceiveCouponInteractorImpl_Factory.create());

    // The test-URL and CrcBind providers created here are reused later by the MineFragment and
    // WebViewFragment injectors instead of being built again.
    this.testUrlPresenterImplProvider =
        TestUrlPresenterImpl_Factory.create(
            MembersInjectors.noOp(), TestUrlInteractorImpl_Factory.create());

    this.crcBindPresenterImplProvider =
        CrcBindPresenterImpl_Factory.create(
            MembersInjectors.noOp(), CrcBindInteractorImpl_Factory.create());

    // Of these six providers, five are handed to other injectors as well; only the
    // preference-app-list provider is exclusive to HomeFragment.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(
            preferenceAppListPresenterImplProvider,
            checkCouponHasReceivedPresenterImplProvider,
            accountCouponSendListPresenterImplProvider,
            receiveCouponPresenterImplProvider,
            testUrlPresenterImplProvider,
            crcBindPresenterImplProvider);

    // Providers for ApplicationFragment. All six are used only by the injector assigned right
    // after them.
    this.applicationListPresenterImplProvider =
        ApplicationListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), ApplicationListInteractorImpl_Factory.create());

    this.listTenantAndSoftPresenterImplProvider =
        ListTenantAndSoftPresenterImpl_Factory.create(
            MembersInjectors.noOp(), ListTenantAndSoftInteractorImpl_Factory.create());

    this.ccpListTenantAndSoftPresenterImplProvider =
        CcpListTenantAndSoftPresenterImpl_Factory.create(
            MembersInjectors.noOp(), CcpListTenantAndSoftInteractorImpl_Factory.create());

    this.taskListPresenterImplProvider =
        TaskListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), TaskListInteractorImpl_Factory.create());

    this.pendingListPresenterImplProvider =
        PendingListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), PendingListInteractorImpl_Factory.create());

    this.siteMenuPresenterImplProvider =
        SiteMenuPresenterImpl_Factory.create(
            MembersInjectors.noOp(), SiteMenuInteractorImpl_Factory.create());

    this.applicationFragmentMembersInjector =
        ApplicationFragment_MembersInjector.create(
            applicationListPresenterImplProvider,
            listTenantAndSoftPresenterImplProvider,
            ccpListTenantAndSoftPresenterImplProvider,
            taskListPresenterImplProvider,
            pendingListPresenterImplProvider,
            siteMenuPresenterImplProvider);

    // Providers for MineFragment. The CrcBind and test-URL presenters it also needs are not
    // rebuilt here, because they were assigned before the HomeFragment injector.
    this.accountInfoPresenterImplProvider =
        AccountInfoPresenterImpl_Factory.create(
            MembersInjectors.noOp(), AccountInfoInteractorImpl_Factory.create());

    this.personInfoPresenterImplProvider =
        PersonInfoPresenterImpl_Factory.create(
            MembersInjectors.noOp(), PersonInfoInteractorImpl_Factory.create());

    this.pioneerPresenterImplProvider =
        PioneerPresenterImpl_Factory.create(
            MembersInjectors.noOp(), PioneerInteractorImpl_Factory.create());

    this.subjectPresenterImplProvider =
        SubjectPresenterImpl_Factory.create(
            MembersInjectors.noOp(), SubjectInteractorImpl_Factory.create());

    this.memberShipPresenterImplProvider =
        MemberShipPresenterImpl_Factory.create(
            MembersInjectors.noOp(), MemberShipInteractorImpl_Factory.create());

    this.personHomePresenterImplProvider =
        PersonHomePresenterImpl_Factory.create(
            MembersInjectors.noOp(), PersonHomeInteractorImpl_Factory.create());

    this.fissionCodePresenterImplProvider =
        FissionCodePresenterImpl_Factory.create(
            MembersInjectors.noOp(), FissionCodeInteractorImpl_Factory.create());

    this.dynamicListPresenterImplProvider =
        DynamicListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), DynamicListInteractorImpl_Factory.create());

    this.thumbsUpPresenterImplProvider =
        ThumbsUpPresenterImpl_Factory.create(
            MembersInjectors.noOp(), ThumbsUpInteractorImpl_Factory.create());

    this.deleteQaPresenterImplProvider =
        DeleteQaPresenterImpl_Factory.create(
            MembersInjectors.noOp(), DeleteQaInteractorImpl_Factory.create());

    this.shareWithOtherPresenterImplProvider =
        ShareWithOtherPresenterImpl_Factory.create(
            MembersInjectors.noOp(), ShareWithOtherInteractorImpl_Factory.create());

    this.lectureProductPresenterImplProvider =
        LectureProductPresenterImpl_Factory.create(
            MembersInjectors.noOp(), LectureProductInteractorImpl_Factory.create());

    // Fourteen providers passed in positional order. crcBindPresenterImplProvider and
    // testUrlPresenterImplProvider must already be non-null here, which holds because both are
    // assigned before the HomeFragment injector.
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(
            accountInfoPresenterImplProvider,
            personInfoPresenterImplProvider,
            pioneerPresenterImplProvider,
            subjectPresenterImplProvider,
            memberShipPresenterImplProvider,
            crcBindPresenterImplProvider,
            personHomePresenterImplProvider,
            testUrlPresenterImplProvider,
            fissionCodePresenterImplProvider,
            dynamicListPresenterImplProvider,
            thumbsUpPresenterImplProvider,
            deleteQaPresenterImplProvider,
            shareWithOtherPresenterImplProvider,
            lectureProductPresenterImplProvider);

    // TrainListFragment has one presenter dependency, so its provider is created immediately
    // before its injector.
    this.trainCoursePresenterImplProvider =
        TrainCoursePresenterImpl_Factory.create(
            MembersInjectors.noOp(), TrainCourseInteractorImpl_Factory.create());

    this.trainListFragmentMembersInjector =
        TrainListFragment_MembersInjector.create(
            trainCoursePresenterImplProvider);

    // The four MessageFragment providers, all used only by the MessageFragment injector.
    this.messageListPresenterImplProvider =
        MessageListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), MessageListInteractorImpl_Factory.create());

    this.followPresenterImplProvider =
        FollowPresenterImpl_Factory.create(
            MembersInjectors.noOp(), FollowInteractorImpl_Factory.create());

    this.cancelFollowPresenterImplProvider =
        CancelFollowPresenterImpl_Factory.create(
            MembersInjectors.noOp(), CancelFollowInteractorImpl_Factory.create());

    this.hasUnreadMessagePresenterImplProvider =
        HasUnreadMessagePresenterImpl_Factory.create(
            MembersInjectors.noOp(), HasUnreadMessageInteractorImpl_Factory.create());

    this.messageFragmentMembersInjector =
        MessageFragment_MembersInjector.create(
            messageListPresenterImplProvider,
            followPresenterImplProvider,
            cancelFollowPresenterImplProvider,
            hasUnreadMessagePresenterImplProvider);

    // Relies entirely on earlier assignments; moving this above the HomeFragment group would pass
    // null providers.
    this.webViewFragmentMembersInjector =
        WebViewFragment_MembersInjector.create(
            testUrlPresenterImplProvider,
            crcBindPresenterImplProvider);

    // Built with ProjectInteractorImpl_Factory and used by two injectors, ZmSearchFragment and
    // ZmHomeFragment, so it is assigned before both.
    this.projectListPresenterImplProvider =
        ProjectListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), ProjectInteractorImpl_Factory.create());

    this.zmSearchFragmentMembersInjector =
        ZmSearchFragment_MembersInjector.create(
            projectListPresenterImplProvider);

    // Only CenterSearchFragment uses this provider.
    this.institutionPresenterImplProvider =
        InstitutionPresenterImpl_Factory.create(
            MembersInjectors.noOp(), InstitutionInteractorImpl_Factory.create());

    this.centerSearchFragmentMembersInjector =
        CenterSearchFragment_MembersInjector.create(
            institutionPresenterImplProvider);

    // Creates no new providers: three come from the HomeFragment group and one from the
    // project-list assignment, so all four must already be set when this line runs.
    this.zmHomeFragmentMembersInjector =
        ZmHomeFragment_MembersInjector.create(
            checkCouponHasReceivedPresenterImplProvider,
            accountCouponSendListPresenterImplProvider,
            receiveCouponPresenterImplProvider,
            projectListPresenterImplProvider);
  }

  /**
   * Returns the same Context on every call within one component, because the provider is a
   * DoubleCheck.
   */
  @Override
  public Context getActivityContext() {
    return provideActivityContextProvider.get();
  }

  /**
   * Not cached; each call asks the ApplicationComponent and throws NullPointerException if it
   * returns null.
   */
  @Override
  public Context getApplicationContext() {
    return getApplicationProvider.get();
  }

  /**
   * Returns the cached Activity. The first call in a component triggers the module's method, and
   * later calls reuse its result.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Cached the same way as getActivity, through its own DoubleCheck, so the two are computed
   * independently.
   */
  @Override
  public FragmentActivity getFragmentActivity() {
    return provideFragmentActivityProvider.get();
  }

  /**
   * Each call runs injection again, so injecting the same fragment twice assigns its fields again
   * from the providers.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(ApplicationFragment applicationFragment) {
    // Fills ApplicationFragment's fields from the six providers captured in initialize.
    applicationFragmentMembersInjector.injectMembers(applicationFragment);
  }

  /**
   * OpenClassFragment has no injected members, so the no-op injector leaves it unchanged while the
   * override still satisfies FragmentComponent.
   */
  @Override
  public void inject(OpenClassFragment openClassFragment) {
    MembersInjectors.<OpenClassFragment>noOp().injectMembers(openClassFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    // Fills the fourteen MineFragment fields; the CrcBind and test-URL values come from the same
    // providers HomeFragment uses.
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(TrainListFragment trainListFragment) {
    // Only the train-course presenter is supplied here.
    trainListFragmentMembersInjector.injectMembers(trainListFragment);
  }

  @Override
  public void inject(MessageFragment fragment) {
    // Uses the injector built from the four message-related providers.
    messageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    // Supplies only the test-URL and CrcBind presenters.
    webViewFragmentMembersInjector.injectMembers(webViewFragment);
  }

  @Override
  public void inject(GlobalSearchFragment globalSearchFragment) {
    // No-op: GlobalSearchFragment receives nothing from this component.
    MembersInjectors.<GlobalSearchFragment>noOp().injectMembers(globalSearchFragment);
  }

  @Override
  public void inject(ZmSearchFragment zmSearchFragment) {
    // Supplies the project-list presenter, from the same provider ZmHomeFragment uses.
    zmSearchFragmentMembersInjector.injectMembers(zmSearchFragment);
  }

  @Override
  public void inject(CenterSearchFragment centerSearchFragment) {
    // Supplies the institution presenter only.
    centerSearchFragmentMembersInjector.injectMembers(centerSearchFragment);
  }

  @Override
  public void inject(ZmHomeFragment zmHomeFragment) {
    // Supplies three presenters shared with HomeFragment plus the project-list presenter.
    zmHomeFragmentMembersInjector.injectMembers(zmHomeFragment);
  }

  @Override
  public void inject(ZmPatientListFragment zmPatientListFragment) {
    // Like the other no-op overloads below, this leaves the fragment untouched. If the fragment
    // gains injected fields, it needs its own MembersInjector field built in initialize after the
    // providers it uses.
    MembersInjectors.<ZmPatientListFragment>noOp().injectMembers(zmPatientListFragment);
  }

  @Override
  public void inject(ZmPlatFormFragment zmPlatFormFragment) {
    MembersInjectors.<ZmPlatFormFragment>noOp().injectMembers(zmPlatFormFragment);
  }

  @Override
  public void inject(ZmFastMatchFragment zmFastMatchFragment) {
    MembersInjectors.<ZmFastMatchFragment>noOp().injectMembers(zmFastMatchFragment);
  }

  @Override
  public void inject(ZmPatientDetailFragment zmPatientDetailFragment) {
    MembersInjectors.<ZmPatientDetailFragment>noOp().injectMembers(zmPatientDetailFragment);
  }

  @Override
  public void inject(BenefitFragment benefitFragment) {
    MembersInjectors.<BenefitFragment>noOp().injectMembers(benefitFragment);
  }

  @Override
  public void inject(ZmMyPioneerListFragment zmMyPioneerListFragment) {
    MembersInjectors.<ZmMyPioneerListFragment>noOp().injectMembers(zmMyPioneerListFragment);
  }

  @Override
  public void inject(ZmEnrollHomeFragment zmEnrollHomeFragment) {
    MembersInjectors.<ZmEnrollHomeFragment>noOp().injectMembers(zmEnrollHomeFragment);
  }

  @Override
  public void inject(ZmRemarkFragment zmRemarkFragment) {
    MembersInjectors.<ZmRemarkFragment>noOp().injectMembers(zmRemarkFragment);
  }

  @Override
  public void inject(ZmSupplierFragment zmSupplierFragment) {
    MembersInjectors.<ZmSupplierFragment>noOp().injectMembers(zmSupplierFragment);
  }

  @Override
  public void inject(ZmPartnerFragment zmPartnerFragment) {
    MembersInjectors.<ZmPartnerFragment>noOp().injectMembers(zmPartnerFragment);
  }

  /**
   * Collects the two required dependencies. The setters may be called in any order and more than
   * once; the last value set is the one build() uses.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Each call creates a new component with its own DoubleCheck caches; for example, calling
     * build() twice gives two components whose getActivity() results are computed separately.
     */
    public FragmentComponent build() {
      // A module that was never set is reported as IllegalStateException naming FragmentModule,
      // before any provider is created.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      // Checked second, so when both are missing the exception names FragmentModule.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() only has to catch a setter that
     * was never called.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same null rule as fragmentModule; the component stored here is later captured by the
      // application-context factory in initialize.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
