/*
 * Runs the app's four-tab main screen, its side drawer and floating add ball, and the startup
 * sequence after login. initViews attaches the injected presenters, subscribes to RxBus events
 * and, if a token is stored, requests account info. getAccountInfoCompleted then settles the
 * current role, builds the tab fragments and handles any pending deep link. A step delayed by 200
 * ms labels the role, runs checkNorms (which starts the chat and push SDKs) and posts
 * IdentityGetCompletedEvent. Deep-link extras wait in linkPage, projectId and subjectId until
 * outJump uses and clears them.
 */
package com.dalvavan.mvp.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zxingqr.activity.ZXingLibrary;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMPushManager;
import com.hyphenate.chat.EMSilentModeParam;
import com.hyphenate.chat.EMSilentModeResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.thin.downloadmanager.ThinDownloadManager;
import com.tm.tmnetwork.utils.NetWorkAppUtils;
import com.tm.trialnet.entity.AccountRoleEntity.DataEntity.PartnerFolderPersonList;
import com.tm.trialnet.entity.AccountRoleEntity.DataEntity.PioneerBaseInfoDTO;
import com.tm.trialnet.entity.AccountRoleEntity.DataEntity.SupplierMemberDTO;
import com.tm.trialnet.entity.PageConfigEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.common.Const;
import com.dalvavan.customerView.AddBall;
import com.dalvavan.customerView.RolePopWindow;
import com.dalvavan.event.BannerNativeJumpEvent;
import com.dalvavan.event.DrawerOpenEvent;
import com.dalvavan.event.FileSelectEvent;
import com.dalvavan.event.IdentityGetCompletedEvent;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.event.MessageAddEvent;
import com.dalvavan.event.MessageRedPointEvent;
import com.dalvavan.event.ReLoginEvent;
import com.dalvavan.event.ReceiveHxMsgEvent;
import com.dalvavan.event.RedPointNumberEvent;
import com.dalvavan.event.SiteContactScanEvent;
import com.dalvavan.event.TabClickChangeEvent;
import com.dalvavan.listener.IdentityListener;
import com.dalvavan.listener.OnNormsAgreeListener;
import com.dalvavan.listener.OnPrivacyAgreeListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.listener.VersionUpdateCallback;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.entity.DocConfigDetailEntity;
import com.dalvavan.mvp.entity.IdentityFlagEntity;
import com.dalvavan.mvp.entity.OfflineAppListEntity;
import com.dalvavan.mvp.entity.OfflineAppVersionListEntity;
import com.dalvavan.mvp.entity.OfflineCacheEntity;
import com.dalvavan.mvp.entity.ShowNormsEntity;
import com.dalvavan.mvp.entity.VersionCheckEntity;
import com.dalvavan.mvp.entity.base.QaHelper;
import com.dalvavan.mvp.interactor.impl.DocConfigDetailInteractorImpl;
import com.dalvavan.mvp.interactor.impl.OfflineAppVersionListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.PageConfigInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ShowNormsInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AcceptNormsPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AccountInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DocConfigDetailPresenterImpl;
import com.dalvavan.mvp.presenter.impl.IdentityFlagPresenterImpl;
import com.dalvavan.mvp.presenter.impl.OfflineAppListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.OfflineAppVersionListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PageConfigPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SaveAccountConfirmPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ShowNormsPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateDownloadCountPresenterImpl;
import com.dalvavan.mvp.presenter.impl.VersionCheckPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.mine.AboutUsActivity;
import com.dalvavan.mvp.ui.activity.mine.AccountManagerActivity;
import com.dalvavan.mvp.ui.activity.mine.FeedBackActivity;
import com.dalvavan.mvp.ui.activity.mine.PermissionActivity;
import com.dalvavan.mvp.ui.activity.mine.PrivacyPolicyActivity;
import com.dalvavan.mvp.ui.activity.qa.QaListActivity;
import com.dalvavan.mvp.ui.activity.scan.ScanActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectMessageActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmRoleSelectActivity;
import com.dalvavan.mvp.ui.fragment.MessageFragment;
import com.dalvavan.mvp.ui.fragment.MineFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmPartnerFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmSupplierFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmHomeFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmPlatFormFragment;
import com.dalvavan.mvp.view.AcceptNormsView;
import com.dalvavan.mvp.view.AccountInfoView;
import com.dalvavan.mvp.view.DocConfigDetailView;
import com.dalvavan.mvp.view.IdentityFlagView;
import com.dalvavan.mvp.view.OfflineAppListView;
import com.dalvavan.mvp.view.OfflineAppVersionListView;
import com.dalvavan.mvp.view.PageConfigView;
import com.dalvavan.mvp.view.SaveAccountConfirmView;
import com.dalvavan.mvp.view.ShowNormsView;
import com.dalvavan.mvp.view.UpdateDownloadCountView;
import com.dalvavan.mvp.view.VersionCheckView;
import com.dalvavan.receiver.NetworkChangeReceiver;
import com.dalvavan.utils.AccountRoleUtils;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.CacheUtils;
import com.dalvavan.utils.ChatUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.HmsUtils;
import com.dalvavan.utils.HuanXinUtils;
import com.dalvavan.utils.MessageCenterUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.NormsUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.PrivacyUtils;
import com.dalvavan.utils.PushHelper;
import com.dalvavan.utils.PioneerUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;
import com.dalvavan.utils.VersionUtils;
import com.dalvavan.utils.install.DownloadAndInstall;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves as the view for seven injected presenters and as a chat message listener.
 * afterHxSdkInited registers the listener with the chat manager and onDestroy removes it.
 */
public class MainActivity extends BaseActivity implements VersionCheckView,
        UpdateDownloadCountView, SaveAccountConfirmView, DocConfigDetailView, AccountInfoView, OfflineAppListView, AcceptNormsView,
        IdentityFlagView, EMMessageListener {
    /**
     * Message-tab badge; showUnReadCount sets its text and visibility from messageUnReadCount.
     */
    @BindView(R.id.tv_message_unread_ball)
    TextView mUnReadBall;
    @BindView(R.id.iv_home)
    ImageView mHome;
    @BindView(R.id.iv_application)
    ImageView mApplication;
    @BindView(R.id.iv_mine)
    ImageView mMine;
    @BindView(R.id.iv_message)
    ImageView mMessage;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_logout)
    TextView mLogOut;
    @BindView(R.id.ll_account_info)
    LinearLayout mAccountInfo;
    @BindView(R.id.v_account_separate)
    View mAccountSeparate;
    @BindView(R.id.v_apply_separate)
    View mApplySeparate;
    @BindView(R.id.ll_apply)
    LinearLayout mApply;
    @BindView(R.id.rl_float)
    RelativeLayout mFloat;
    @BindView(R.id.ll_add_qa)
    LinearLayout mAddQa;
    @BindView(R.id.ll_add_fast_match)
    LinearLayout mAddFastMatch;
    @BindView(R.id.ll_add_dynamic)
    LinearLayout mAddDynamic;
    @BindView(R.id.addBall)
    AddBall mBall;
    @BindView(R.id.ll_help_enroll)
    LinearLayout mHelpEnroll;
    /**
     * Red dot on the application tab. showAppRedPoint shows it only while isAppRedPointShow is
     * true, and clickTab re-applies that state on every tab switch.
     */
    @BindView(R.id.tv_app_unread_ball)
    TextView mAppBall;
    /**
     * Role-switch row in the drawer; it is hidden when account-role resolution finds no pioneer,
     * supplier or partner role.
     */
    @BindView(R.id.ll_role_switch)
    LinearLayout mRoleContainer;
    /**
     * Money-visibility row, hidden by the delayed role step for role types 2 and 4.
     */
    @BindView(R.id.ll_money_show_switch)
    LinearLayout mMoneyContainer;
    @BindView(R.id.tv_role_switch)
    TextView mRoleSwitch;
    @BindView(R.id.role_separate)
    View mRoleSeparate;
    @BindView(R.id.sw_money)
    Switch mSwMoney;
    /**
     * Drawer panel; initDrawer sets its width from the screen width.
     */
    @BindView(R.id.ll_drawer_window)
    LinearLayout mWindow;
    /**
     * Home tab button. Partner accounts hide it, but the home fragment stays at index 0 of
     * mFragments, so tab indices are the same for every role.
     */
    @BindView(R.id.ll_home)
    LinearLayout mHomeContainer;

    /**
     * Filled by mActivityComponent.inject in initInjector and attached to this activity in
     * initViews, so this activity receives their result callbacks.
     */
    @Inject
    VersionCheckPresenterImpl mVersionCheckPresenterImpl;
    @Inject
    UpdateDownloadCountPresenterImpl mUpdateDownloadCountPresenterImpl;
    @Inject
    SaveAccountConfirmPresenterImpl mSaveAccountConfirmPresenterImpl;
    @Inject
    AccountInfoPresenterImpl mAccountInfoPresenterImpl;
    @Inject
    OfflineAppListPresenterImpl mOfflineAppListPresenterImpl;
    @Inject
    AcceptNormsPresenterImpl mAcceptNormsPresenterImpl;
    @Inject
    IdentityFlagPresenterImpl mIdentityFlagPresenterImpl;

    private MessageFragment messageFragment;
    /**
     * Unread message count shown on the badge; it is set only by RedPointNumberEvent and reset to
     * 0 on logout.
     */
    private int messageUnReadCount = 0;
    /**
     * Index into mFragments of the visible tab: 0 home, 1 application, 2 message, 3 mine, as set
     * by clickTab.
     */
    private int tabPosition = 0;
    /**
     * Stays empty until initFragments runs after role resolution; clickTab and the patientList
     * branch of outJump do nothing while it is empty.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private IWXAPI api;
    private ThinDownloadManager downloadManager;
    private IntentFilter intentFilter;
    private NetworkChangeReceiver mNetworkReceiver;
    /**
     * Created in initViews and shared by the scan-permission request, the floating ball's buttons
     * and ChatUtils.homeQuery.
     */
    private RxPermissions rxPermissions = null;
    private Subscription mSiteScanSubscription;
    private Subscription mTabChangeSubscription;
    private Subscription mDrawerOpenSubscription;
    private Subscription mMessageRedPointSubscription;
    private Subscription mRedPointNumberSubscription;
    private Subscription mMessageAddSubscription;
    private Subscription mBannerNativeSubscription;
    /**
     * initFragments creates at most one of the platform, supplier and partner fragments, so at
     * least two of these three stay null; code that uses mZmPlatformFragment has to allow for
     * that.
     */
    private ZmHomeFragment mZmFragment;
    private ZmPlatFormFragment mZmPlatformFragment;
    private ZmSupplierFragment mZmSupplierFragment;
    private ZmPartnerFragment mZmPartnerFragment;
    /**
     * siteId and userId are captured from the last SiteContactScanEvent and appended to the
     * scanned URL in onActivityResult.
     */
    private String siteId;
    private String userId;
    private boolean isShowMoney = false;
    /**
     * Deep-link target read from the launching or new intent; outJump resets all three to empty
     * after every pass except the one that waits for tabs.
     */
    private String projectId = "";
    private String linkPage = "";
    private String subjectId = "";
    /**
     * Kept in a field so the selection listener can dismiss the same window it was shown from.
     */
    private RolePopWindow roleSelectWindow;
    private boolean isDoubleClick = false;
    /**
     * Red-dot state for the application tab, set by MessageRedPointEvent and cleared on logout.
     */
    private boolean isAppRedPointShow = false;

    /**
     * One handler for the bottom tabs, the drawer entries, the money switch and the role switch.
     */
    @OnClick({R.id.ll_home, R.id.ll_application, R.id.ll_message, R.id.ll_mine, R.id.ll_about_us,
            R.id.ll_account_info, R.id.ll_privacy, R.id.ll_privacy_user, R.id.ll_feed_back, R.id.ll_permission,
            R.id.ll_apply, R.id.tv_logout, R.id.sw_money, R.id.ll_role_switch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home:
            case R.id.ll_application:
            case R.id.ll_message:

            // Home, application and message fall through to here together with mine. An account
            // with no role type and no operate flag sees the apply-pioneer alert for application
            // and message only; home and mine always switch tabs.
            case R.id.ll_mine:
                if (AccountRoleInfoUtils.isRoleTypeNull(this, AppUtils.getAccountId())) {
                    if (!AccountRoleInfoUtils.getIsOperate(this, AppUtils.getAccountId())) {
                        if (v.getId() != R.id.ll_home && v.getId() != R.id.ll_mine) {
                            //如果没有角色并且没有申请先锋弹窗
                            DialogUtils.create(this).showApplyPioneerAlert();
                            return;
                        }
                    }
                }
                // clickTab does nothing until mFragments has been filled, so tab taps made before
                // role resolution have no effect.
                clickTab(v.getId());
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.ll_account_info:
                startActivity(new Intent(this, AccountManagerActivity.class));
                break;
            case R.id.ll_privacy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.ll_privacy_user:
                Intent privacyIntent = new Intent(this, PrivacyPolicyActivity.class);
                privacyIntent.putExtra("isUser", true);
                startActivity(privacyIntent);
                break;
            case R.id.ll_feed_back:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.ll_permission:
                startActivity(new Intent(this, PermissionActivity.class));
                break;
            case R.id.ll_apply:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3011));
                startActivity(intent);
                break;
            // Asks for confirmation first. Confirming clears the cached login info and starts the
            // login flow. Cancelling only closes the dialog.
            case R.id.tv_logout:
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.hint))
                        .setMessage(getString(R.string.confirm_to_logout))
                        .setCancelable(true)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CacheUtils.clearLoginInfo(MainActivity.this);

                                AppUtils.doLogin(MainActivity.this);
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                break;
            case R.id.sw_money:
                // A Switch toggles itself before its click listener runs, so isChecked already
                // holds the new state when it is saved here.
                AppUtils.setMoneyShow(MainActivity.this, mSwMoney.isChecked());
                break;
            case R.id.ll_role_switch:
                // Role picker shown from the bottom of the screen. A choice stores the new role
                // type, and for partner roles also the chosen partner, before the home screen is
                // reset.
                roleSelectWindow = new RolePopWindow(this, new RolePopWindow.OnRoleSelectListener() {
                    @Override
                    public void onRoleSelect(int roleType, String id) {
                        roleSelectWindow.dismiss();
                        int previousRoleType = AccountRoleInfoUtils.getCurrentRoleType(MainActivity.this, AppUtils.getAccountId());
                        // Choosing the current role again is ignored. Type 4 is the exception
                        // because several partners can share it, so the partner id still has to be
                        // compared below.
                        if (previousRoleType == roleType
                                && roleType != 4) {
                            return;
                        }
                        // The role type is stored before the partner comparison. If that
                        // comparison returns early, the stored value is 4, the same as before.
                        AccountRoleInfoUtils.setCurrentRoleType(MainActivity.this, roleType, AppUtils.getAccountId());
                        if (roleType == 4) {
                            //选中的摆渡人与当前的是同一个时不处理
                            PartnerFolderPersonList currentPartner = AccountRoleInfoUtils.getPartnerDto(MainActivity.this, AppUtils.getAccountId());
                            if (previousRoleType == 4 && currentPartner != null && currentPartner.getPartnerId().equals(id)) {
                                return;
                            }
                            // Stores the partner whose id equals the chosen id. With duplicate ids
                            // the last match wins, and with no match the previous partner stays
                            // stored.
                            ArrayList<PartnerFolderPersonList> list = AccountRoleInfoUtils.getPartnerList(MainActivity.this, AppUtils.getAccountId());
                            if (list != null) {
                                for (PartnerFolderPersonList partnerList : list) {
                                    if (partnerList.getPartnerId().equals(id)) {
                                        AccountRoleInfoUtils.setPartnerDto(MainActivity.this, partnerList, AppUtils.getAccountId());
                                    }
                                }
                            }
                        }
                        // Runs after every accepted change, whether the role type or only the
                        // partner changed.
                        AppUtils.resetHome(MainActivity.this);
                    }
                });

                roleSelectWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Closes every drawer after 500 ms, used after a successful login. The null check skips the
     * close if the bound DrawerLayout is no longer set when the timer fires.
     */
    private void closeDrawer() {
        TimerUtils.delay(500, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                if (mDrawerLayout != null) {
                    mDrawerLayout.closeDrawers();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        ZXingLibrary.initDisplayOpinion(this);
        rxPermissions = new RxPermissions(this);
        mVersionCheckPresenterImpl.attachView(this);
        mUpdateDownloadCountPresenterImpl.attachView(this);
        mSaveAccountConfirmPresenterImpl.attachView(this);
        mAccountInfoPresenterImpl.attachView(this);
        mOfflineAppListPresenterImpl.attachView(this);
        mAcceptNormsPresenterImpl.attachView(this);
        mIdentityFlagPresenterImpl.attachView(this);
        // Login success refreshes unread counts, closes the drawer and refreshes chat auth and
        // roles. Logout clears the message badge, the launcher badge and the application red dot
        // locally.
        mRefreshSubscription = RxBus.getInstance().toObservable(LoginSuccessEvent.class)
                .subscribe(new Action1<LoginSuccessEvent>() {
                    @Override
                    public void call(LoginSuccessEvent loginSuccessEvent) {
                        if (loginSuccessEvent.isLogin()) {
                            getUnReadCount();
                            closeDrawer();
                            QaHelper.getAuth(MainActivity.this);
                            HuanXinUtils.setHxAccountRoles();
                        } else {
                            // showUnReadCount also passes 0 to ShortcutBadger, which clears the
                            // launcher icon count.
                            messageUnReadCount = 0;
                            showUnReadCount();
                            isAppRedPointShow = false;
                            showAppRedPoint();
                        }
                    }
                });

        //登录成功后，tab跳转
        mTabChangeSubscription = RxBus.getInstance().toObservable(TabClickChangeEvent.class)
                .subscribe(new Action1<TabClickChangeEvent>() {
                    @Override
                    public void call(TabClickChangeEvent tabClickChangeEvent) {
                        int id = tabClickChangeEvent.getId();
                        clickTab(id);
                    }
                });

        // siteId and userId are saved here because onActivityResult uses them for request code 1.
        // The scanner opens only when camera permission is granted; a refusal does nothing.
        mSiteScanSubscription = RxBus.getInstance().toObservable(SiteContactScanEvent.class)
                .subscribe(new Action1<SiteContactScanEvent>() {
                    @Override
                    public void call(SiteContactScanEvent event) {
                        siteId = event.getSiteId();
                        userId = event.getUserId();
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(MainActivity.this, ScanActivity.class);
                                intent.putExtra("hintText", "");
                                startActivityForResult(intent, 1);
                            }
                        });
                    }
                });

        // Other components post whether the application tab should show its red dot; the state is
        // stored and applied at once.
        mMessageRedPointSubscription = RxBus.getInstance().toObservable(MessageRedPointEvent.class)
                .subscribe(new Action1<MessageRedPointEvent>() {
                    @Override
                    public void call(MessageRedPointEvent event) {
                        isAppRedPointShow = event.isHasRedPoint();
                        showAppRedPoint();
                    }
                });

        // The posted number replaces the unread count and refreshes both badges.
        mRedPointNumberSubscription = RxBus.getInstance().toObservable(RedPointNumberEvent.class)
                .subscribe(new Action1<RedPointNumberEvent>() {
                    @Override
                    public void call(RedPointNumberEvent event) {
                        messageUnReadCount = event.getNumber();
                        showUnReadCount();
                        // messageFragment exists whenever tabPosition is 2, because clickTab can
                        // only select a tab after initFragments has filled mFragments.
                        if (tabPosition == 2) {
                            messageFragment.refresh();
                        }
                    }
                });

        mMessageAddSubscription = RxBus.getInstance().toObservable(MessageAddEvent.class)
                .subscribe(new Action1<MessageAddEvent>() {
                    @Override
                    public void call(MessageAddEvent event) {
                    }
                });

        // Maps a banner's page name to native navigation. Any exception thrown while handling it
        // is caught here and ends the handling without other effect.
        mBannerNativeSubscription = RxBus.getInstance().toObservable(BannerNativeJumpEvent.class).subscribe(new Action1<BannerNativeJumpEvent>() {
            @Override
            public void call(BannerNativeJumpEvent event) {
                try {
                    String pageName = event.getPage();
                    if (!TextUtils.isEmpty(pageName)) {
                        switch (pageName) {
                            // Selects the application tab and then asks the platform fragment for
                            // its fast-match tab. mZmPlatformFragment is created only for accounts
                            // that are neither supplier nor partner.
                            case "fastMatch":
                                clickTab(R.id.ll_application);
                                mZmPlatformFragment.goToFastMatchTab();
                                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                                startActivity(intent);
                                break;
                            default:
                                Log.i("HHHH", "pageName:" + pageName);
                                // Example: "topicDetail&topicId=12&topicName=abc" splits into
                                // "topicDetail", "topicId=12" and "topicName=abc". The first has
                                // no "=" and is skipped, which gives topicId "12" and topicName
                                // "abc".
                                if (pageName.startsWith("topicDetail&")) {
                                    String[] arr = pageName.split("&");
                                    Log.i("HHHH", "arr:" + arr.length);
                                    String topicId = "";
                                    String topicName = "";
                                    if (arr != null && arr.length > 0) {
                                        for (String childStr : arr) {
                                            Log.i("HHHH", "item:" + childStr);
                                            if (childStr.contains("=")) {
                                                // Only the text before the second "=" is kept, so
                                                // "topicName=a=b" gives "a". A key with nothing
                                                // after "=" yields a one-element array and is
                                                // skipped.
                                                String[] childArr = childStr.split("=");
                                                if (childArr != null && childArr.length > 1) {
                                                    if (childArr[0].equals("topicId")) {
                                                        topicId = childArr[1];
                                                    }

                                                    if (childArr[0].equals("topicName")) {
                                                        topicName = childArr[1];
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The topic list opens only when a topicId was found. A
                                    // missing topicName is passed as an empty string.
                                    if (!TextUtils.isEmpty(topicId)) {
                                        Intent intentQa = new Intent(MainActivity.this, QaListActivity.class);
                                        intentQa.putExtra("topicId", topicId);
                                        intentQa.putExtra("topicName", topicName);
                                        startActivity(intentQa);
                                    }
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        // Account info is requested only when a token is stored. Without one, onResume starts the
        // login flow and the fragments are never built on this pass.
        if (!TextUtils.isEmpty(PreferenceUtils.getPrefString(this, "token", ""))) {
            checkTokenValid();
        }

        // The receiver registered here is unregistered in onDestroy; the two calls must stay
        // paired.
        initNetWorkReceiver();
        downloadManager = new ThinDownloadManager();

        initDrawer();

        initBall();

        // Deep-link extras from the launching intent. Missing extras come back null, which outJump
        // treats the same as empty.
        projectId = getIntent().getStringExtra("projectId");
        linkPage = getIntent().getStringExtra("linkPage");
        subjectId = getIntent().getStringExtra("subjectId");

        // The drawer switch starts from the saved money-visibility preference; clicks on it write
        // the preference back.
        isShowMoney = AppUtils.getMoneyShow(this);
        mSwMoney.setChecked(isShowMoney);

        // Checks the privacy document version without waiting for login; see getPrivacy.
        getPrivacy();

        // The tenant id is set before the page-config request below is issued.
        NetWorkAppUtils.setTenantId("YOUR_TENANT_ID");
        getPageConfig();
    }


    /**
     * Fetches page configuration through a one-off presenter with an anonymous view. Only a
     * completed result is used; it is stored through the trialnet AppUtils, which is written fully
     * qualified to keep it apart from the imported dalvavan AppUtils.
     */
    private void getPageConfig() {
        PageConfigPresenterImpl pageConfigPresenterImpl = new PageConfigPresenterImpl(new PageConfigInteractorImpl());
        pageConfigPresenterImpl.attachView(new PageConfigView() {
            @Override
            public void getPageConfig(PageConfigEntity data) {
                com.tm.trialnet.utils.AppUtils.setPageConfig(MainActivity.this, data);
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {

            }
        });
        pageConfigPresenterImpl.getPageConfig();
    }

    /**
     * Configures the floating add ball from the stored role. It is called from initViews, onResume
     * and the delayed role step, so the extra button follows role changes. Suppliers get the
     * help-enroll button, pioneers the fast-match button, and all other roles only the QA and
     * dynamic buttons.
     */
    private void initBall() {
        mBall.setFloat(mFloat);
        mBall.setQaButton(mAddQa);
        mBall.setDynamicButton(mAddDynamic);
        if (AccountRoleInfoUtils.isRoleTypeSupplier(MainActivity.this, AppUtils.getAccountId())) {
            mBall.setHelpEnrollButton(mHelpEnroll, rxPermissions);
        } else if (AccountRoleInfoUtils.isRoleTypePioneer(MainActivity.this, AppUtils.getAccountId())) {
            mBall.setFastMatchButton(mAddFastMatch, rxPermissions);
        }
        mBall.setStartRadius(23);
        mBall.setStartBac();
    }

    /**
     * Applies isAppRedPointShow to the application tab's dot; GONE instead of INVISIBLE lets the
     * layout close the gap.
     */
    private void showAppRedPoint() {
        if (isAppRedPointShow) {
            mAppBall.setVisibility(View.VISIBLE);
        } else {
            mAppBall.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the drawer width to 67% of the screen, truncated: a 1080 px wide screen gives (int)
     * 723.6 = 723 px. It also subscribes to DrawerOpenEvent.
     */
    private void initDrawer() {
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) mWindow.getLayoutParams();
        layoutParams.width = (int) (DimenUtil.getScreenWidth() * 0.67);

        // Account info, logout and their separator are shown only while logged in. They are
        // re-checked on every open, so the drawer reflects the current login state.
        mDrawerOpenSubscription = RxBus.getInstance().toObservable(DrawerOpenEvent.class)
                .subscribe(new Action1<DrawerOpenEvent>() {
                    @Override
                    public void call(DrawerOpenEvent event) {
                        if (AppUtils.isLogin()) {
                            mAccountInfo.setVisibility(View.VISIBLE);
                            mLogOut.setVisibility(View.VISIBLE);
                            mAccountSeparate.setVisibility(View.VISIBLE);
                        } else {
                            mAccountInfo.setVisibility(View.GONE);
                            mLogOut.setVisibility(View.GONE);
                            mAccountSeparate.setVisibility(View.GONE);
                        }
                        mDrawerLayout.openDrawer(Gravity.LEFT);
                    }
                });
    }

    /**
     * Listens for the connectivity-change broadcast action.
     */
    private void initNetWorkReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        mNetworkReceiver = new NetworkChangeReceiver();
        registerReceiver(mNetworkReceiver, intentFilter);
    }

    /**
     * The loading dialog shown here is dismissed in getAccountInfoCompleted, either on failure or
     * after the account roles arrive.
     */
    private void checkTokenValid() {
        showLoadingDialog();
        mAccountInfoPresenterImpl.getAccountInfo();
    }

    private void initUMPlatform(Context context) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            String wechatAppKey = appInfo.metaData.getString("WX_APP_KEY");
            String wechatAppSecret = appInfo.metaData.getString("WX_APP_SECRET");
            String dingdingAppKey = appInfo.metaData.getString("DING_APP_KEY");
            PlatformConfig.setWeixin(wechatAppKey, wechatAppSecret);
            PlatformConfig.setWXFileProvider("com.trialnetapp.fileprovider");
            PlatformConfig.setDing(dingdingAppKey);
            PlatformConfig.setDingFileProvider("com.trialnetapp.fileprovider");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts notifications, chat login, the unread badge and push for this session. It runs from
     * checkNorms, on the UI thread.
     */
    private void initSdk() {
        HuanXinUtils.initNotification(this);

        checkHxLogin();
        showUnReadCount();
        PushHelper.init(this);
        PushAgent.getInstance(this).onAppStart();
        initOfflinePush();
    }

    /**
     * Registers the three vendor offline-push channels imported above.
     */
    private void initOfflinePush() {
        //华为推送注册
        HuaWeiRegister.register(Application.getInstances());

        //小米推送注册
        MiPushRegistar.register(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY", false);

        //OPPO推送注册
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
    }

    /**
     * Runs once the chat client is logged in. It registers this activity for incoming messages and
     * then opens or resolves any chat or push message saved while the app was not running. Each
     * saved value is cleared after use, so a later call does not open it again.
     */
    private void afterHxSdkInited() {
        EMClient.getInstance().chatManager().addMessageListener(this);

        // Pending group ids are kept in two places, MessageCenterUtils and a preference. Each is
        // checked separately, so both can open a chat in one call.
        String groupId = MessageCenterUtils.getOfflineGroupId();
        if (!TextUtils.isEmpty(groupId)) {
            HuanXinUtils.startChat(this, groupId);
            MessageCenterUtils.setOfflineGroupId("");
        }

        String tempGroupId = PreferenceUtils.getPrefString(Application.getInstances(), Const.HX_OFFLINE_GROUP_ID, "");
        if (!TextUtils.isEmpty(tempGroupId)) {
            HuanXinUtils.startChat(this, tempGroupId);
            PreferenceUtils.setPrefString(Application.getInstances(), Const.HX_OFFLINE_GROUP_ID, "");
        }

        // A saved offline push message id is resolved once and then cleared.
        String resolveMsgId = PreferenceUtils.getPrefString(this, Const.OFFLINE_MSG, "");
        if (!TextUtils.isEmpty(resolveMsgId)) {
            PushHelper.resolveOfflineMsg(this, resolveMsgId);
            PreferenceUtils.setPrefString(this, Const.OFFLINE_MSG, "");
        }

        // A saved role-change message is resolved first, so the role type read below reflects it
        // when the toast text is picked.
        String resolveRoleChangedMsgId = PreferenceUtils.getPrefString(this, Const.ROLE_CHANGED_MSG, "");
        if (!TextUtils.isEmpty(resolveRoleChangedMsgId)) {
            PushHelper.zmParamResolve(this, resolveRoleChangedMsgId);
            PreferenceUtils.setPrefString(this, Const.ROLE_CHANGED_MSG, "");

            // Only role types 1, 2 and 3 have a label. For any other type the name stays empty and
            // no toast is shown.
            String roleName = "";
            switch (AccountRoleInfoUtils.getCurrentRoleType(this, AppUtils.getAccountId())) {
                case 1:
                    roleName = "管理员";
                    break;
                case 2:
                    roleName = "成员";
                    break;
                case 3:
                    roleName = "招募先锋";
                    break;
            }
            if (!TextUtils.isEmpty(roleName)) {
                ToastUtils.showShortSafe("已切换至" + roleName + "角色");
            }
        }

        // Sets the chat push reminder type to ALL for every conversation. The outcome is only
        // logged, and a failure does not change the flow.
        EMSilentModeParam param =
                new EMSilentModeParam(EMSilentModeParam.EMSilentModeParamType.REMIND_TYPE)
                        .setRemindType(EMPushManager.EMPushRemindType.ALL);
        EMClient.getInstance().pushManager().setSilentModeForAll(param, new EMValueCallBack<EMSilentModeResult>() {

            @Override
            public void onSuccess(EMSilentModeResult value) {
                Log.i("AAAA", "setSilentModeForAll success");
            }

            @Override
            public void onError(int error, String errorMsg) {
                Log.i("AAAA", "setSilentModeForAll fail");
            }
        });
    }

    /**
     * Does nothing until the chat SDK reports it is initialised. Otherwise it makes sure the chat
     * session matches the app login before afterHxSdkInited runs.
     */
    private void checkHxLogin() {
        if (EMClient.getInstance().isSdkInited()) {
            if (!EMClient.getInstance().isLoggedInBefore()) {
                // With no earlier chat session, any stale session is logged out before logging in
                // as the current account id. On a chat login error only the unread count is
                // refreshed, and afterHxSdkInited is skipped.
                HuanXinUtils.asyncLogOut(new HuanXinUtils.HuanXinLoginListener() {
                    @Override
                    public void onCompleted() {
                        if (AppUtils.isLogin()) {
                            HuanXinUtils.login(AppUtils.getAccountId(), new HuanXinUtils.HuanXinListener() {
                                @Override
                                public void onCompleted() {
                                    getUnReadCount();
                                    afterHxSdkInited();
                                    HuanXinUtils.initLocalFromServer(MainActivity.this);
                                }

                                @Override
                                public void onError(String message) {
                                    getUnReadCount();
                                }
                            });
                        }
                    }
                });
            } else {
                // An existing chat session is reused: the HMS token is fetched, local chat data is
                // initialised from the server, and post-login work runs right away.
                if (AppUtils.isLogin()) {
                    HmsUtils.getToken(Application.getInstances());
                    HuanXinUtils.initLocalFromServer(this);

                    getUnReadCount();
                    afterHxSdkInited();
                }
            }
        }
    }

    /**
     * initSdk is queued on the UI thread; Activity.runOnUiThread runs it immediately when the call
     * is already on that thread. For logged-in users it then asks whether the community norms were
     * accepted.
     */
    private void checkNorms() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initSdk();
            }
        });

        if (AppUtils.isLogin()) {
            ShowNormsPresenterImpl showNormsPresenterImpl = new ShowNormsPresenterImpl(new ShowNormsInteractorImpl());
            showNormsPresenterImpl.attachView(new ShowNormsView() {
                @Override
                public void showNorms(ShowNormsEntity data) {
                    // A null result or empty data means the norms are not yet accepted, so the
                    // norms alert is shown. Agreeing calls acceptNorms, whose callback
                    // acceptNormsCompleted runs homeQuery.
                    if (data == null || TextUtils.isEmpty(data.getData())) {
                        NormsUtils.showNormsAlert(MainActivity.this, new OnNormsAgreeListener() {
                            @Override
                            public void onAgree() {
                                showLoadingDialog();
                                mAcceptNormsPresenterImpl.acceptNorms();
                            }
                        });
                    } else {
                        // When the norms are already accepted, only pioneers get homeQuery here.
                        if (AccountRoleInfoUtils.isRoleTypePioneer(MainActivity.this, AppUtils.getAccountId())) {
                            ChatUtils.homeQuery(MainActivity.this, rxPermissions);
                        }
                    }
                }

                @Override
                public void showProgress(String reqType) {

                }

                @Override
                public void hideProgress(String reqType) {

                }

                @Override
                public void showErrorMsg(String reqType, String errorMsg) {

                }
            });
            showNormsPresenterImpl.showNorms();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("UPush", "Main onCreate");
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // 将该app注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Builds the tab fragments for the stored role. Index 0 is home and 1 is the application tab
     * (supplier, partner, or platform fragment otherwise). Index 2 is messages and 3 is mine,
     * matching the tabPosition values in clickTab.
     */
    private void initFragments() {

        //初始化消息tab
        messageFragment = new MessageFragment();
        mFragments = new ArrayList<>();
        // Partners lose the home button, but the home fragment is still added at index 0 so every
        // role uses the same indices.
        if (AccountRoleInfoUtils.isRoleTypePartner(this, AppUtils.getAccountId())) {
            mHomeContainer.setVisibility(View.GONE);
        } else {
            mHomeContainer.setVisibility(View.VISIBLE);
        }
        //初始化首页tab
        mZmFragment = new ZmHomeFragment();
        mFragments.add(mZmFragment);
        //初始化应用tab
        if (AccountRoleInfoUtils.isRoleTypeSupplier(this, AppUtils.getAccountId())) {
            mZmSupplierFragment = new ZmSupplierFragment();
            mFragments.add(mZmSupplierFragment);
        } else if (AccountRoleInfoUtils.isRoleTypePartner(this, AppUtils.getAccountId())) {
            mZmPartnerFragment = new ZmPartnerFragment();
            mFragments.add(mZmPartnerFragment);
        } else {
            mZmPlatformFragment = new ZmPlatFormFragment();
            mFragments.add(mZmPlatformFragment);
        }

        //初始化消息tab
        mFragments.add(messageFragment);

        mFragments.add(new MineFragment());

        // Every fragment is added once into the same container; switching tabs only hides and
        // shows them, so each fragment keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            transaction.add(R.id.frameLayout, fragment);
        }
        // commitAllowingStateLoss does not throw when the activity state is already saved. That
        // matters here because this runs from an asynchronous account-role callback.
        transaction.commitAllowingStateLoss();

        // A second transaction hides all fragments and shows index 0, so home is visible first,
        // with its icon set on.
        FragmentTransaction showTx = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            showTx.hide(fragment);
        }

        mHome.setImageResource(R.drawable.home_on);
        Fragment fragment = mFragments.get(0);
        showTx.show(fragment).commitAllowingStateLoss();
    }

    private String getZmUrl() {
        String loadUrl = NetWorkConfigUtil.getH5UrlByCode(3003);
        loadUrl += "?activeKey=2";
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("accountId", AppUtils.getAccountId());
        params.put("source", "appHomeTab");
        return AppUtils.appendParams(loadUrl, params);
    }

    private String getLifeUrl() {
        String loadUrl = NetWorkConfigUtil.getH5UrlByCode(3017);
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", "appHomeTab");
        return AppUtils.appendParams(loadUrl, params);
    }

    /**
     * Hides every fragment, turns every tab icon off, and then turns on the icon and fragment for
     * the chosen id. If checkedId matches none of the four tabs, tabPosition keeps its old value,
     * so the previous fragment is shown again with every icon off.
     */
    private void clickTab(int checkedId) {
        // Nothing can be shown before initFragments, so early calls from clicks, events or deep
        // links are dropped here.
        if (mFragments.size() == 0) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            transaction.hide(fragment);
        }

        mHome.setImageResource(R.drawable.home_off);
        mApplication.setImageResource(R.drawable.app_off);
        mMine.setImageResource(R.drawable.mine_off);
        mMessage.setImageResource(R.drawable.ico_message_off);


        switch (checkedId) {
            case R.id.ll_home:
                tabPosition = 0;
                mHome.setImageResource(R.drawable.home_on);
                break;
            case R.id.ll_application:
                tabPosition = 1;
                mApplication.setImageResource(R.drawable.app_on);
                break;
            case R.id.ll_message:
                tabPosition = 2;
                mMessage.setImageResource(R.drawable.ico_message_on);
                break;
            case R.id.ll_mine:
                tabPosition = 3;
                mMine.setImageResource(R.drawable.mine_on);
                break;
        }

        showAppRedPoint();
        // tabPosition is an index into mFragments, valid because initFragments always adds exactly
        // four fragments in tab order.
        Fragment fragment = mFragments.get(tabPosition);
        transaction.show(fragment).commitAllowingStateLoss();
    }

    @Override
    public void showProgress(String reqType) {

    }

    /**
     * Only these request types close the loading dialog when they finish. For all others the
     * dialog is left alone.
     */
    @Override
    public void hideProgress(String reqType) {
        switch (reqType) {
            case "acceptCommunityNorms":
            case "productCheckVersion":
            case "testCheckVersion":
            case "updateDownLoadCount":
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * Any request failure closes the loading dialog, whatever its request type.
     */
    @Override
    public void showErrorMsg(String reqType, String errorMsg) {
        dismissLoadingDialog();
    }

    @Override
    public void getVersionCheckCompleted(VersionCheckEntity data) {
        if (data == null) {
            return;
        }
        VersionUtils.checkVersion(data, this, new VersionUpdateCallback() {
            @Override
            public void onVersionUpdate(String actionType, String actionPath) {
                //1:apk更新
                if ("1".equals(actionType)) {
                    // The install is forced only when forceDownload equals "1". The download count
                    // for this version id is reported at the same time as the download starts.
                    DownloadAndInstall.start(actionPath, data.getData().getForceDownload().equals("1"), MainActivity.this);
                    mUpdateDownloadCountPresenterImpl.updateDownloadCount(data.getData().getId());
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(actionPath);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void updateDownloadCountCompleted(BaseErrorEntity data) {

    }

    @Override
    public void getDocConfigDetailCompleted(DocConfigDetailEntity data) {
        if (data == null) {
            return;
        }
        final String lastPrivacyVersion = data.getData().getDocVersion();
        final String lastPrivacyId = data.getData().getId();

        String localPrivacyVersion = PreferenceUtils.getPrefString(this, "key_privacy_version", "");
        Log.i("VersionCheck", "localPrivacyVersion:" + localPrivacyVersion);
        Log.i("VersionCheck", "lastPrivacyVersion:" + lastPrivacyVersion);
        // An empty local version always shows the alert. Otherwise a comparison result of 0 or
        // more means the stored version is current, for example local "2.1" against latest "2.0".
        if (!TextUtils.isEmpty(localPrivacyVersion) &&
                VersionUtils.compareVersion(localPrivacyVersion, lastPrivacyVersion) >= 0) {
            checkNorms();
        } else {
            PrivacyUtils.showPrivacyAlert(this, new OnPrivacyAgreeListener() {
                @Override
                public void onAgree() {
                    PreferenceUtils.setPrefString(MainActivity.this, "key_privacy_version", lastPrivacyVersion);
                    PreferenceUtils.setPrefString(MainActivity.this, "key_privacy_id", lastPrivacyId);

                    // The agreement is reported to the server only for logged-in users; the local
                    // preferences are written in either case.
                    if (AppUtils.isLogin()) {
                        mSaveAccountConfirmPresenterImpl.saveAccountConfirm(lastPrivacyId, "YSTK");
                    }

                    checkNorms();
                }
            });
        }
    }

    @Override
    public void saveAccountConfirmCompleted(BaseErrorEntity data) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("UPush", "onNewIntent");
        if (intent.getBooleanExtra("toHomePage", false)) {
            clickTab(R.id.ll_home);
            return;
        }

        // Extras absent from this intent overwrite the old values with null, which outJump treats
        // as empty.
        linkPage = intent.getStringExtra("linkPage");
        projectId = intent.getStringExtra("projectId");
        subjectId = intent.getStringExtra("subjectId");
        outJump();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mRefreshSubscription);
        RxBus.cancelSubscription(mSiteScanSubscription);
        RxBus.cancelSubscription(mTabChangeSubscription);
        RxBus.cancelSubscription(mDrawerOpenSubscription);
        RxBus.cancelSubscription(mMessageRedPointSubscription);
        RxBus.cancelSubscription(mRedPointNumberSubscription);
        RxBus.cancelSubscription(mMessageAddSubscription);
        RxBus.cancelSubscription(mBannerNativeSubscription);
        unregisterReceiver(mNetworkReceiver);
        if (null != downloadManager) {
            downloadManager.release();
        }
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void getAccountInfoCompleted(AccountInfoEntity data) {
        if (data == null
                || data.getData() == null
                || !data.isSuccess()
                || "kick".equals(data.getData().getTokenStatus())) {
            dismissLoadingDialog();
            CacheUtils.clearLoginInfo(this);
            RxBus.getInstance().post(new ReLoginEvent("405"));
            return;
        }
        // Cookies and chat auth are refreshed, and the account saved, before roles are requested,
        // since the role lookup runs for this stored account.
        AppUtils.setCookies(this);
        QaHelper.getAuth(this);
        PreferenceUtils.setPrefObject(this, "user_info", data.getData());
        PreferenceUtils.setPrefString(this, "accountId", data.getData().getAccountId());
        Log.i("KKKKK", "start");
        AccountRoleUtils.getAccountRole(new AccountRoleUtils.OnGetAccountRole() {
            @Override
            public void afterGetAccountRole() {
                dismissLoadingDialog();
                String accountId = data.getData().getAccountId();
                // currentRoleType holds the role as it was before the checks below. The later
                // re-read at the 0 check sees any reset they make.
                int currentRoleType = AccountRoleInfoUtils.getCurrentRoleType(MainActivity.this, accountId);

                //校验当前角色是否仍然有效，无效时重置为0
                if (currentRoleType == 1 || currentRoleType == 2) {
                    // A manager or member role keeps the role type of the stored supplier record,
                    // so a changed record moves the account between 1 and 2. No record resets the
                    // role to 0.
                    SupplierMemberDTO manager = AccountRoleInfoUtils.getSupplierDto(MainActivity.this, accountId);
                    if (manager == null) {
                        AccountRoleInfoUtils.setCurrentRoleType(MainActivity.this, 0, accountId);
                    } else {
                        AccountRoleInfoUtils.setCurrentRoleType(MainActivity.this, manager.getRoleType(), accountId);
                    }
                }

                // A pioneer role without a stored pioneer record is reset to 0.
                if (currentRoleType == 3) {
                    PioneerBaseInfoDTO pioneer = AccountRoleInfoUtils.getPioneerDto(MainActivity.this, accountId);
                    if (pioneer == null) {
                        AccountRoleInfoUtils.setCurrentRoleType(MainActivity.this, 0, accountId);
                    }
                }

                // A partner role is reset when the partner list is empty, or when the stored
                // partner is not in the list. If no partner is stored at all, the role stays 4.
                if (currentRoleType == 4) {
                    ArrayList<PartnerFolderPersonList> list = AccountRoleInfoUtils.getPartnerList(MainActivity.this, accountId);
                    if (list == null || list.size() == 0) {
                        AccountRoleInfoUtils.setCurrentRoleType(MainActivity.this, 0, accountId);
                    } else {
                        PartnerFolderPersonList currentPartner = AccountRoleInfoUtils.getPartnerDto(MainActivity.this, accountId);
                        if (currentPartner != null) {
                            boolean flag = false;
                            for (PartnerFolderPersonList partnerList : list) {
                                if (partnerList.getPartnerId().equals(currentPartner.getPartnerId())) {
                                    flag = true;
                                }
                            }
                            if (!flag) {
                                AccountRoleInfoUtils.setCurrentRoleType(MainActivity.this, 0, accountId);
                            }
                        }

                    }
                }
                // With no valid role, two or more roles send the user to role selection. In that
                // case the method returns before the tabs are built and the deep link is handled.
                if (AccountRoleInfoUtils.getCurrentRoleType(MainActivity.this, accountId) == 0) {
                    PioneerBaseInfoDTO pioneer = AccountRoleInfoUtils.getPioneerDto(MainActivity.this, accountId);
                    SupplierMemberDTO manager = AccountRoleInfoUtils.getSupplierDto(MainActivity.this, accountId);
                    ArrayList<PartnerFolderPersonList> list = AccountRoleInfoUtils.getPartnerList(MainActivity.this, accountId);
                    int count = AccountRoleInfoUtils.getRoleCount(MainActivity.this, accountId);

                    //角色数量大于等于两个，则进入角色选择页面
                    if (count >= 2) {
                        Intent intent = new Intent(MainActivity.this, ZmRoleSelectActivity.class);
                        startActivity(intent);
                        return;
                    }

                    //设置当前处理逻辑为该角色
                    if (pioneer != null) {
                        // Priority for a single role: pioneer first, then supplier, then partner.
                        AccountRoleInfoUtils.setCurrentRoleType(MainActivity.this, 3, accountId);
                    } else if (manager != null) {
                        AccountRoleInfoUtils.setCurrentRoleType(MainActivity.this, manager.getRoleType(), accountId);
                    } else if (list != null && list.size() > 0) {
                        // Several partner entries also need an explicit choice, so role selection
                        // opens here too and the tabs are not built.
                        if (list.size() > 1) {
                            Intent intent = new Intent(MainActivity.this, ZmRoleSelectActivity.class);
                            startActivity(intent);
                            return;
                        }
                        AccountRoleInfoUtils.setCurrentRoleType(MainActivity.this, 4, accountId);
                        AccountRoleInfoUtils.setPartnerDto(MainActivity.this, list.get(0), accountId);
                    } else {
                        // With no role at all the role-switch row is hidden and the role stays 0,
                        // which takes the default branch of the delayed step.
                        mRoleContainer.setVisibility(View.GONE);
                        mRoleSeparate.setVisibility(View.GONE);
                    }
                }

                // Tabs are built before outJump so that a patientList deep link held since startup
                // can switch tabs now.
                initFragments();
                outJump();

                //延迟200ms执行
                TimerUtils.delay(200, new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        // The role is read again because the checks above may have changed it. The
                        // 200 ms delay runs after the fragment transactions committed just before
                        // it.
                        int currentRole = AccountRoleInfoUtils.getCurrentRoleType(MainActivity.this, accountId);
                        Log.i("KKKKK", "currentRole:" + currentRole);
                        switch (currentRole) {
                            case 1:
                                mRoleSwitch.setText("当前身份 (管理员)");
                                mZmFragment.initListPage();
                                break;
                            case 2:
                                // Members (type 2) and partners (type 4) lose the money-visibility
                                // row and its separator.
                                mMoneyContainer.setVisibility(View.GONE);
                                mRoleSeparate.setVisibility(View.GONE);

                                mRoleSwitch.setText("当前身份 (专员)");
                                mZmFragment.initListPage();
                                break;
                            case 3:
                                mRoleSwitch.setText("当前身份 (招募先锋)");
                                mZmFragment.initListPage();
                                break;
                            case 4:
                                mMoneyContainer.setVisibility(View.GONE);
                                mRoleSeparate.setVisibility(View.GONE);
                                PartnerFolderPersonList currentPartner = AccountRoleInfoUtils.getPartnerDto(MainActivity.this, accountId);
                                if (currentPartner != null) {
                                    String partnerName = currentPartner.getPartnerName();
                                    // Partner names longer than four characters are cut to four
                                    // plus "...": "ABCDEF" becomes "ABCD...", while "ABCD" stays
                                    // as it is. Partners then land on the application tab.
                                    if (partnerName.length() > 4) {
                                        partnerName = partnerName.substring(0, 4) + "...";
                                    }
                                    mRoleSwitch.setText("当前身份 (" + partnerName + ")");
                                    clickTab(R.id.ll_application);
                                }
                                break;
                            default:
                                // Without a role, operate accounts get the normal list page and
                                // the others get the apply-pioneer page.
                                if (AccountRoleInfoUtils.getIsOperate(MainActivity.this, accountId)) {
                                    mZmFragment.initListPage();
                                } else {
                                    mZmFragment.initApplyPioneer();
                                }
                                break;
                        }

                        // Runs after the role is final, so the pioneer check inside checkNorms and
                        // the ball's extra button both use the settled role.
                        checkNorms();
                        initBall();
                        // 先锋身份（先锋 id、权限组、是否邀请过先锋）取到后再通知各 tab
                        PioneerUtils.getPioneerIdentity(accountId, new PioneerUtils.PioneerIdentityListener() {
                            @Override
                            public void OnPioneerIdentity(int type) {
                                // The event is posted whatever identity type comes back.
                                RxBus.getInstance().post(new IdentityGetCompletedEvent());
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("result_string");
                    int scanType = bundle.getInt("result_type");
                    // Only scan type 1 opens a page. userId and siteId are always appended, and
                    // the token only for hosts that NetWorkConfigUtil.isOwnHost accepts.
                    if (scanType == 1) {
                        HashMap<String, Object> params = new HashMap<>();
                        //只有本应用的页面（H5 或接口域名）才带上 token
                        if (scanResult != null && NetWorkConfigUtil.isOwnHost(Uri.parse(scanResult))) {
                            params.put("token", AppUtils.getToken());
                        }
                        params.put("userId", userId);
                        params.put("siteId", siteId);
                        String loadUrl = AppUtils.appendParams(scanResult, params);

                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("url", loadUrl);
                        startActivity(intent);
                    }
                }
                break;
            case 1001:
                if (data != null) {
                    // An empty or missing path posts nothing; otherwise listeners receive it
                    // through FileSelectEvent.
                    String filePath = data.getStringExtra("result_file_path");
                    Log.i("AAAA", "REQUEST_FILE filePath:" + filePath);
                    if (TextUtils.isEmpty(filePath)) {
                        return;
                    }
                    RxBus.getInstance().post(new FileSelectEvent(filePath));
                }
                break;
            default:
                mZmFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void getOfflineAppListCompleted(OfflineAppListEntity data) {
        if (data != null) {
            if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    checkOfflineApp(data.getData().getList().get(i));
                }
            }
        }
    }

    /**
     * Keeps one offline H5 package in line with the server. A deleted, disabled (appStatus "0") or
     * downloadMode "1" app has its local copy removed and no request is made. Otherwise the newest
     * version is fetched and downloaded when the local cache is missing or differs.
     */
    private void checkOfflineApp(OfflineAppListEntity.DataEntity.List item) {
        if (item == null) {
            return;
        }

        final String appName = item.getAppName();
        final String appId = item.getId();
        final String appVersion = item.getAppVersion();
        OfflineCacheEntity.DataEntity local = AppUtils.getCachedOfflineApp(appName, this);
        if (item.getIsDeleted() == 1 || "0".equals(item.getAppStatus()) || "1".equals(item.getDownloadMode())) {
            Log.i("Offline", "删除本地缓存");
            AppUtils.deleteCachedOfflineApp(appName, this);
            return;
        }

        // Each call builds its own presenter and anonymous view, so parallel checks for several
        // apps keep their own appName, version and updateTime.
        OfflineAppVersionListPresenterImpl offlineAppVersionListPresenterImpl = new OfflineAppVersionListPresenterImpl(new OfflineAppVersionListInteractorImpl());
        offlineAppVersionListPresenterImpl.attachView(new OfflineAppVersionListView() {

            @Override
            public void getOfflineAppVersionListCompleted(OfflineAppVersionListEntity data) {
                if (data != null) {
                    if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                        // With pageNo 1 and pageSize 1 the list holds at most one entry, and that
                        // entry is used as the newest version.
                        OfflineAppVersionListEntity.DataEntity.List remote = data.getData().getList().get(0);
                        final String remoteVersion = remote.getAppVersion();
                        final long updateTime = remote.getUpdateTime();
                        // Any difference from the cached version triggers a download, not only a
                        // newer one: cached "1.0.3" against remote "1.0.2" downloads too, while
                        // equal versions skip it.
                        if (local != null) {
                            //本地有缓存
                            Log.i("Offline", "本地有缓存");

                            //判断版本号
                            if (!remoteVersion.equals(local.getAppVersion())) {
                                //从服务器下载
                                AppUtils.downloadOfflineH5(remote.getZipPath(), MainActivity.this, new AppUtils.DownloadOfflineCompletedEvent() {
                                    @Override
                                    public void onSuccess() {
                                        Log.i("Offline", "本地有缓存下载解压成功");

                                        // The cache record is written only after a successful
                                        // download and unpack. On failure the old record stays, so
                                        // the next check tries again.
                                        OfflineCacheEntity.DataEntity item = new OfflineCacheEntity.DataEntity();
                                        item.setAppName(appName);
                                        item.setAppVersion(remoteVersion);
                                        item.setUpdateTime(updateTime);
                                        AppUtils.updateCachedOfflineApp(item, MainActivity.this);
                                    }

                                    @Override
                                    public void onFailed(String errorMsg) {
                                        Log.i("Offline", "本地有缓存下载解压failed:" + errorMsg);
                                    }
                                });
                            } else {
                                //不需要更新
                                Log.i("Offline", "版本一致不需要更新:" + remoteVersion);
                            }
                        } else {
                            //本地无缓存
                            Log.i("Offline", "本地无缓存");

                            //从服务器下载
                            AppUtils.downloadOfflineH5(remote.getZipPath(), MainActivity.this, new AppUtils.DownloadOfflineCompletedEvent() {
                                @Override
                                public void onSuccess() {
                                    Log.i("Offline", "本地无缓存下载成功");

                                    OfflineCacheEntity.DataEntity item = new OfflineCacheEntity.DataEntity();
                                    item.setAppName(appName);
                                    item.setAppVersion(remoteVersion);
                                    item.setUpdateTime(updateTime);
                                    AppUtils.updateCachedOfflineApp(item, MainActivity.this);
                                }

                                @Override
                                public void onFailed(String errorMsg) {
                                    Log.i("Offline", "本地无缓存下载解压failed:" + errorMsg);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {

            }
        });

        // The request sends the app id, its listed appVersion and paging for a single entry.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("pageNo", 1);
        params.put("pageSize", 1);
        params.put("appVersion", appVersion);
        offlineAppVersionListPresenterImpl.getOfflineAppVersionList(createRequestBody(params));
    }

    @Override
    public void acceptNormsCompleted(BaseErrorEntity data) {
        ChatUtils.homeQuery(this, rxPermissions);
    }

    /**
     * Only asks MessageCenterUtils to receive new messages. The badge in this class changes only
     * when a RedPointNumberEvent arrives or on logout.
     */
    private void getUnReadCount() {
        MessageCenterUtils.receiveNewMessage();
    }

    /**
     * Counts above 99 show "99+", so 120 displays "99+" and 5 displays "5". Zero or less hides the
     * badge. The launcher badge always gets the raw count.
     */
    private void showUnReadCount() {
        if (messageUnReadCount > 0) {
            mUnReadBall.setVisibility(View.VISIBLE);
            mUnReadBall.setText(messageUnReadCount > 99 ? "99+" : ("" + messageUnReadCount));
        } else {
            mUnReadBall.setVisibility(View.GONE);
        }
        ShortcutBadger.applyCount(this, messageUnReadCount);
    }

    @Override
    public void getIdentityFlagCompleted(IdentityFlagEntity data) {
        if (data != null) {
            if (!data.isData()) {
                AppUtils.startIdentityActivity(MainActivity.this, "", new IdentityListener() {

                    @Override
                    public void onIdentitySelected(String identity, String id) {

                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBall();
        if (TextUtils.isEmpty(PreferenceUtils.getPrefString(this, "token", ""))) {
            AppUtils.doLogin(this, true);
        } else {
            outJump();
        }
    }

    /**
     * Opens the page named by linkPage, then clears all three deep-link fields so the same link is
     * not opened again on the next resume. Project detail opens only for pioneers and needs a
     * projectId; course collation needs a subjectId.
     */
    private void outJump() {
        Log.i("IIII", "linkPage:" + linkPage);
        if (!TextUtils.isEmpty(linkPage)) {
            if (linkPage.equals("projectDetail") && !TextUtils.isEmpty(projectId)) {
                if (AccountRoleInfoUtils.isRoleTypePioneer(MainActivity.this, AppUtils.getAccountId())) {
                    Intent intent = new Intent(MainActivity.this, ZmDetailActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
            } else if (linkPage.equals("patientList")) {
                // tab 建好（initFragments）之前保留 linkPage，建好后再跳
                if (mFragments.size() == 0) {
                    return;
                }
                // For the platform fragment this also selects its first inner tab; supplier and
                // partner fragments are left on their current tab.
                clickTab(R.id.ll_application);
                if (mZmPlatformFragment != null) {
                    mZmPlatformFragment.clickTab(0);
                }
            } else if (linkPage.equals("projectChange")) {
                //项目变更
                Intent intent = new Intent(MainActivity.this, ZmProjectMessageActivity.class);
                startActivity(intent);
            } else if (linkPage.equals("patientCourseCollation") && !TextUtils.isEmpty(subjectId)) {
                //病程整理
                Intent intent = new Intent(MainActivity.this, ZmSubjectDetailActivity.class);
                intent.putExtra("subjectId", subjectId);
                // defaultPosition 1 opens the subject detail on its second page.
                intent.putExtra("defaultPosition", 1);
                startActivity(intent);
            }
        }
        // Reached after every branch except the patientList wait above, so unmatched page names
        // are dropped too.
        linkPage = "";
        projectId = "";
        subjectId = "";
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        MessageCenterUtils.receiveNewMessage();
        HuanXinUtils.saveAtMessage(list);
        RxBus.getInstance().post(new ReceiveHxMsgEvent());
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
    }

    private void getPrivacy() {
        // Checks the privacy document at startup. A first run with no stored version silently
        // records the latest version without an alert. A stored version that compares lower than
        // the latest shows the privacy alert, and agreeing stores the new version.
        DocConfigDetailPresenterImpl docConfigDetailPresenterImpl = new DocConfigDetailPresenterImpl(new DocConfigDetailInteractorImpl());
        docConfigDetailPresenterImpl.attachView(new DocConfigDetailView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {

            }

            @Override
            public void getDocConfigDetailCompleted(DocConfigDetailEntity data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                Log.i("KKKK", "getDocConfigDetailCompleted2");
                final String lastPrivacyVersion = data.getData().getDocVersion();

                String localPrivacyVersion = PreferenceUtils.getPrefString(MainActivity.this, "key_privacy_version", "");
                Log.i("VersionCheck", "localPrivacyVersion:" + localPrivacyVersion);
                Log.i("VersionCheck", "lastPrivacyVersion:" + lastPrivacyVersion);
                // An empty local version means nothing was stored yet, so the latest version is
                // saved directly and no alert is shown.
                if (TextUtils.isEmpty(localPrivacyVersion)) {
                    PreferenceUtils.setPrefString(MainActivity.this, "key_privacy_version", lastPrivacyVersion);
                } else {
                    // A negative result means the stored version is older, for example "1.0"
                    // against "1.1". Equal or higher versions need no action.
                    if (VersionUtils.compareVersion(localPrivacyVersion, lastPrivacyVersion) < 0) {
                        PrivacyUtils.showPrivacyAlert(MainActivity.this, new OnPrivacyAgreeListener() {
                            @Override
                            public void onAgree() {
                                PreferenceUtils.setPrefString(MainActivity.this, "key_privacy_version", lastPrivacyVersion);
                            }
                        });
                    }
                }
            }
        });
        // Requests the privacy document config identified by these two fixed keys.
        docConfigDetailPresenterImpl.getDocConfigDetail("YSTK", "trialnet-zm");
    }
}
