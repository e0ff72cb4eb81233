/*
 * Builds the dependency graph for one activity scope. It combines an activity module and an
 * application-level component into providers for the activity, its context and the application
 * context. It also creates member injectors that fill the presenter fields of the screen
 * activities. The Builder collects both inputs, and build refuses to continue until both are set.
 * The private constructor then runs initialize, which assigns each provider before any injector
 * that consumes it. Once built, each inject overload passes the activity to its prepared injector
 * or to a no-op injector, and the three getters read from the stored providers.
 */
package com.dalvavan.di.component;

import android.app.Activity;
import android.content.Context;

import com.dalvavan.di.module.ActivityModule;
import com.dalvavan.di.module.ActivityModule_ProvideActivityContextFactory;
import com.dalvavan.di.module.ActivityModule_ProvideActivityFactory;
import com.dalvavan.mvp.interactor.impl.AcceptNormsInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.AccountInfoInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.AccountInfoMobileInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.AccountListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.AccountPropertyInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.AllCategoryInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.AllStarInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.AppealInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.AppealVerifyInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.CancelAccountInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.CancelFollowInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.CategoryListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ClassListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.CrcBindInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.DeleteQaInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.DocConfigDetailInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.DownloadFileInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.DownloadWordInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.DynamicListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.FileUploadInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.FollowInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.FollowListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.GenerateVerificationInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.HxGroupInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.IdentityFlagInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.IdentityListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.IsForbiddenWordInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.LectureProductInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ModifyPasswordInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.OfflineAppListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.PendingListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.PersonHomeInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ProjectInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.QaDetailInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ReadMessageRemarkInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.RemarkListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ReportStarUserInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.SaveAccountConfirmInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.SaveRemarkInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.SaveSuggestionInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.SetIdentityInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ShareWithOtherInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.StarContentInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.StarJoinInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.SystemMessageInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.TaskListInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.TestUrlInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ThirdLoginInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ThumbsUpInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.TranslationInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.UpdateBackgroundImageInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.UpdateDownloadCountInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.UpdateInfoInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.UpdateLecturePhotoUrlInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.UpdateNickNameInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.UpdatePersonInfoInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.UpdatePersonProfileInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.VersionCheckInteractorImpl_Factory;
import com.dalvavan.mvp.interactor.impl.ZmTagInteractorImpl_Factory;
import com.dalvavan.mvp.presenter.impl.AcceptNormsPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AcceptNormsPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.AccountInfoMobilePresenterImpl;
import com.dalvavan.mvp.presenter.impl.AccountInfoMobilePresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.AccountInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AccountInfoPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.AccountListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AccountListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.AccountPropertyPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AccountPropertyPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.AllCategoryPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AllCategoryPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.AllStarPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AllStarPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.AppealPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AppealPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.AppealVerifyPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AppealVerifyPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.CancelAccountPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CancelAccountPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.CancelFollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CancelFollowPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.CategoryListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CategoryListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ClassListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ClassListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.CrcBindPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CrcBindPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.DocConfigDetailPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DocConfigDetailPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.DownloadFilePresenterImpl;
import com.dalvavan.mvp.presenter.impl.DownloadFilePresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.DownloadWordPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DownloadWordPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.FileUploadPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FileUploadPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.FollowListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.GenerateVerificationPresenterImpl;
import com.dalvavan.mvp.presenter.impl.GenerateVerificationPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.HxGroupPresenterImpl;
import com.dalvavan.mvp.presenter.impl.HxGroupPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.IdentityFlagPresenterImpl;
import com.dalvavan.mvp.presenter.impl.IdentityFlagPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.IdentityListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.IdentityListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.IsForbiddenWordPresenterImpl;
import com.dalvavan.mvp.presenter.impl.IsForbiddenWordPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.LectureProductPresenterImpl;
import com.dalvavan.mvp.presenter.impl.LectureProductPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ModifyPasswordPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ModifyPasswordPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.OfflineAppListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.OfflineAppListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.PendingListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PendingListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.QaDetailPresenterImpl;
import com.dalvavan.mvp.presenter.impl.QaDetailPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ReadMessageMarkPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ReadMessageMarkPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.RemarkListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.RemarkListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ReportStarUserPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ReportStarUserPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.SaveAccountConfirmPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SaveAccountConfirmPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.SaveRemarkPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SaveRemarkPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.SaveSuggestionPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SaveSuggestionPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.SetIdentityPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SetIdentityPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ShareWithOtherPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ShareWithOtherPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.StarContentPresenterImpl;
import com.dalvavan.mvp.presenter.impl.StarContentPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.StarJoinPresenterImpl;
import com.dalvavan.mvp.presenter.impl.StarJoinPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.SystemMessagePresenterImpl;
import com.dalvavan.mvp.presenter.impl.SystemMessagePresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.TaskListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TaskListPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.TestUrlPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TestUrlPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ThirdLoginPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThirdLoginPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ThumbsUpPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThumbsUpPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.TranslationPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TranslationPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.UpdateBackgroundImagePresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateBackgroundImagePresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.UpdateDownloadCountPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateDownloadCountPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.UpdateInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateInfoPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.UpdateLecturePhotoUrlPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateLecturePhotoUrlPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.UpdateNickNamePresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateNickNamePresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.UpdatePersonInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdatePersonInfoPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.UpdatePersonProfilePresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdatePersonProfilePresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.VersionCheckPresenterImpl;
import com.dalvavan.mvp.presenter.impl.VersionCheckPresenterImpl_Factory;
import com.dalvavan.mvp.presenter.impl.ZmTagPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ZmTagPresenterImpl_Factory;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.MainActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.approve.ApproveHomeActivity;
import com.dalvavan.mvp.ui.activity.approve.ApproveHomeActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.approve.ApproveTaskActivity;
import com.dalvavan.mvp.ui.activity.approve.ApproveTaskActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.chat.ChatActivity;
import com.dalvavan.mvp.ui.activity.chat.ChatActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.chat.ChatEditActivity;
import com.dalvavan.mvp.ui.activity.chat.ChatEditActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.chat.ChatTextPreviewActivity;
import com.dalvavan.mvp.ui.activity.chat.ConversationListActivity;
import com.dalvavan.mvp.ui.activity.chat.ConversationListActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.chat.FilePreviewActivity;
import com.dalvavan.mvp.ui.activity.chat.GroupSelectActivity;
import com.dalvavan.mvp.ui.activity.chat.GroupSelectActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.chat.GroupSettingActivity;
import com.dalvavan.mvp.ui.activity.chat.GroupSettingActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.location.LocationActivity;
import com.dalvavan.mvp.ui.activity.login.PreLoginActivity;
import com.dalvavan.mvp.ui.activity.mdm.MdmEnrollActivity;
import com.dalvavan.mvp.ui.activity.message.SystemMessageListActivity;
import com.dalvavan.mvp.ui.activity.message.SystemMessageListActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.mine.AboutUsActivity;
import com.dalvavan.mvp.ui.activity.mine.AccountManagerActivity;
import com.dalvavan.mvp.ui.activity.mine.AccountManagerActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.mine.BenefitDetailActivity;
import com.dalvavan.mvp.ui.activity.mine.EditNickNameActivity;
import com.dalvavan.mvp.ui.activity.mine.EditNickNameActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.mine.FeedBackActivity;
import com.dalvavan.mvp.ui.activity.mine.FeedBackActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.mine.FollowListActivity;
import com.dalvavan.mvp.ui.activity.mine.FollowListActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.mine.IdentityActivity;
import com.dalvavan.mvp.ui.activity.mine.IdentityActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.mine.ImageGalleryActivity;
import com.dalvavan.mvp.ui.activity.mine.LifeDailyPreviewActivity;
import com.dalvavan.mvp.ui.activity.mine.ModifyPasswordActivity;
import com.dalvavan.mvp.ui.activity.mine.ModifyPasswordActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.mine.PermissionActivity;
import com.dalvavan.mvp.ui.activity.mine.PioneerBenefitActivity;
import com.dalvavan.mvp.ui.activity.mine.PioneerInfoActivity;
import com.dalvavan.mvp.ui.activity.mine.PrivacyPolicyActivity;
import com.dalvavan.mvp.ui.activity.mine.PrivacyPolicyActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.mine.SettingActivity;
import com.dalvavan.mvp.ui.activity.mine.SubjectFileGalleryActivity;
import com.dalvavan.mvp.ui.activity.mine.ThirdBindActivity;
import com.dalvavan.mvp.ui.activity.mine.ThirdBindActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.mine.TrainActivity;
import com.dalvavan.mvp.ui.activity.mine.TrainHomeActivity;
import com.dalvavan.mvp.ui.activity.mine.UnRegisterFirstActivity;
import com.dalvavan.mvp.ui.activity.mine.UnRegisterSecondActivity;
import com.dalvavan.mvp.ui.activity.mine.UnRegisterThirdActivity;
import com.dalvavan.mvp.ui.activity.mine.UnRegisterThirdActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.mine.UserInfoActivity;
import com.dalvavan.mvp.ui.activity.mine.UserInfoActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.openclass.ClassListActivity;
import com.dalvavan.mvp.ui.activity.openclass.ClassListActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.openclass.CourseSearchActivity;
import com.dalvavan.mvp.ui.activity.openclass.CourseSearchActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.preview.PdfPreviewActivity;
import com.dalvavan.mvp.ui.activity.qa.AskQaActivity;
import com.dalvavan.mvp.ui.activity.qa.QaDetailActivity;
import com.dalvavan.mvp.ui.activity.qa.QaListActivity;
import com.dalvavan.mvp.ui.activity.qa.ReplyActivity;
import com.dalvavan.mvp.ui.activity.search.GlobalSearchActivity;
import com.dalvavan.mvp.ui.activity.splash.SplashActivity;
import com.dalvavan.mvp.ui.activity.splash.SplashActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.star.AllStarActivity;
import com.dalvavan.mvp.ui.activity.star.AllStarActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.star.StarContentActivity;
import com.dalvavan.mvp.ui.activity.star.StarContentActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.star.StarSearchActivity;
import com.dalvavan.mvp.ui.activity.star.StarSearchActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDocListActivity;
import com.dalvavan.mvp.ui.activity.translation.TranslationActivity;
import com.dalvavan.mvp.ui.activity.translation.TranslationActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.video.VideoPlayerActivity;
import com.dalvavan.mvp.ui.activity.video.VideoPlayerActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmFavoriteActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmHistoryProgressActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmHomeActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmInfoExplainActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmMatchDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmMessageActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmOcrActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmPatientDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmPatientListActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectChangeActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectMessageActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectSelectActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectSelectConfirmActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectTagActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmRoleSelectActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmSearchActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmSearchActivity_MembersInjector;
import com.dalvavan.mvp.ui.activity.zm.ZmStaticWebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmSupplierMessageActivity;
import com.dalvavan.ops.preview.CommonPreviewActivity;
import com.dalvavan.ops.preview.CommonPreviewActivity_MembersInjector;
import com.dalvavan.ops.preview.PreviewActivity;
import com.dalvavan.ops.preview.PreviewActivity_MembersInjector;
import com.dalvavan.test.DebugActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps one provider per presenter type and one MembersInjector per activity that has presenters
 * to receive. Activities with nothing to inject get the library's no-op injector at call time, so
 * no field exists for them. Instances come only from Builder.build, because the constructor is
 * private. Every field is written once inside initialize and only read afterwards.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Source of the application context. It is an anonymous factory that asks the application
     * component on each get, so this component caches nothing for it.
     */
    private Provider<Context> getApplicationProvider;
    /**
     * Wrapped in DoubleCheck, so the module's activity method runs at most once per component, on
     * the first get. Every later get returns that same instance.
     */
    private Provider<Activity> ProvideActivityProvider;
    /**
     * Also wrapped in DoubleCheck. The module's context method runs lazily on the first
     * getActivityContext call, and the result is reused for the life of this component.
     */
    private Provider<Context> ProvideActivityContextProvider;
    /**
     * Shared by the splash and main screen injectors, which receive this same provider object. It
     * is not wrapped in DoubleCheck, so no presenter is cached here and each get goes straight to
     * the factory.
     */
    private Provider<VersionCheckPresenterImpl> versionCheckPresenterImplProvider;
    /**
     * Shared in the same way as the version check provider. The splash and main screen injectors
     * both hold this one object.
     */
    private Provider<UpdateDownloadCountPresenterImpl> updateDownloadCountPresenterImplProvider;
    /**
     * Built from the two providers above. Those fields must therefore be assigned earlier in
     * initialize, or the injector would capture null.
     */
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    private Provider<AcceptNormsPresenterImpl> acceptNormsPresenterImplProvider;
    private Provider<SaveAccountConfirmPresenterImpl> saveAccountConfirmPresenterImplProvider;
    private Provider<AccountInfoPresenterImpl> accountInfoPresenterImplProvider;
    private Provider<OfflineAppListPresenterImpl> offlineAppListPresenterImplProvider;
    private Provider<IdentityFlagPresenterImpl> identityFlagPresenterImplProvider;
    /**
     * The widest injector in the first group. It takes seven presenter providers, two of which are
     * the objects also handed to the splash injector.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<TestUrlPresenterImpl> testUrlPresenterImplProvider;
    private Provider<CrcBindPresenterImpl> crcBindPresenterImplProvider;
    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;
    /**
     * Consumed by two injectors, the approve-task screen and the approve-home screen. Removing it
     * would break both.
     */
    private Provider<TaskListPresenterImpl> taskListPresenterImplProvider;
    private MembersInjector<ApproveTaskActivity> approveTaskActivityMembersInjector;
    /**
     * Used by the feedback screen and again by the identity screen. Both injectors point at this
     * provider.
     */
    private Provider<SaveSuggestionPresenterImpl> saveSuggestionPresenterImplProvider;
    private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;
    private Provider<AccountPropertyPresenterImpl> accountPropertyPresenterImplProvider;
    private MembersInjector<AccountManagerActivity> accountManagerActivityMembersInjector;
    private Provider<DocConfigDetailPresenterImpl> docConfigDetailPresenterImplProvider;
    private MembersInjector<PrivacyPolicyActivity> privacyPolicyActivityMembersInjector;
    private Provider<ModifyPasswordPresenterImpl> modifyPasswordPresenterImplProvider;
    private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;
    /**
     * Feeds two unrelated screens: the third unregister step and the third-party binding screen.
     */
    private Provider<GenerateVerificationPresenterImpl> generateVerificationPresenterImplProvider;
    private Provider<CancelAccountPresenterImpl> cancelAccountPresenterImplProvider;
    private MembersInjector<UnRegisterThirdActivity> unRegisterThirdActivityMembersInjector;
    /**
     * Given to both the class list screen and the course search screen. A change to its presenter
     * type affects both.
     */
    private Provider<ClassListPresenterImpl> classListPresenterImplProvider;
    private Provider<AllCategoryPresenterImpl> allCategoryPresenterImplProvider;
    private Provider<CategoryListPresenterImpl> categoryListPresenterImplProvider;
    private MembersInjector<ClassListActivity> classListActivityMembersInjector;
    private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;
    private Provider<DownloadWordPresenterImpl> downloadWordPresenterImplProvider;
    private MembersInjector<CommonPreviewActivity> commonPreviewActivityMembersInjector;
    private Provider<DownloadFilePresenterImpl> downloadFilePresenterImplProvider;
    private MembersInjector<PreviewActivity> previewActivityMembersInjector;
    private Provider<FileUploadPresenterImpl> fileUploadPresenterImplProvider;
    private Provider<UpdatePersonInfoPresenterImpl> updatePersonInfoPresenterImplProvider;
    private Provider<UpdatePersonProfilePresenterImpl> updatePersonProfilePresenterImplProvider;
    /**
     * Shared by the user info screen and the user home screen.
     */
    private Provider<DeleteQaPresenterImpl> deleteQaPresenterImplProvider;
    private Provider<UpdateLecturePhotoUrlPresenterImpl> updateLecturePhotoUrlPresenterImplProvider;
    private Provider<UpdateBackgroundImagePresenterImpl> updateBackgroundImagePresenterImplProvider;
    private Provider<UpdateInfoPresenterImpl> updateInfoPresenterImplProvider;
    private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;
    private Provider<AccountListPresenterImpl> accountListPresenterImplProvider;
    private Provider<ThirdLoginPresenterImpl> thirdLoginPresenterImplProvider;
    private Provider<AccountInfoMobilePresenterImpl> accountInfoMobilePresenterImplProvider;
    private MembersInjector<ThirdBindActivity> thirdBindActivityMembersInjector;
    private Provider<TranslationPresenterImpl> translationPresenterImplProvider;
    private MembersInjector<TranslationActivity> translationActivityMembersInjector;
    private Provider<UpdateNickNamePresenterImpl> updateNickNamePresenterImplProvider;
    private MembersInjector<EditNickNameActivity> editNickNameActivityMembersInjector;
    private Provider<FollowListPresenterImpl> followListPresenterImplProvider;
    /**
     * Passed to both the follow list injector and the user home injector.
     */
    private Provider<FollowPresenterImpl> followPresenterImplProvider;
    private Provider<CancelFollowPresenterImpl> cancelFollowPresenterImplProvider;
    private MembersInjector<FollowListActivity> followListActivityMembersInjector;
    private Provider<ThumbsUpPresenterImpl> thumbsUpPresenterImplProvider;
    /**
     * Has three consumers: the user home, chat and group select injectors.
     */
    private Provider<PersonHomePresenterImpl> personHomePresenterImplProvider;
    private Provider<ShareWithOtherPresenterImpl> shareWithOtherPresenterImplProvider;
    /**
     * Reused by the user home screen and the star content screen.
     */
    private Provider<DynamicListPresenterImpl> dynamicListPresenterImplProvider;
    private Provider<IsForbiddenWordPresenterImpl> isForbiddenWordPresenterImplProvider;
    private Provider<ReportStarUserPresenterImpl> reportStarUserPresenterImplProvider;
    private Provider<LectureProductPresenterImpl> lectureProductPresenterImplProvider;
    private MembersInjector<UserHomeActivity> userHomeActivityMembersInjector;
    private Provider<PendingListPresenterImpl> pendingListPresenterImplProvider;
    private MembersInjector<ApproveHomeActivity> approveHomeActivityMembersInjector;
    private Provider<SystemMessagePresenterImpl> systemMessagePresenterImplProvider;
    /**
     * Paired in initialize with ReadMessageRemarkInteractorImpl_Factory, not with a factory of the
     * same base name. Look there when tracing its dependency.
     */
    private Provider<ReadMessageMarkPresenterImpl> readMessageMarkPresenterImplProvider;
    private Provider<AppealVerifyPresenterImpl> appealVerifyPresenterImplProvider;
    private Provider<AppealPresenterImpl> appealPresenterImplProvider;
    private MembersInjector<SystemMessageListActivity> systemMessageListActivityMembersInjector;
    private Provider<IdentityListPresenterImpl> identityListPresenterImplProvider;
    private Provider<SetIdentityPresenterImpl> setIdentityPresenterImplProvider;
    private MembersInjector<IdentityActivity> identityActivityMembersInjector;
    private Provider<QaDetailPresenterImpl> qaDetailPresenterImplProvider;
    private MembersInjector<VideoPlayerActivity> videoPlayerActivityMembersInjector;
    /**
     * Shared by the all-star screen and the star search screen.
     */
    private Provider<AllStarPresenterImpl> allStarPresenterImplProvider;
    /**
     * Has three consumers: the all-star, star content and star search injectors.
     */
    private Provider<StarJoinPresenterImpl> starJoinPresenterImplProvider;
    private MembersInjector<AllStarActivity> allStarActivityMembersInjector;
    private Provider<StarContentPresenterImpl> starContentPresenterImplProvider;
    private MembersInjector<StarContentActivity> starContentActivityMembersInjector;
    private MembersInjector<StarSearchActivity> starSearchActivityMembersInjector;
    /**
     * The most widely shared provider. The chat, conversation list, group setting and group select
     * injectors all take it.
     */
    private Provider<HxGroupPresenterImpl> hxGroupPresenterImplProvider;
    private Provider<RemarkListPresenterImpl> remarkListPresenterImplProvider;
    private MembersInjector<ChatActivity> chatActivityMembersInjector;
    private Provider<ZmTagPresenterImpl> zmTagPresenterImplProvider;
    private MembersInjector<ConversationListActivity> conversationListActivityMembersInjector;
    private MembersInjector<GroupSettingActivity> groupSettingActivityMembersInjector;
    private Provider<SaveRemarkPresenterImpl> saveRemarkPresenterImplProvider;
    private MembersInjector<ChatEditActivity> chatEditActivityMembersInjector;
    private MembersInjector<GroupSelectActivity> groupSelectActivityMembersInjector;
    /**
     * Built on ProjectInteractorImpl_Factory and consumed only by the search injector for the Zm
     * screens.
     */
    private Provider<ProjectListPresenterImpl> projectListPresenterImplProvider;
    private MembersInjector<ZmSearchActivity> zmSearchActivityMembersInjector;

    /**
     * Runs all wiring eagerly at construction. Only build calls this, and build has already
     * checked both builder fields for null, so initialize reads them without checks of its own.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for creating the component. The returned Builder starts with both fields null,
     * and both setters must be called before build. For example,
     * builder().activityModule(m).build() passes the first check. It then throws
     * IllegalStateException naming ApplicationComponent, because that field is still null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every provider and injector field in dependency order. Each create call receives the
     * current values of the provider fields it is given. A provider must therefore sit above every
     * injector that takes it. If it did not, the injector would hold null and fail on its first
     * injectMembers call. New screens must follow the same order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // DoubleCheck defers the module call until the first get and then keeps the result. The
        // context is never built if nobody asks for it.
        this.ProvideActivityContextProvider =
                DoubleCheck.provider(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

          // Defined inline instead of through a module factory, because the application context
          // comes from another component. The application component is captured now, so later
          // calls to the builder's setters cannot change what this factory uses.
          this.getApplicationProvider =
                  new Factory<Context>() {
                    // Copied from the builder at construction. The factory then depends only on
                    // this final reference, not on the builder object.
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Context get() {
                      // A null result from getApplication becomes a NullPointerException with this
                      // message. This happens at get time, not at build time, so a component still
                      // builds even if the application side would return null.
                      return Preconditions.checkNotNull(
                              applicationComponent.getApplication(),
                              "Cannot return null from a non-@Nullable component method");
                    }
                  };


            // Same lazy, once-only caching as the activity context. The module's activity method
            // runs on the first getActivity call.
            this.ProvideActivityProvider =
                    DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

        // Each presenter provider is built the same way. A no-op members injector leaves the
        // presenter's own fields untouched after construction. The interactor factory supplies
        // what the presenter is constructed with. This pair is wired before 440 and 469 because
        // both injectors take it.
        this.versionCheckPresenterImplProvider =
                VersionCheckPresenterImpl_Factory.create(
                        MembersInjectors.<VersionCheckPresenterImpl>noOp(),
                        VersionCheckInteractorImpl_Factory.create());

        // The second provider shared by the splash and main screens. It must stay above both
        // injector assignments that read it.
        this.updateDownloadCountPresenterImplProvider =
                UpdateDownloadCountPresenterImpl_Factory.create(
                        MembersInjectors.<UpdateDownloadCountPresenterImpl>noOp(),
                        UpdateDownloadCountInteractorImpl_Factory.create());

        // Argument order follows the parameters of SplashActivity_MembersInjector.create. The two
        // providers have distinct generic types, so swapping them fails to compile rather than
        // misbehaving at run time.
        this.splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(
                        versionCheckPresenterImplProvider, updateDownloadCountPresenterImplProvider);

        // First of five presenters needed only by the main screen. They are all assigned before
        // the main injector at 469.
        this.acceptNormsPresenterImplProvider =
                AcceptNormsPresenterImpl_Factory.create(
                        MembersInjectors.<AcceptNormsPresenterImpl>noOp(),
                        AcceptNormsInteractorImpl_Factory.create());

        this.saveAccountConfirmPresenterImplProvider =
                SaveAccountConfirmPresenterImpl_Factory.create(
                        MembersInjectors.<SaveAccountConfirmPresenterImpl>noOp(),
                        SaveAccountConfirmInteractorImpl_Factory.create());

        this.accountInfoPresenterImplProvider =
                AccountInfoPresenterImpl_Factory.create(
                        MembersInjectors.<AccountInfoPresenterImpl>noOp(),
                        AccountInfoInteractorImpl_Factory.create());

        this.offlineAppListPresenterImplProvider =
                OfflineAppListPresenterImpl_Factory.create(
                        MembersInjectors.<OfflineAppListPresenterImpl>noOp(),
                        OfflineAppListInteractorImpl_Factory.create());

        this.identityFlagPresenterImplProvider =
                IdentityFlagPresenterImpl_Factory.create(
                        MembersInjectors.<IdentityFlagPresenterImpl>noOp(),
                        IdentityFlagInteractorImpl_Factory.create());

        // Consumes the two providers shared with the splash injector plus the five assigned just
        // above. All seven must already be non-null when this line runs.
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(
                        acceptNormsPresenterImplProvider,
                        versionCheckPresenterImplProvider,
                        updateDownloadCountPresenterImplProvider,
                        saveAccountConfirmPresenterImplProvider,
                        accountInfoPresenterImplProvider,
                        offlineAppListPresenterImplProvider,
                        identityFlagPresenterImplProvider);

        // The web view screen needs two presenters. Both are assigned before the injector at 488.
        this.testUrlPresenterImplProvider =
                TestUrlPresenterImpl_Factory.create(
                        MembersInjectors.<TestUrlPresenterImpl>noOp(),
                        TestUrlInteractorImpl_Factory.create());

        this.crcBindPresenterImplProvider =
                CrcBindPresenterImpl_Factory.create(
                        MembersInjectors.<CrcBindPresenterImpl>noOp(), CrcBindInteractorImpl_Factory.create());

        // Built from the test URL and binding providers. Neither is used by any other injector in
        // this method.
        this.webViewActivityMembersInjector =
                WebViewActivity_MembersInjector.create(
                        testUrlPresenterImplProvider, crcBindPresenterImplProvider);

        // Assigned here because the approve-task injector below needs it. The approve-home
        // injector at 737 reuses the same object much later.
        this.taskListPresenterImplProvider =
                TaskListPresenterImpl_Factory.create(
                        MembersInjectors.<TaskListPresenterImpl>noOp(),
                        TaskListInteractorImpl_Factory.create());

        // A single-provider injector. The approve-task screen receives only the task list
        // presenter.
        this.approveTaskActivityMembersInjector =
                ApproveTaskActivity_MembersInjector.create(taskListPresenterImplProvider);

        // Placed before the feedback injector that needs it. The identity injector at 777 also
        // relies on this assignment having happened.
        this.saveSuggestionPresenterImplProvider =
                SaveSuggestionPresenterImpl_Factory.create(
                        MembersInjectors.<SaveSuggestionPresenterImpl>noOp(),
                        SaveSuggestionInteractorImpl_Factory.create());

        // The feedback screen's only injected presenter is the suggestion presenter assigned
        // above.
        this.feedBackActivityMembersInjector =
                FeedBackActivity_MembersInjector.create(saveSuggestionPresenterImplProvider);

        // Used only by the account manager injector that follows.
        this.accountPropertyPresenterImplProvider =
                AccountPropertyPresenterImpl_Factory.create(
                        MembersInjectors.<AccountPropertyPresenterImpl>noOp(),
                        AccountPropertyInteractorImpl_Factory.create());

        this.accountManagerActivityMembersInjector =
                AccountManagerActivity_MembersInjector.create(accountPropertyPresenterImplProvider);

        // Feeds only the privacy policy screen.
        this.docConfigDetailPresenterImplProvider =
                DocConfigDetailPresenterImpl_Factory.create(
                        MembersInjectors.<DocConfigDetailPresenterImpl>noOp(),
                        DocConfigDetailInteractorImpl_Factory.create());

        this.privacyPolicyActivityMembersInjector =
                PrivacyPolicyActivity_MembersInjector.create(docConfigDetailPresenterImplProvider);

        // Feeds only the password screen.
        this.modifyPasswordPresenterImplProvider =
                ModifyPasswordPresenterImpl_Factory.create(
                        MembersInjectors.<ModifyPasswordPresenterImpl>noOp(),
                        ModifyPasswordInteractorImpl_Factory.create());

        this.modifyPasswordActivityMembersInjector =
                ModifyPasswordActivity_MembersInjector.create(modifyPasswordPresenterImplProvider);

        // Must stay above both of its consumers: the unregister injector at 542 and the
        // third-party binding injector at 645.
        this.generateVerificationPresenterImplProvider =
                GenerateVerificationPresenterImpl_Factory.create(
                        MembersInjectors.<GenerateVerificationPresenterImpl>noOp(),
                        GenerateVerificationInteractorImpl_Factory.create());

        // Paired with the verification presenter for the third unregister step.
        this.cancelAccountPresenterImplProvider =
                CancelAccountPresenterImpl_Factory.create(
                        MembersInjectors.<CancelAccountPresenterImpl>noOp(),
                        CancelAccountInteractorImpl_Factory.create());

        // Combines the shared verification provider with the cancel-account provider. The first
        // and second unregister steps get no such injector.
        this.unRegisterThirdActivityMembersInjector =
                UnRegisterThirdActivity_MembersInjector.create(
                        generateVerificationPresenterImplProvider, cancelAccountPresenterImplProvider);

        // Assigned first of the three class-list providers, because both the class list and course
        // search injectors take it.
        this.classListPresenterImplProvider =
                ClassListPresenterImpl_Factory.create(
                        MembersInjectors.<ClassListPresenterImpl>noOp(),
                        ClassListInteractorImpl_Factory.create());

        this.allCategoryPresenterImplProvider =
                AllCategoryPresenterImpl_Factory.create(
                        MembersInjectors.<AllCategoryPresenterImpl>noOp(),
                        AllCategoryInteractorImpl_Factory.create());

        this.categoryListPresenterImplProvider =
                CategoryListPresenterImpl_Factory.create(
                        MembersInjectors.<CategoryListPresenterImpl>noOp(),
                        CategoryListInteractorImpl_Factory.create());

        // Three providers are passed in create-parameter order: class list, all categories,
        // category list.
        this.classListActivityMembersInjector =
                ClassListActivity_MembersInjector.create(
                        classListPresenterImplProvider,
                        allCategoryPresenterImplProvider,
                        categoryListPresenterImplProvider);

        // Reuses the class list provider instead of creating its own. Both screens hold the same
        // provider object.
        this.courseSearchActivityMembersInjector =
                CourseSearchActivity_MembersInjector.create(classListPresenterImplProvider);

        // The common preview screen's only presenter dependency.
        this.downloadWordPresenterImplProvider =
                DownloadWordPresenterImpl_Factory.create(
                        MembersInjectors.<DownloadWordPresenterImpl>noOp(),
                        DownloadWordInteractorImpl_Factory.create());

        // Built from the word download provider above.
        this.commonPreviewActivityMembersInjector =
                CommonPreviewActivity_MembersInjector.create(downloadWordPresenterImplProvider);

        this.downloadFilePresenterImplProvider =
                DownloadFilePresenterImpl_Factory.create(
                        MembersInjectors.<DownloadFilePresenterImpl>noOp(),
                        DownloadFileInteractorImpl_Factory.create());

        // Built from the file download provider. It is independent of the common preview injector
        // even though both serve preview screens.
        this.previewActivityMembersInjector =
                PreviewActivity_MembersInjector.create(downloadFilePresenterImplProvider);

        // First of seven providers collected for the user info injector at 620.
        this.fileUploadPresenterImplProvider =
                FileUploadPresenterImpl_Factory.create(
                        MembersInjectors.<FileUploadPresenterImpl>noOp(),
                        FileUploadInteractorImpl_Factory.create());

        this.updatePersonInfoPresenterImplProvider =
                UpdatePersonInfoPresenterImpl_Factory.create(
                        MembersInjectors.<UpdatePersonInfoPresenterImpl>noOp(),
                        UpdatePersonInfoInteractorImpl_Factory.create());

        this.updatePersonProfilePresenterImplProvider =
                UpdatePersonProfilePresenterImpl_Factory.create(
                        MembersInjectors.<UpdatePersonProfilePresenterImpl>noOp(),
                        UpdatePersonProfileInteractorImpl_Factory.create());

        // Serves the user info injector and, later, the user home injector at 720. That is why it
        // is assigned in this earlier block.
        this.deleteQaPresenterImplProvider =
                DeleteQaPresenterImpl_Factory.create(
                        MembersInjectors.<DeleteQaPresenterImpl>noOp(), DeleteQaInteractorImpl_Factory.create());

        this.updateLecturePhotoUrlPresenterImplProvider =
                UpdateLecturePhotoUrlPresenterImpl_Factory.create(
                        MembersInjectors.<UpdateLecturePhotoUrlPresenterImpl>noOp(),
                        UpdateLecturePhotoUrlInteractorImpl_Factory.create());

        this.updateBackgroundImagePresenterImplProvider =
                UpdateBackgroundImagePresenterImpl_Factory.create(
                        MembersInjectors.<UpdateBackgroundImagePresenterImpl>noOp(),
                        UpdateBackgroundImageInteractorImpl_Factory.create());

        this.updateInfoPresenterImplProvider =
                UpdateInfoPresenterImpl_Factory.create(
                        MembersInjectors.<UpdateInfoPresenterImpl>noOp(),
                        UpdateInfoInteractorImpl_Factory.create());

        // Seven providers in the positional order of UserInfoActivity_MembersInjector.create. All
        // of them, including the shared delete provider, are assigned above this line.
        this.userInfoActivityMembersInjector =
                UserInfoActivity_MembersInjector.create(
                        fileUploadPresenterImplProvider,
                        updatePersonInfoPresenterImplProvider,
                        updatePersonProfilePresenterImplProvider,
                        deleteQaPresenterImplProvider,
                        updateLecturePhotoUrlPresenterImplProvider,
                        updateBackgroundImagePresenterImplProvider,
                        updateInfoPresenterImplProvider);

        // Account list, third-party login and mobile account providers are created just before the
        // binding injector that uses them.
        this.accountListPresenterImplProvider =
                AccountListPresenterImpl_Factory.create(
                        MembersInjectors.<AccountListPresenterImpl>noOp(),
                        AccountListInteractorImpl_Factory.create());

        this.thirdLoginPresenterImplProvider =
                ThirdLoginPresenterImpl_Factory.create(
                        MembersInjectors.<ThirdLoginPresenterImpl>noOp(),
                        ThirdLoginInteractorImpl_Factory.create());

        this.accountInfoMobilePresenterImplProvider =
                AccountInfoMobilePresenterImpl_Factory.create(
                        MembersInjectors.<AccountInfoMobilePresenterImpl>noOp(),
                        AccountInfoMobileInteractorImpl_Factory.create());

        // Mixes three local providers with the verification provider from 532. Moving that
        // assignment below this line would leave the binding screen with a null provider.
        this.thirdBindActivityMembersInjector =
                ThirdBindActivity_MembersInjector.create(
                        accountListPresenterImplProvider,
                        generateVerificationPresenterImplProvider,
                        thirdLoginPresenterImplProvider,
                        accountInfoMobilePresenterImplProvider);

        // The translation presenter, consumed only by the translation injector below.
        this.translationPresenterImplProvider =
                TranslationPresenterImpl_Factory.create(
                        MembersInjectors.<TranslationPresenterImpl>noOp(),
                        TranslationInteractorImpl_Factory.create());

        this.translationActivityMembersInjector =
                TranslationActivity_MembersInjector.create(translationPresenterImplProvider);

        // Used only by the nickname editing screen.
        this.updateNickNamePresenterImplProvider =
                UpdateNickNamePresenterImpl_Factory.create(
                        MembersInjectors.<UpdateNickNamePresenterImpl>noOp(),
                        UpdateNickNameInteractorImpl_Factory.create());

        this.editNickNameActivityMembersInjector =
                EditNickNameActivity_MembersInjector.create(updateNickNamePresenterImplProvider);

        // First of three follow-related providers. All of them are passed to the follow list
        // injector at 682.
        this.followListPresenterImplProvider =
                FollowListPresenterImpl_Factory.create(
                        MembersInjectors.<FollowListPresenterImpl>noOp(),
                        FollowListInteractorImpl_Factory.create());

        // Besides the follow list screen, this provider goes to the user home injector at 720.
        this.followPresenterImplProvider =
                FollowPresenterImpl_Factory.create(
                        MembersInjectors.<FollowPresenterImpl>noOp(), FollowInteractorImpl_Factory.create());

        this.cancelFollowPresenterImplProvider =
                CancelFollowPresenterImpl_Factory.create(
                        MembersInjectors.<CancelFollowPresenterImpl>noOp(),
                        CancelFollowInteractorImpl_Factory.create());

        this.followListActivityMembersInjector =
                FollowListActivity_MembersInjector.create(
                        followListPresenterImplProvider, followPresenterImplProvider, cancelFollowPresenterImplProvider);

        // Start of the user home block. Thumbs-up, person home, share, dynamic list, forbidden
        // word, report and lecture providers are all created before 720.
        this.thumbsUpPresenterImplProvider =
                ThumbsUpPresenterImpl_Factory.create(
                        MembersInjectors.<ThumbsUpPresenterImpl>noOp(), ThumbsUpInteractorImpl_Factory.create());

        // Created in the user home block but read three times: by the user home, chat and group
        // select injectors.
        this.personHomePresenterImplProvider =
                PersonHomePresenterImpl_Factory.create(
                        MembersInjectors.<PersonHomePresenterImpl>noOp(),
                        PersonHomeInteractorImpl_Factory.create());

        this.shareWithOtherPresenterImplProvider =
                ShareWithOtherPresenterImpl_Factory.create(
                        MembersInjectors.<ShareWithOtherPresenterImpl>noOp(),
                        ShareWithOtherInteractorImpl_Factory.create());

        // Reused later by the star content injector at 807.
        this.dynamicListPresenterImplProvider =
                DynamicListPresenterImpl_Factory.create(
                        MembersInjectors.<DynamicListPresenterImpl>noOp(),
                        DynamicListInteractorImpl_Factory.create());

        this.isForbiddenWordPresenterImplProvider =
                IsForbiddenWordPresenterImpl_Factory.create(
                        MembersInjectors.<IsForbiddenWordPresenterImpl>noOp(),
                        IsForbiddenWordInteractorImpl_Factory.create());

        this.reportStarUserPresenterImplProvider =
                ReportStarUserPresenterImpl_Factory.create(
                        MembersInjectors.<ReportStarUserPresenterImpl>noOp(),
                        ReportStarUserInteractorImpl_Factory.create());

        this.lectureProductPresenterImplProvider =
                LectureProductPresenterImpl_Factory.create(
                        MembersInjectors.<LectureProductPresenterImpl>noOp(),
                        LectureProductInteractorImpl_Factory.create());

        // Nine providers, two of them from earlier blocks (delete at 601, follow at 673). This
        // line must come after both.
        this.userHomeActivityMembersInjector =
                UserHomeActivity_MembersInjector.create(
                        thumbsUpPresenterImplProvider,
                        personHomePresenterImplProvider,
                        deleteQaPresenterImplProvider,
                        shareWithOtherPresenterImplProvider,
                        dynamicListPresenterImplProvider,
                        followPresenterImplProvider,
                        isForbiddenWordPresenterImplProvider,
                        reportStarUserPresenterImplProvider,
                        lectureProductPresenterImplProvider);

        // The pending list provider pairs with the reused task list provider in the approve-home
        // injector.
        this.pendingListPresenterImplProvider =
                PendingListPresenterImpl_Factory.create(
                        MembersInjectors.<PendingListPresenterImpl>noOp(),
                        PendingListInteractorImpl_Factory.create());

        // Reuses the task list provider from 492 and adds the pending list provider.
        this.approveHomeActivityMembersInjector =
                ApproveHomeActivity_MembersInjector.create(
                        taskListPresenterImplProvider, pendingListPresenterImplProvider);

        // Four message-related providers are assigned in a row for the system message list
        // injector.
        this.systemMessagePresenterImplProvider =
                SystemMessagePresenterImpl_Factory.create(
                        MembersInjectors.<SystemMessagePresenterImpl>noOp(),
                        SystemMessageInteractorImpl_Factory.create());

        // The read-message presenter is constructed with the interactor from
        // ReadMessageRemarkInteractorImpl_Factory. A changed constructor on that interactor
        // surfaces here.
        this.readMessageMarkPresenterImplProvider =
                ReadMessageMarkPresenterImpl_Factory.create(
                        MembersInjectors.<ReadMessageMarkPresenterImpl>noOp(),
                        ReadMessageRemarkInteractorImpl_Factory.create());

        this.appealVerifyPresenterImplProvider =
                AppealVerifyPresenterImpl_Factory.create(
                        MembersInjectors.<AppealVerifyPresenterImpl>noOp(),
                        AppealVerifyInteractorImpl_Factory.create());

        this.appealPresenterImplProvider =
                AppealPresenterImpl_Factory.create(
                        MembersInjectors.<AppealPresenterImpl>noOp(), AppealInteractorImpl_Factory.create());

        // Four providers in create-parameter order: messages, read mark, appeal verification,
        // appeal.
        this.systemMessageListActivityMembersInjector =
                SystemMessageListActivity_MembersInjector.create(
                        systemMessagePresenterImplProvider,
                        readMessageMarkPresenterImplProvider,
                        appealVerifyPresenterImplProvider,
                        appealPresenterImplProvider);

        // Identity list and set-identity providers, used only by the identity injector.
        this.identityListPresenterImplProvider =
                IdentityListPresenterImpl_Factory.create(
                        MembersInjectors.<IdentityListPresenterImpl>noOp(),
                        IdentityListInteractorImpl_Factory.create());

        this.setIdentityPresenterImplProvider =
                SetIdentityPresenterImpl_Factory.create(
                        MembersInjectors.<SetIdentityPresenterImpl>noOp(),
                        SetIdentityInteractorImpl_Factory.create());

        // Besides its two local providers, this takes the suggestion provider assigned at 500.
        this.identityActivityMembersInjector =
                IdentityActivity_MembersInjector.create(
                        identityListPresenterImplProvider,
                        setIdentityPresenterImplProvider,
                        saveSuggestionPresenterImplProvider);

        // The question detail presenter goes to the video player screen, not to the question
        // detail screen.
        this.qaDetailPresenterImplProvider =
                QaDetailPresenterImpl_Factory.create(
                        MembersInjectors.<QaDetailPresenterImpl>noOp(), QaDetailInteractorImpl_Factory.create());

        // The video player's only injected presenter is the question detail presenter.
        this.videoPlayerActivityMembersInjector =
                VideoPlayerActivity_MembersInjector.create(qaDetailPresenterImplProvider);

        // The all-star and star-join providers are assigned before three star-related injectors.
        this.allStarPresenterImplProvider =
                AllStarPresenterImpl_Factory.create(
                        MembersInjectors.<AllStarPresenterImpl>noOp(), AllStarInteractorImpl_Factory.create());

        this.starJoinPresenterImplProvider =
                StarJoinPresenterImpl_Factory.create(
                        MembersInjectors.<StarJoinPresenterImpl>noOp(),
                        StarJoinInteractorImpl_Factory.create());

        // The first of three star injectors sharing the star-join provider.
        this.allStarActivityMembersInjector =
                AllStarActivity_MembersInjector.create(allStarPresenterImplProvider, starJoinPresenterImplProvider);

        this.starContentPresenterImplProvider =
                StarContentPresenterImpl_Factory.create(
                        MembersInjectors.<StarContentPresenterImpl>noOp(),
                        StarContentInteractorImpl_Factory.create());

        // Combines the dynamic list provider from 700 with the two star providers.
        this.starContentActivityMembersInjector =
                StarContentActivity_MembersInjector.create(
                        dynamicListPresenterImplProvider,
                        starJoinPresenterImplProvider,
                        starContentPresenterImplProvider);

        // Receives the same two providers as the all-star injector, in the same order.
        this.starSearchActivityMembersInjector =
                StarSearchActivity_MembersInjector.create(
                        allStarPresenterImplProvider, starJoinPresenterImplProvider);

        // Assigned before the chat, conversation list, group setting and group select injectors,
        // all of which read it.
        this.hxGroupPresenterImplProvider =
                HxGroupPresenterImpl_Factory.create(
                        MembersInjectors.<HxGroupPresenterImpl>noOp(), HxGroupInteractorImpl_Factory.create());

        this.remarkListPresenterImplProvider =
                RemarkListPresenterImpl_Factory.create(
                        MembersInjectors.<RemarkListPresenterImpl>noOp(), RemarkListInteractorImpl_Factory.create());

        // Chat also reuses the person home provider from 690.
        this.chatActivityMembersInjector =
                ChatActivity_MembersInjector.create(
                        hxGroupPresenterImplProvider,
                        remarkListPresenterImplProvider,
                        personHomePresenterImplProvider);

        this.zmTagPresenterImplProvider =
                ZmTagPresenterImpl_Factory.create(
                        MembersInjectors.<ZmTagPresenterImpl>noOp(), ZmTagInteractorImpl_Factory.create());

        // Pairs the group provider with the tag presenter assigned just above.
        this.conversationListActivityMembersInjector =
                ConversationListActivity_MembersInjector.create(
                        hxGroupPresenterImplProvider, zmTagPresenterImplProvider);

        // Group settings need only the shared group provider.
        this.groupSettingActivityMembersInjector =
                GroupSettingActivity_MembersInjector.create(hxGroupPresenterImplProvider);

        this.saveRemarkPresenterImplProvider =
                SaveRemarkPresenterImpl_Factory.create(
                        MembersInjectors.<SaveRemarkPresenterImpl>noOp(),
                        SaveRemarkInteractorImpl_Factory.create());

        // The chat edit screen's only presenter is the remark-saving presenter.
        this.chatEditActivityMembersInjector =
                ChatEditActivity_MembersInjector.create(saveRemarkPresenterImplProvider);

        // Argument order here is person home, then group. This differs from the chat injector, so
        // each call follows its own create signature.
        this.groupSelectActivityMembersInjector =
                GroupSelectActivity_MembersInjector.create(
                        personHomePresenterImplProvider, hxGroupPresenterImplProvider);

        // Last provider in the method. Its only consumer is the search injector on the next
        // statement.
        this.projectListPresenterImplProvider =
                ProjectListPresenterImpl_Factory.create(
                        MembersInjectors.<ProjectListPresenterImpl>noOp(), ProjectInteractorImpl_Factory.create());

        // Final assignment. After it, every injector field is non-null, and inject calls no longer
        // risk a null injector.
        this.zmSearchActivityMembersInjector =
                ZmSearchActivity_MembersInjector.create(projectListPresenterImplProvider);
    }

    /**
     * Returns the cached module context. The first call triggers the module; every later call
     * returns the stored instance.
     */
    @Override
    public Context getActivityContext() {
        return ProvideActivityContextProvider.get();
    }

    /**
     * Not cached. Each call asks the application component again and throws NullPointerException
     * with the message above if it returns null.
     */
    @Override
    public Context getApplicationContext() {
        return getApplicationProvider.get();
    }

    /**
     * Returns the single Activity instance kept by DoubleCheck for this component.
     */
    @Override
    public Activity getActivity() {
        return ProvideActivityProvider.get();
    }

    /**
     * Fills the splash screen's version check and download count presenters. Its reference fields
     * stay null until this call.
     */
    @Override
    public void inject(SplashActivity activity) {
        splashActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills all seven presenter fields of the main screen through the injector built at 469.
     */
    @Override
    public void inject(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Supplies the web view screen with its test URL and binding presenters.
     */
    @Override
    public void inject(WebViewActivity activity) {
        webViewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Gives the approve-task screen its task list presenter through the shared provider.
     */
    @Override
    public void inject(ApproveTaskActivity activity) {
        approveTaskActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Sets nothing: a fresh no-op injector is obtained on each call and leaves the settings screen
     * untouched. Wiring a presenter would need a new injector field assigned in initialize.
     */
    @Override
    public void inject(SettingActivity activity) {
        MembersInjectors.<SettingActivity>noOp().injectMembers(activity);
    }

    /**
     * Fills the feedback screen's suggestion presenter.
     */
    @Override
    public void inject(FeedBackActivity activity) {
        feedBackActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Supplies the account manager screen with its account property presenter.
     */
    @Override
    public void inject(AccountManagerActivity activity) {
        accountManagerActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills the privacy policy screen with the document configuration presenter.
     */
    @Override
    public void inject(PrivacyPolicyActivity activity) {
        privacyPolicyActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Supplies the password screen with its password-change presenter.
     */
    @Override
    public void inject(ModifyPasswordActivity activity) {
        modifyPasswordActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The about screen has no stored injector, so the call completes without setting any field.
     */
    @Override
    public void inject(AboutUsActivity activity) {
        MembersInjectors.<AboutUsActivity>noOp().injectMembers(activity);
    }

    /**
     * Like the settings screen, the training screen receives nothing here.
     */
    @Override
    public void inject(TrainActivity activity) {
        MembersInjectors.<TrainActivity>noOp().injectMembers(activity);
    }

    /**
     * The permission screen is routed to a no-op injector as well.
     */
    @Override
    public void inject(PermissionActivity activity) {
        MembersInjectors.<PermissionActivity>noOp().injectMembers(activity);
    }

    /**
     * The first unregister step gets no presenters. Only the third step has a real injector.
     */
    @Override
    public void inject(UnRegisterFirstActivity activity) {
        MembersInjectors.<UnRegisterFirstActivity>noOp().injectMembers(activity);
    }

    /**
     * The second unregister step is also a no-op. Verification and cancellation presenters reach
     * only the third step.
     */
    @Override
    public void inject(UnRegisterSecondActivity activity) {
        MembersInjectors.<UnRegisterSecondActivity>noOp().injectMembers(activity);
    }

    /**
     * Fills the third unregister step with the verification and cancel-account presenters.
     */
    @Override
    public void inject(UnRegisterThirdActivity activity) {
        unRegisterThirdActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills three presenter fields on the class list screen.
     */
    @Override
    public void inject(ClassListActivity activity) {
        classListActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The course search screen gets only the class list presenter, through the same provider as
     * the class list screen.
     */
    @Override
    public void inject(CourseSearchActivity activity) {
        courseSearchActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Supplies the common preview screen with the word download presenter.
     */
    @Override
    public void inject(CommonPreviewActivity activity) {
        commonPreviewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Supplies the other preview screen with the file download presenter.
     */
    @Override
    public void inject(PreviewActivity activity) {
        previewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills the seven user info presenters in one call.
     */
    @Override
    public void inject(UserInfoActivity activity) {
        userInfoActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills four presenters on the third-party binding screen, including the shared verification
     * presenter.
     */
    @Override
    public void inject(ThirdBindActivity activity) {
        thirdBindActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Gives the translation screen its translation presenter.
     */
    @Override
    public void inject(TranslationActivity activity) {
        translationActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Gives the nickname screen its nickname-update presenter.
     */
    @Override
    public void inject(EditNickNameActivity activity) {
        editNickNameActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The training home screen, like the training screen, gets a no-op injector.
     */
    @Override
    public void inject(TrainHomeActivity activity) {
        MembersInjectors.<TrainHomeActivity>noOp().injectMembers(activity);
    }

    /**
     * The image gallery receives no injected fields.
     */
    @Override
    public void inject(ImageGalleryActivity activity) {
        MembersInjectors.<ImageGalleryActivity>noOp().injectMembers(activity);
    }

    /**
     * Fills the follow list screen with list, follow and cancel-follow presenters.
     */
    @Override
    public void inject(FollowListActivity activity) {
        followListActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The debug screen goes through a no-op injector; nothing is assigned.
     */
    @Override
    public void inject(DebugActivity activity) {
        MembersInjectors.<DebugActivity>noOp().injectMembers(activity);
    }

    /**
     * Fills all nine presenter fields of the user home screen.
     */
    @Override
    public void inject(UserHomeActivity activity) {
        userHomeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Supplies the approve-home screen with task list and pending list presenters.
     */
    @Override
    public void inject(ApproveHomeActivity activity) {
        approveHomeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills the four message and appeal presenters of the system message list.
     */
    @Override
    public void inject(SystemMessageListActivity activity) {
        systemMessageListActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The pre-login screen has no injector. The third-party login presenter is wired only into the
     * binding screen.
     */
    @Override
    public void inject(PreLoginActivity activity) {
        MembersInjectors.<PreLoginActivity>noOp().injectMembers(activity);
    }

    /**
     * Fills the identity screen, including the suggestion presenter it shares with the feedback
     * screen.
     */
    @Override
    public void inject(IdentityActivity activity) {
        identityActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Gives the video player its question detail presenter.
     */
    @Override
    public void inject(VideoPlayerActivity activity) {
        videoPlayerActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Supplies the all-star screen with its list and join presenters.
     */
    @Override
    public void inject(AllStarActivity activity) {
        allStarActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills the star content screen with dynamic list, join and content presenters.
     */
    @Override
    public void inject(StarContentActivity activity) {
        starContentActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills the star search screen with the same two presenter types as the all-star screen.
     */
    @Override
    public void inject(StarSearchActivity activity) {
        starSearchActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Supplies the chat screen with group, remark list and person home presenters.
     */
    @Override
    public void inject(ChatActivity activity) {
        chatActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Supplies the conversation list with group and tag presenters.
     */
    @Override
    public void inject(ConversationListActivity activity) {
        conversationListActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The file preview screen is a no-op target. The download presenters go only to the two
     * preview screens with injectors.
     */
    @Override
    public void inject(FilePreviewActivity activity) {
        MembersInjectors.<FilePreviewActivity>noOp().injectMembers(activity);
    }

    /**
     * Gives group settings the shared group presenter.
     */
    @Override
    public void inject(GroupSettingActivity activity) {
        groupSettingActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Gives the chat edit screen its remark-saving presenter.
     */
    @Override
    public void inject(ChatEditActivity activity) {
        chatEditActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The daily preview screen receives nothing from this component.
     */
    @Override
    public void inject(LifeDailyPreviewActivity activity) {
        MembersInjectors.<LifeDailyPreviewActivity>noOp().injectMembers(activity);
    }

    /**
     * Supplies group selection with person home and group presenters.
     */
    @Override
    public void inject(GroupSelectActivity activity) {
        groupSelectActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The chat text preview gets a no-op injector, unlike the chat screens with injectors.
     */
    @Override
    public void inject(ChatTextPreviewActivity activity) {
        MembersInjectors.<ChatTextPreviewActivity>noOp().injectMembers(activity);
    }

    /**
     * Global search is a no-op target, whereas the course, star and Zm search screens each have a
     * real injector.
     */
    @Override
    public void inject(GlobalSearchActivity activity) {
        MembersInjectors.<GlobalSearchActivity>noOp().injectMembers(activity);
    }

    /**
     * The location screen receives no injected fields.
     */
    @Override
    public void inject(LocationActivity activity) {
        MembersInjectors.<LocationActivity>noOp().injectMembers(activity);
    }

    /**
     * Begins a run of Zm screens that mostly get no-op injectors; only the Zm search screen has a
     * stored one.
     */
    @Override
    public void inject(ZmProjectTagActivity activity) {
        MembersInjectors.<ZmProjectTagActivity>noOp().injectMembers(activity);
    }

    /**
     * The Zm detail screen is one of the no-op targets.
     */
    @Override
    public void inject(ZmDetailActivity activity) {
        MembersInjectors.<ZmDetailActivity>noOp().injectMembers(activity);
    }

    /**
     * The Zm home screen gets nothing injected here.
     */
    @Override
    public void inject(ZmHomeActivity activity) {
        MembersInjectors.<ZmHomeActivity>noOp().injectMembers(activity);
    }

    /**
     * Asking a question goes through a no-op injector.
     */
    @Override
    public void inject(AskQaActivity activity) {
        MembersInjectors.<AskQaActivity>noOp().injectMembers(activity);
    }

    /**
     * The question list is also a no-op target.
     */
    @Override
    public void inject(QaListActivity activity) {
        MembersInjectors.<QaListActivity>noOp().injectMembers(activity);
    }

    /**
     * No-op even though a question detail presenter provider exists. That provider is passed only
     * to the video player injector.
     */
    @Override
    public void inject(QaDetailActivity activity) {
        MembersInjectors.<QaDetailActivity>noOp().injectMembers(activity);
    }

    /**
     * The reply screen gets no injected fields.
     */
    @Override
    public void inject(ReplyActivity activity) {
        MembersInjectors.<ReplyActivity>noOp().injectMembers(activity);
    }

    /**
     * The one Zm screen with a stored injector. It fills the project list presenter built on the
     * project interactor.
     */
    @Override
    public void inject(ZmSearchActivity activity) {
        zmSearchActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The patient detail screen goes to a no-op injector.
     */
    @Override
    public void inject(ZmPatientDetailActivity activity) {
        MembersInjectors.<ZmPatientDetailActivity>noOp().injectMembers(activity);
    }

    /**
     * The subject file gallery receives nothing.
     */
    @Override
    public void inject(SubjectFileGalleryActivity activity) {
        MembersInjectors.<SubjectFileGalleryActivity>noOp().injectMembers(activity);
    }

    /**
     * The OCR screen is a no-op target.
     */
    @Override
    public void inject(ZmOcrActivity activity) {
        MembersInjectors.<ZmOcrActivity>noOp().injectMembers(activity);
    }

    /**
     * The history progress screen has no injector field.
     */
    @Override
    public void inject(ZmHistoryProgressActivity activity) {
        MembersInjectors.<ZmHistoryProgressActivity>noOp().injectMembers(activity);
    }

    /**
     * The favorites screen gets a no-op injector.
     */
    @Override
    public void inject(ZmFavoriteActivity activity) {
        MembersInjectors.<ZmFavoriteActivity>noOp().injectMembers(activity);
    }

    /**
     * The Zm message screen receives no presenter.
     */
    @Override
    public void inject(ZmMessageActivity activity) {
        MembersInjectors.<ZmMessageActivity>noOp().injectMembers(activity);
    }

    /**
     * The match detail screen is a no-op target.
     */
    @Override
    public void inject(ZmMatchDetailActivity activity) {
        MembersInjectors.<ZmMatchDetailActivity>noOp().injectMembers(activity);
    }

    /**
     * The info explanation screen gets nothing injected.
     */
    @Override
    public void inject(ZmInfoExplainActivity activity) {
        MembersInjectors.<ZmInfoExplainActivity>noOp().injectMembers(activity);
    }

    /**
     * The static web view screen differs from the web view screen at 887, which receives two
     * presenters.
     */
    @Override
    public void inject(ZmStaticWebViewActivity activity) {
        MembersInjectors.<ZmStaticWebViewActivity>noOp().injectMembers(activity);
    }

    /**
     * The pioneer info screen goes through a no-op injector.
     */
    @Override
    public void inject(PioneerInfoActivity activity) {
        MembersInjectors.<PioneerInfoActivity>noOp().injectMembers(activity);
    }

    /**
     * The pioneer benefit screen receives nothing.
     */
    @Override
    public void inject(PioneerBenefitActivity activity) {
        MembersInjectors.<PioneerBenefitActivity>noOp().injectMembers(activity);
    }

    /**
     * The benefit detail screen is a no-op target.
     */
    @Override
    public void inject(BenefitDetailActivity activity) {
        MembersInjectors.<BenefitDetailActivity>noOp().injectMembers(activity);
    }

    /**
     * The PDF preview screen gets no download presenter, unlike the preview screens wired at 575
     * and 583.
     */
    @Override
    public void inject(PdfPreviewActivity activity) {
        MembersInjectors.<PdfPreviewActivity>noOp().injectMembers(activity);
    }

    /**
     * The patient list screen receives nothing.
     */
    @Override
    public void inject(ZmPatientListActivity activity) {
        MembersInjectors.<ZmPatientListActivity>noOp().injectMembers(activity);
    }

    /**
     * The project message screen is a no-op target.
     */
    @Override
    public void inject(ZmProjectMessageActivity activity) {
        MembersInjectors.<ZmProjectMessageActivity>noOp().injectMembers(activity);
    }

    /**
     * The project change screen gets no injected fields.
     */
    @Override
    public void inject(ZmProjectChangeActivity activity) {
        MembersInjectors.<ZmProjectChangeActivity>noOp().injectMembers(activity);
    }

    /**
     * The enrollment screen also uses a no-op injector.
     */
    @Override
    public void inject(MdmEnrollActivity activity) {
        MembersInjectors.<MdmEnrollActivity>noOp().injectMembers(activity);
    }

    /**
     * The subject detail screen is a no-op target.
     */
    @Override
    public void inject(ZmSubjectDetailActivity activity) {
        MembersInjectors.<ZmSubjectDetailActivity>noOp().injectMembers(activity);
    }

    /**
     * The subject document list receives nothing.
     */
    @Override
    public void inject(ZmSubjectDocListActivity activity) {
        MembersInjectors.<ZmSubjectDocListActivity>noOp().injectMembers(activity);
    }

    /**
     * The role selection screen gets a no-op injector.
     */
    @Override
    public void inject(ZmRoleSelectActivity activity) {
        MembersInjectors.<ZmRoleSelectActivity>noOp().injectMembers(activity);
    }

    /**
     * The supplier message screen receives no presenter.
     */
    @Override
    public void inject(ZmSupplierMessageActivity activity) {
        MembersInjectors.<ZmSupplierMessageActivity>noOp().injectMembers(activity);
    }

    /**
     * The project selection screen is a no-op target.
     */
    @Override
    public void inject(ZmProjectSelectActivity activity) {
        MembersInjectors.<ZmProjectSelectActivity>noOp().injectMembers(activity);
    }

    /**
     * The last overload, and also a no-op. Any new screen added to ActivityComponent needs its own
     * overload here, plus an injector field if it has presenters.
     */
    @Override
    public void inject(ZmProjectSelectConfirmActivity activity) {
        MembersInjectors.<ZmProjectSelectConfirmActivity>noOp().injectMembers(activity);
    }

    /**
     * Collects the two required inputs. The constructor is private, so builder() is the only way
     * to get one. The same builder can be built more than once, giving separate components.
     */
    public static final class Builder {
        /**
         * Required. build throws IllegalStateException while this is null.
         */
        private ApplicationComponent applicationComponent;
        /**
         * Required. build checks this first, so a builder missing both inputs reports the module.
         */
        private ActivityModule activityModule;
        /**
         * Private so that instances come only through DaggerActivityComponent.builder().
         */
        private Builder() {}

        /**
         * Validates in a fixed order: module first, then application component. Only when both are
         * non-null does it construct the component, which wires everything at once.
         */
        public ActivityComponent build() {
            // Reached when activityModule was never called. The setter itself rejects null, so a
            // set module is never null here.
            if (activityModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            // Reached when the module is set but the application component is not. The message
            // names ApplicationComponent.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Passes this builder to the constructor. Both fields are read during initialize and
            // not afterwards.
            return new DaggerActivityComponent(this);
        }

        /**
         * Returns the same builder so calls can be chained. Calling it again replaces the module
         * for components built later.
         */
        public Builder activityModule(ActivityModule activityModule) {
            // A null argument throws NullPointerException immediately, so the missing-module error
            // in build only reports a setter that was never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Chainable like the module setter. The last value set is the one captured by the next
         * build.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Rejects null at once with NullPointerException instead of deferring the failure to
            // build or to getApplicationContext.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
