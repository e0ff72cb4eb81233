/*
 * Works out the signed-in user's role through chained network requests and builds a pioneer
 * invitation QR image. getPioneerIdentity first lists tenants and their softs to set two static
 * flags. It then checks for a pioneer record, stores the results through AppUtils and reports one
 * integer code to the listener. createPioneerQrCode puts an inflated invitation layout into a
 * caller's container and draws the QR code. After a delay and a storage-permission check, it saves
 * that layout as an image and reports the saved path, or an empty string, to its listener.
 */
package com.dalvavan.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zxingqr.encoding.EncodingHandler;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.entity.PioneerOneEntity;
import com.dalvavan.mvp.entity.TenantListEntity;
import com.dalvavan.mvp.interactor.impl.AccountInfoInteractorImpl;
import com.dalvavan.mvp.interactor.impl.CheckPioneerOneInteractorImpl;
import com.dalvavan.mvp.interactor.impl.FirstLoginAppInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ListTenantAndSoftInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AccountInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CheckPioneerOnePresenterImpl;
import com.dalvavan.mvp.presenter.impl.FirstLoginAppPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ListTenantAndSoftPresenterImpl;
import com.dalvavan.mvp.view.AccountInfoView;
import com.dalvavan.mvp.view.CheckPioneerOneView;
import com.dalvavan.mvp.view.FirstLoginAppView;
import com.dalvavan.mvp.view.ListTenantAndSoftsView;

import java.util.HashMap;

public class PioneerUtils {
    /**
     * Set in the tenant-list callback and read later in the nested pioneer-check callback. Being
     * static, both flags are shared by every call of getPioneerIdentity.
     */
    private static boolean isOperators;
    private static boolean isStarManager;

    /**
     * Receives 2 when a pioneer record with a non-empty id exists. It receives 1 when the user is
     * an operator or when either request fails, and 3 otherwise.
     */
    public interface PioneerIdentityListener {
        void OnPioneerIdentity(int type);
    }

    public static void getPioneerIdentity(String accountId, PioneerIdentityListener listener) {
        ListTenantAndSoftPresenterImpl listTenantAndSoftPresenter = new ListTenantAndSoftPresenterImpl(new ListTenantAndSoftInteractorImpl());
        listTenantAndSoftPresenter.attachView(new ListTenantAndSoftsView() {
            @Override
            public void getListTenantAndSoftsCompleted(TenantListEntity data) {
                // Clears the flags and stored pioneer fields before anything is checked, so values
                // from an earlier call don't leak into this result; the stored identity type
                // starts at 3.
                isOperators = false;
                isStarManager = false;
                AppUtils.setPioneerId("");
                AppUtils.setPioneerName("");
                AppUtils.setPioneerCompany("");
                AppUtils.setPioneerGroupId("");
                AppUtils.setIdentityType(3);
                AppUtils.setPioneerInviter(false);
                if (data != null && data.getData() != null) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        TenantListEntity.DataEntity dataEntity = data.getData().get(i);
                        // Disabled tenants and tenants without softs are skipped. A flag turns
                        // true as soon as any enabled tenant carries the matching soft ID and is
                        // never cleared inside the loop.
                        if (dataEntity.isEnabled() && dataEntity.getSofts() != null && dataEntity.getSofts().size() > 0) {
                            for (TenantListEntity.DataEntity.Soft item : dataEntity.getSofts()) {
                                if (item.getSoftId().equals("subject-zm-back")) {
                                    isOperators = true;
                                }
                                if (item.getSoftId().equals("cManager")) {
                                    isStarManager = true;
                                }
                            }
                        }
                    }
                }
                // Only the star-manager flag is persisted here; isOperators is used only to choose
                // the code below.
                AppUtils.setStarManager(isStarManager);
                // The pioneer check starts only after the tenant list succeeds, so isOperators is
                // already final when its callback runs.
                CheckPioneerOnePresenterImpl checkPioneerOnePresenter = new CheckPioneerOnePresenterImpl(new CheckPioneerOneInteractorImpl());
                checkPioneerOnePresenter.attachView(new CheckPioneerOneView() {
                    @Override
                    public void checkPioneerOneCompleted(PioneerOneEntity data) {
                        // A pioneer record wins over the operator flag: an operator who also has a
                        // pioneer id still gets code 2.
                        if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getId())) {
                            AppUtils.setPioneerId(data.getData().getId());
                            AppUtils.setPioneerName(data.getData().getUserName());
                            AppUtils.setPioneerGroupId(data.getData().getGroupId());
                            AppUtils.setPioneerCompany(data.getData().getCompanyName());
                            // Marks the user as an inviter when pioneerCount is 1 or more; 0 or a
                            // negative count gives false.
                            AppUtils.setPioneerInviter(!(data.getData().getPioneerCount() <= 0));
                            listener.OnPioneerIdentity(2);
                            // With no first-login time recorded, reports the first login using the
                            // pioneer id stored just above. Its result and errors are ignored, and
                            // the listener has already been told 2.
                            if (data.getData().getFirstLoginAppTime() == null) {
                                FirstLoginAppPresenterImpl firstLoginAppPresenter = new FirstLoginAppPresenterImpl(new FirstLoginAppInteractorImpl());
                                firstLoginAppPresenter.attachView(new FirstLoginAppView() {
                                    @Override
                                    public void firstLoginAppCompleted(BaseErrorEntity data) {

                                    }

                                    @Override
                                    public void showProgress(String reqType) {

                                    }

                                    @Override
                                    public void hideProgress(String reqType) {

                                    }

                                    @Override
                                    public void showErrorMsg(String reqType, String msg) {

                                    }
                                });
                                firstLoginAppPresenter.firstLoginApp(AppUtils.getPioneerId());
                            }
                        } else {
                            // Not a pioneer: operators get 1 and the operator's name is fetched
                            // afterwards, while everyone else gets 3.
                            if (isOperators) {
                                listener.OnPioneerIdentity(1);
                                // 根据账号查询运营人员姓名
                                getOperatorName(accountId);
                            } else {
                                listener.OnPioneerIdentity(3);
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
                    public void showErrorMsg(String reqType, String msg) {
                        // A failed pioneer check shows the message and reports 1, whatever the
                        // tenant flags said.
                        ToastUtils.showShortSafe(msg);
                        listener.OnPioneerIdentity(1);
                    }
                });
                // The pioneer check is sent with a body built from an empty map.
                checkPioneerOnePresenter.checkPioneerOne(AppUtils.createRequestBody(new HashMap<>()));
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                // A failed tenant list reports 1 and never starts the pioneer check, so the stored
                // pioneer fields keep their previous values.
                ToastUtils.showShortSafe(msg);
                listener.OnPioneerIdentity(1);
            }
        });
        listTenantAndSoftPresenter.getListTenantAndSoft();
    }

    /**
     * Fetches the account by id and stores its user name for later use. This happens after the
     * listener has already received 1, so the name may arrive later, and failures are silently
     * dropped.
     */
    private static void getOperatorName(String accountId) {
        AccountInfoPresenterImpl accountInfoPresenter = new AccountInfoPresenterImpl(new AccountInfoInteractorImpl());
        accountInfoPresenter.attachView(new AccountInfoView() {
            @Override
            public void getAccountInfoCompleted(AccountInfoEntity data) {
                if (data != null && data.getData() != null) {
                    AppUtils.setCspUserName(data.getData().getUserName());
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }
        });
        accountInfoPresenter.getAccountById(accountId);
    }

    /**
     * Receives the saved image path, or an empty string when encoding fails or permission is
     * refused.
     */
    public interface OnCreateQrCodeListener {
        void onQrCodeCreated(String path);
    }

    /**
     * Uses the pioneer-enroll layout with its project, stage, tag and disease parts hidden, so
     * only the title and QR code show.
     */
    public static void createPioneerQrCode(RxPermissions rxPermissions, Context context, ViewGroup container, String pioneerId, String pioneerName, OnCreateQrCodeListener listener) {
        final View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_pioneer_enroll, null);
        final LinearLayout mContainer = view.findViewById(R.id.ll_container);
        TextView tvProjectName = view.findViewById(R.id.tv_project_name);
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        LinearLayout llStageContainer = view.findViewById(R.id.ll_stage_container);
        LinearLayout llSelectTagContainer = view.findViewById(R.id.ll_select_tag_container);
        TextView tvDisease = view.findViewById(R.id.tv_disease);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivQrCode = view.findViewById(R.id.iv_qr_code);

        tvProjectName.setVisibility(View.GONE);
        // Each visibility change is also reported to VdsAgent alongside the normal setVisibility
        // call.
        VdsAgent.onSetViewVisibility(tvProjectName, View.GONE);
        llStageContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(llStageContainer, View.GONE);
        llSelectTagContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(llSelectTagContainer, View.GONE);
        tvDisease.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvDisease, View.GONE);
        tvTitle.setText(pioneerName + "邀请您报名临床试验");
        // Replaces whatever the container held with the new layout, which is the view saved to an
        // image later.
        container.removeAllViews();
        container.addView(view);
        try {
            // Encodes a link built from the base URL for host name "tms", with pioneerId as a
            // query parameter, into a square bitmap 220 dp converted to pixels.
            Bitmap bitmap = EncodingHandler.createQRCode(NetWorkConfigUtil.getBaseUrlByHostName("tms") + "/ad-zm?action=apply&pioneerId=" + pioneerId, (int) DimenUtil.dp2px(220));
            ivQrCode.setImageBitmap(bitmap);
            // The save runs 200 ms after the layout has been added to the container and the bitmap
            // set.
            TimerUtils.delay(200, new TimerCallback() {
                @Override
                public void onTimerEnd() {
                    PermissionUtils.checkRequestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                        @Override
                        public void allow() {
                            // Saves mContainer as an image named by joining pioneerId and
                            // pioneerName; the listener is passed on to receive the result.
                            AppUtils.viewSaveToImageWithFileName(mContainer, pioneerId + pioneerName, listener);
                        }

                        @Override
                        public void cancel() {
                            // A refused storage permission reports an empty path instead of
                            // saving.
                            if (listener != null) {
                                listener.onQrCodeCreated("");
                            }
                        }
                    });
                }
            });
        } catch (WriterException e) {
            // An encoding failure reports an empty path at once, without the delay or the
            // permission check.
            if (listener != null) {
                listener.onQrCodeCreated("");
            }
        }
    }
}
