/*
 * Startup screen that routes the user onward, optionally guided by a trialnetzm scheme URI.
 * initViews first copies page, projectId and subjectId from that URI. If the activity is not the
 * task root, a logged-in user is sent straight to the linked screen and the splash closes.
 * Otherwise it stores the group id from extra "g", waits 500 ms, loads project aliases, and runs
 * the privacy check followed by the version check. The version result leads to an in-app download,
 * an ACTION_VIEW of the URL, or startHomePage. startHomePage passes the link fields to
 * MainActivity or starts login.
 */
package com.dalvavan.mvp.ui.activity.splash;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.listener.OnPrivacyAgreeListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.listener.VersionUpdateCallback;
import com.dalvavan.mvp.entity.ProjectAliasEntity;
import com.dalvavan.mvp.entity.VersionCheckEntity;
import com.dalvavan.mvp.interactor.impl.ProjectAliasInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ProjectAliasPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateDownloadCountPresenterImpl;
import com.dalvavan.mvp.presenter.impl.VersionCheckPresenterImpl;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectMessageActivity;
import com.dalvavan.mvp.view.ProjectAliasView;
import com.dalvavan.mvp.view.UpdateDownloadCountView;
import com.dalvavan.mvp.view.VersionCheckView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.MessageCenterUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.PrivacyUtils;
import com.dalvavan.utils.PushHelper;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.VersionUtils;
import com.dalvavan.utils.install.DownloadAndInstall;

import java.util.Set;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements VersionCheckView, UpdateDownloadCountView {

    @Inject
    VersionCheckPresenterImpl mVersionCheckPresenterImpl;
    @Inject
    UpdateDownloadCountPresenterImpl mUpdateDownloadCountPresenterImpl;

    private RxPermissions rxPermissions = null;
    /**
     * These link fields are filled by checkOuterParams through getQueryParameter, which returns
     * null for an absent key, so they can hold null; TextUtils.isEmpty treats that like empty.
     */
    private String projectId = "";
    private String subjectId = "";
    private String linkPage = "";

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Opens the screen named by linkPage and then clears all three link fields. For example,
     * page=patientCourseCollation with subjectId=7 opens subject detail at position 1.
     * page=projectDetail opens only for a Pioneer account, and an unknown page or a missing id
     * opens nothing.
     */
    private void outJump() {
        if (!TextUtils.isEmpty(linkPage)) {
            if (linkPage.equals("projectDetail") && !TextUtils.isEmpty(projectId)) {
                if (AccountRoleInfoUtils.isRoleTypePioneer(this, AppUtils.getAccountId())) { //只有Pioneer角色才能跳转项目详情
                    Intent intent = new Intent(this, ZmDetailActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
            } else if (linkPage.equals("patientList")) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("linkPage", linkPage);
                startActivity(intent);
            } else if (linkPage.equals("projectChange")) {
                startActivity(new Intent(this, ZmProjectMessageActivity.class));
            } else if (linkPage.equals("patientCourseCollation") && !TextUtils.isEmpty(subjectId)) {
                Intent intent = new Intent(this, ZmSubjectDetailActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("defaultPosition", 1);
                startActivity(intent);
            }
        }
        // The reset runs in every case, including when nothing was opened, so later code sees no
        // link.
        linkPage = "";
        projectId = "";
        subjectId = "";
    }

    @Override
    public void initViews() {
        // Must run first, because both branches below read the link fields it sets.
        checkOuterParams();     //检查外部参数

        // When this activity is not at the bottom of its task, it skips the permission, privacy
        // and version steps and only routes a logged-in user through outJump.
        if (!isTaskRoot()) {
            //如果不是栈底的就直接finish掉
            if (AppUtils.isLogin()) {
                outJump();
            }
            this.finish();
            return;
        }
        // Created only on the task-root path, which is also the only path whose presenters are
        // attached and can reach getVersionCheckCompleted, where it is used.
        rxPermissions = new RxPermissions(this);
        mUpdateDownloadCountPresenterImpl.attachView(this);
        mVersionCheckPresenterImpl.attachView(this);
        NetWorkConfigUtil.init(this);
        // Any exception while reading extras is swallowed and startup continues; only key g is
        // kept, and String.valueOf turns a null value into the text "null".
        try {
            Intent fromIntent = getIntent();
            Bundle bundle = fromIntent.getExtras();
            if (bundle != null) {
                Set<String> mSet = fromIntent.getExtras().keySet();
                if (mSet != null) {
                    for (String key : mSet) {
                        Object value = fromIntent.getExtras().get(key);
                        if ("g".equals(key)) {
                            MessageCenterUtils.setOfflineGroupId(String.valueOf(value));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        //延迟500ms后查询项目别名并检查隐私协议
        RxBus.cancelSubscription(mRefreshSubscription);
        // Cancelling first keeps at most one pending timer; the callback cancels again once fired,
        // and onDestroy cancels it if the activity closes within 500 ms.
        mRefreshSubscription = TimerUtils.delayWithResult(500L, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                RxBus.cancelSubscription(mRefreshSubscription);
                queryAllProjectAlias();
                checkPrivacy();
            }
        });
        // Runs immediately rather than after the delay, on the same launch extras.
        checkHWOfflineHxMessage();
    }

    /**
     * Whenever the intent has extras, hands the group id from extra g to
     * PushHelper.setHxOfflineMsg; getString yields null when g is absent.
     */
    private void checkHWOfflineHxMessage() {
        Intent fromIntent = getIntent();
        Bundle bundle = fromIntent.getExtras();
        if (bundle != null) {
            bundle.getString("t");
            bundle.getString("f");
            bundle.getString("m");
            String groupId = bundle.getString("g");
            bundle.get("e");
            PushHelper.setHxOfflineMsg(groupId);
        }

    }

    /**
     * Only a URI whose scheme is trialnetzm sets the link fields; another scheme or no URI leaves
     * them as they were, and any exception is logged and ignored.
     */
    private void checkOuterParams() {
        Log.i("HHHH", "checkOuterParams start");
        try {
            Uri data = getIntent().getData();
            Log.i("HHHH", "data:" + data);
            if (data != null) {
                String scheme = data.getScheme();
                Log.i("HHHH", "scheme:" + scheme);
                if ("trialnetzm".equals(scheme)) {
                    //处理外部传入的参数(page-跳转的页面，projectId-项目ID,subjectId-受试者ID)
                    linkPage = data.getQueryParameter("page");
                    projectId = data.getQueryParameter("projectId");
                    subjectId = data.getQueryParameter("subjectId");

                    Log.i("HHHH", "projectId:" + projectId);
                    Log.i("HHHH", "subjectId:" + subjectId);
                    Log.i("HHHH", "linkType:" + linkPage);
                }
            }
        } catch (Exception e) {
            Log.i("HHHH", "e:" + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mRefreshSubscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void updateDownloadCountCompleted(BaseErrorEntity data) {

    }

    @Override
    public void showProgress(String reqType) {

    }

    @Override
    public void hideProgress(String reqType) {

    }

    @Override
    public void showErrorMsg(String reqType, String errorMsg) {
        // Only a failed version request falls through to the home page, so startup continues even
        // when the version service errors; other request types are ignored.
        if (reqType.equals("productCheckVersion") || reqType.equals("testCheckVersion")) {
            startHomePage();
        }
    }

    /**
     * An empty stored key_privacy_version means the policy was never accepted; the listener only
     * has onAgree, so checkVersion follows agreement.
     */
    private void checkPrivacy() {
        String agreePrivacyVersion = PreferenceUtils.getPrefString(this, "key_privacy_version", "");
        if (TextUtils.isEmpty(agreePrivacyVersion)) {
            PrivacyUtils.showPrivacyAlert(this, new OnPrivacyAgreeListener() {
                @Override
                public void onAgree() {
                    checkVersion();
                }
            });
        } else {
            checkVersion();
        }
    }


    private void checkVersion() {
        // Reached only through checkPrivacy, so SDK setup happens after the privacy policy has
        // been accepted.
        AppUtils.initSdk(this);
        mVersionCheckPresenterImpl.versionCheck(this);
    }

    @Override
    public void getVersionCheckCompleted(VersionCheckEntity data) {
        // A null result does nothing here, and the splash stays on screen.
        if (data != null) {
            VersionUtils.checkVersion(data, this, new VersionUpdateCallback() {
                @Override
                public void onVersionUpdate(String clickType, String downloadUrl) {
                    // clickType "1" downloads and installs after storage permission, "2" opens
                    // downloadUrl with an ACTION_VIEW intent, and any other value continues to the
                    // home page.
                    if ("1".equals(clickType)) {
                        PermissionUtils.checkRequestPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                            @Override
                            public void allow() {
                                // A forceDownload value of "1" is passed as the force flag; the
                                // download count is reported as soon as the download starts.
                                DownloadAndInstall.start(downloadUrl, data.getData().getForceDownload().equals("1"), SplashActivity.this);
                                mUpdateDownloadCountPresenterImpl.updateDownloadCount(data.getData().getId());
                            }

                            @Override
                            public void cancel() {
                                // Refusing storage permission skips the update and continues
                                // startup.
                                startHomePage();
                            }
                        });
                    } else if ("2".equals(clickType)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(downloadUrl);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        startHomePage();
                    }
                }
            });
        }
    }

    /**
     * When logged in, MainActivity receives the link fields and the splash finishes; otherwise
     * login is started and this method does not finish the splash.
     */
    private void startHomePage() {
        if (AppUtils.isLogin()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("linkPage", linkPage);
            startActivity(intent);
            finish();
        } else {
            AppUtils.doLogin(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    /**
     * Builds its own presenter and anonymous view; on success the alias list is stored as JSON
     * through AppUtils.setProjectAlias, and errors are ignored.
     */
    private void queryAllProjectAlias() {
        ProjectAliasPresenterImpl mPresenter = new ProjectAliasPresenterImpl(new ProjectAliasInteractorImpl());
        mPresenter.attachView(new ProjectAliasView() {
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
            public void getProjectAliasCompleted(ProjectAliasEntity data) {
                if (data != null) {
                    AppUtils.setProjectAlias(new Gson().toJson(data.getData()));
                }
            }
        });
        mPresenter.getProjectAlias();
    }
}
