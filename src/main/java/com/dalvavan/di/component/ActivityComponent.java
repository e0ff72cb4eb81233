/*
 * Dagger component for activity-scoped injection, built on top of ApplicationComponent and
 * ActivityModule. Its provision methods expose two Contexts, told apart by their ContextLife
 * value, along with the Activity itself, and its inject overloads fill the @Inject members of each
 * listed activity. Only bindings that ApplicationComponent exposes through its own provision
 * methods are visible here, and the generated builder needs an ApplicationComponent instance, or
 * build() fails.
 */
package com.dalvavan.di.component;

import android.app.Activity;
import android.content.Context;

import com.dalvavan.di.module.ActivityModule;
import com.dalvavan.di.scope.ContextLife;
import com.dalvavan.di.scope.PerActivity;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.approve.ApproveHomeActivity;
import com.dalvavan.mvp.ui.activity.approve.ApproveTaskActivity;
import com.dalvavan.mvp.ui.activity.chat.ChatActivity;
import com.dalvavan.mvp.ui.activity.chat.ChatEditActivity;
import com.dalvavan.mvp.ui.activity.chat.ChatTextPreviewActivity;
import com.dalvavan.mvp.ui.activity.chat.ConversationListActivity;
import com.dalvavan.mvp.ui.activity.chat.FilePreviewActivity;
import com.dalvavan.mvp.ui.activity.chat.GroupSelectActivity;
import com.dalvavan.mvp.ui.activity.chat.GroupSettingActivity;
import com.dalvavan.mvp.ui.activity.location.LocationActivity;
import com.dalvavan.mvp.ui.activity.login.PreLoginActivity;
import com.dalvavan.mvp.ui.activity.mdm.MdmEnrollActivity;
import com.dalvavan.mvp.ui.activity.message.SystemMessageListActivity;
import com.dalvavan.mvp.ui.activity.mine.AboutUsActivity;
import com.dalvavan.mvp.ui.activity.mine.AccountManagerActivity;
import com.dalvavan.mvp.ui.activity.mine.BenefitDetailActivity;
import com.dalvavan.mvp.ui.activity.mine.EditNickNameActivity;
import com.dalvavan.mvp.ui.activity.mine.FeedBackActivity;
import com.dalvavan.mvp.ui.activity.mine.FollowListActivity;
import com.dalvavan.mvp.ui.activity.mine.IdentityActivity;
import com.dalvavan.mvp.ui.activity.mine.ImageGalleryActivity;
import com.dalvavan.mvp.ui.activity.mine.LifeDailyPreviewActivity;
import com.dalvavan.mvp.ui.activity.mine.ModifyPasswordActivity;
import com.dalvavan.mvp.ui.activity.mine.PermissionActivity;
import com.dalvavan.mvp.ui.activity.mine.PioneerBenefitActivity;
import com.dalvavan.mvp.ui.activity.mine.PioneerInfoActivity;
import com.dalvavan.mvp.ui.activity.mine.PrivacyPolicyActivity;
import com.dalvavan.mvp.ui.activity.mine.SettingActivity;
import com.dalvavan.mvp.ui.activity.mine.SubjectFileGalleryActivity;
import com.dalvavan.mvp.ui.activity.mine.ThirdBindActivity;
import com.dalvavan.mvp.ui.activity.mine.TrainActivity;
import com.dalvavan.mvp.ui.activity.mine.TrainHomeActivity;
import com.dalvavan.mvp.ui.activity.mine.UnRegisterFirstActivity;
import com.dalvavan.mvp.ui.activity.mine.UnRegisterSecondActivity;
import com.dalvavan.mvp.ui.activity.mine.UnRegisterThirdActivity;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.mvp.ui.activity.mine.UserInfoActivity;
import com.dalvavan.mvp.ui.activity.openclass.ClassListActivity;
import com.dalvavan.mvp.ui.activity.openclass.CourseSearchActivity;
import com.dalvavan.mvp.ui.activity.preview.PdfPreviewActivity;
import com.dalvavan.mvp.ui.activity.qa.AskQaActivity;
import com.dalvavan.mvp.ui.activity.qa.QaDetailActivity;
import com.dalvavan.mvp.ui.activity.qa.QaListActivity;
import com.dalvavan.mvp.ui.activity.qa.ReplyActivity;
import com.dalvavan.mvp.ui.activity.search.GlobalSearchActivity;
import com.dalvavan.mvp.ui.activity.splash.SplashActivity;
import com.dalvavan.mvp.ui.activity.star.AllStarActivity;
import com.dalvavan.mvp.ui.activity.star.StarContentActivity;
import com.dalvavan.mvp.ui.activity.star.StarSearchActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDocListActivity;
import com.dalvavan.mvp.ui.activity.translation.TranslationActivity;
import com.dalvavan.mvp.ui.activity.video.VideoPlayerActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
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
import com.dalvavan.mvp.ui.activity.zm.ZmStaticWebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmSupplierMessageActivity;
import com.dalvavan.ops.preview.CommonPreviewActivity;
import com.dalvavan.ops.preview.PreviewActivity;
import com.dalvavan.test.DebugActivity;

import dagger.Component;

/**
 * Dagger rejects a scoped component that shares its scope annotation with a component it depends
 * on, so PerActivity must stay distinct from any scope ApplicationComponent carries.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    //get this activity context
    @ContextLife("Activity")
    Context getActivityContext();

    /**
     * Both Context methods have the same type, so the ContextLife value alone decides which
     * binding each one returns; this one is for objects that must not keep an activity alive.
     */
    @ContextLife("Application")
    Context getApplicationContext();

    /**
     * Exposed so code holding this component instance can reach the Activity binding directly.
     */
    Activity getActivity();

    /**
     * Dagger injects members by the parameter's declared type, so each activity that needs fields
     * filled must have its own overload here.
     */
    void inject(MainActivity mainActivity);

    /**
     * Parameter names do not matter to Dagger; the PreLoginActivity type alone picks this
     * overload.
     */
    void inject(PreLoginActivity loginActivity);

    void inject(SplashActivity splashActivity);

    void inject(MdmEnrollActivity mdmEnrollActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(ChatActivity chatActivity);

    void inject(ConversationListActivity conversationListActivity);

    void inject(ChatTextPreviewActivity chatTextPreviewActivity);

    void inject(FilePreviewActivity filePreviewActivity);

    void inject(SystemMessageListActivity systemMessageListActivity);

    void inject(PrivacyPolicyActivity privacyPolicyActivity);

    void inject(AboutUsActivity aboutUsActivity);

    void inject(FeedBackActivity feedBackActivity);

    void inject(IdentityActivity identityActivity);

    void inject(ModifyPasswordActivity modifyPasswordActivity);

    void inject(SettingActivity settingActivity);

    void inject(CourseSearchActivity courseSearchActivity);

    void inject(PdfPreviewActivity pdfPreviewActivity);

    void inject(ApproveHomeActivity approveHomeActivity);

    void inject(ApproveTaskActivity approveTaskActivity);

    void inject(TrainActivity trainActivity);

    void inject(ClassListActivity classListActivity);

    /**
     * The generic parameter name is fine, because overloads are told apart by type only.
     */
    void inject(TranslationActivity activity);

    void inject(GroupSettingActivity groupSettingActivity);

    void inject(GroupSelectActivity groupSelectActivity);

    void inject(UserInfoActivity userInfoActivity);

    void inject(EditNickNameActivity editNickNameActivity);

    void inject(AccountManagerActivity accountManagerActivity);

    void inject(ThirdBindActivity thirdBindActivity);

    void inject(LocationActivity locationActivity);

    void inject(ChatEditActivity chatEditActivity);

    void inject(PermissionActivity permissionActivity);

    /**
     * DebugActivity is listed in the same component as the rest, so it is injected the same way in
     * any build that compiles this file.
     */
    void inject(DebugActivity debugActivity);

    void inject(ImageGalleryActivity imageGalleryActivity);

    void inject(SubjectFileGalleryActivity subjectFileGalleryActivity);

    /**
     * PreviewActivity and CommonPreviewActivity each get their own overload; passing a subclass to
     * a supertype overload would fill only the supertype's members.
     */
    void inject(PreviewActivity previewActivity);

    void inject(CommonPreviewActivity commonPreviewActivity);

    void inject(QaListActivity qaListActivity);

    void inject(QaDetailActivity qaDetailActivity);

    void inject(ReplyActivity replyActivity);

    void inject(AskQaActivity askQaActivity);

    void inject(BenefitDetailActivity benefitDetailActivity);

    void inject(UserHomeActivity userHomeActivity);

    void inject(ZmSupplierMessageActivity zmSupplierMessageActivity);

    void inject(ZmProjectSelectActivity zmProjectSelectActivity);

    void inject(ZmMessageActivity zmMessageActivity);

    void inject(TrainHomeActivity trainHomeActivity);

    void inject(PioneerInfoActivity pioneerInfoActivity);

    void inject(PioneerBenefitActivity pioneerBenefitActivity);

    void inject(LifeDailyPreviewActivity lifeDailyPreviewActivity);

    void inject(ZmProjectTagActivity zmProjectTagActivity);

    void inject(GlobalSearchActivity globalSearchActivity);

    void inject(ZmInfoExplainActivity zmInfoExplainActivity);

    void inject(VideoPlayerActivity videoPlayerActivity);

    void inject(ZmMatchDetailActivity zmMatchDetailActivity);

    void inject(ZmPatientListActivity zmPatientListActivity);

    void inject(ZmPatientDetailActivity zmPatientDetailActivity);

    void inject(ZmProjectChangeActivity zmProjectChangeActivity);

    /**
     * Each of the three unregister steps is a separate type, so each needs its own overload even
     * if they share fields.
     */
    void inject(UnRegisterFirstActivity unRegisterFirstActivity);

    void inject(UnRegisterSecondActivity unRegisterSecondActivity);

    void inject(UnRegisterThirdActivity unRegisterThirdActivity);

    void inject(ZmStaticWebViewActivity zmStaticWebViewActivity);

    void inject(ZmHomeActivity zmHomeActivity);

    void inject(ZmFavoriteActivity zmFavoriteActivity);

    void inject(StarContentActivity starContentActivity);

    void inject(ZmDetailActivity zmDetailActivity);

    void inject(AllStarActivity allStarActivity);

    void inject(StarSearchActivity starSearchActivity);

    void inject(FollowListActivity followListActivity);

    void inject(ZmHistoryProgressActivity zmHistoryProgressActivity);

    void inject(ZmSearchActivity zmSearchActivity);

    void inject(ZmOcrActivity zmOcrActivity);

    void inject(ZmSubjectDetailActivity zmSubjectDetailActivity);

    void inject(ZmRoleSelectActivity zmRoleSelectActivity);

    void inject(ZmProjectMessageActivity zmProjectMessageActivity);

    void inject(ZmProjectSelectConfirmActivity zmProjectSelectConfirmActivity);

    /**
     * A new activity that calls inject without an overload of its own fails to compile, unless a
     * supertype overload matches, in which case only that supertype's members are injected.
     */
    void inject(ZmSubjectDocListActivity zmSubjectDocListActivity);
}
