/*
 * Opens a group chat between the current account and a consultation owner, creating the group
 * first when the backend reports none, and sends custom card messages into it. chatSupplier, chat
 * and homeQuery ask for an existing group id. An existing id goes to goChat. A missing one goes to
 * createChat once storage permission is granted; createChat builds a tiled avatar of both members,
 * uploads it and asks the backend to create the group through requestCreateGroup. goChat first
 * runs checkGroupRemark, which refreshes profile preferences and then resolves this account's
 * remark for the group from a preference cache, the remark list service or a newly saved remark,
 * before opening ChatActivity. One static loading dialog is shared by every flow, and mFileTemp
 * carries the avatar path from createTempFile to the upload step.
 */
package com.dalvavan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import cn.mtjsoft.groupavatarslib.Builder;
import cn.mtjsoft.groupavatarslib.GroupAvatarsLib;
import cn.mtjsoft.groupavatarslib.layout.DingLayoutManager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.RemarkListEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.entity.GroupUserInfoEntity;
import com.dalvavan.mvp.entity.PatientMsgSendEntity;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.entity.ProjectMsgSendEntity;
import com.dalvavan.mvp.entity.ZmConsultQueryEntity;
import com.dalvavan.mvp.interactor.impl.GroupUserInfoInteractorImpl;
import com.dalvavan.mvp.interactor.impl.PersonHomeInteractorImpl;
import com.dalvavan.mvp.interactor.impl.RemarkListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SaveRemarkInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ZmConsultQueryInteractorImpl;
import com.dalvavan.mvp.presenter.impl.GroupUserInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;
import com.dalvavan.mvp.presenter.impl.RemarkListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SaveRemarkPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ZmConsultQueryPresenterImpl;
import com.dalvavan.mvp.ui.activity.chat.ChatActivity;
import com.dalvavan.mvp.view.GroupUserInfoView;
import com.dalvavan.mvp.view.PersonHomeView;
import com.dalvavan.mvp.view.RemarkListView;
import com.dalvavan.mvp.view.SaveRemarkView;
import com.dalvavan.mvp.view.ZmConsultQueryView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, and every network step attaches an anonymous view to a fresh presenter,
 * so each flow is a chain of callbacks rather than a sequence of calls.
 */
public class ChatUtils {
    /**
     * 文件下载临时目录
     */
    public static final String defaultTemp = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";

    /**
     * The single loading dialog shared by all flows; showLoadingDialog creates it lazily and
     * dismissLoadingDialog sets it back to null, so a later show builds a new one for the new
     * context.
     */
    public static DialogUtils mLoadDialog;
    /**
     * Full path of the latest avatar file, set by createTempFile and read right after by
     * saveBitmapFile and uploadFile; being static, it holds only one path at a time.
     */
    public static String mFileTemp;

    /**
     * Makes sure the download directory exists and sets mFileTemp to a timestamped PNG path inside
     * it; callers read mFileTemp, not the returned File, which is the directory.
     */
    private static File createTempFile() {
        Date stamp = new Date();
        String mPath = defaultTemp;
        if (!new File(mPath).exists()) {
            new File(mPath).mkdirs();
        }
        // The file name is the current time in milliseconds, so a stamp of 1234 gives defaultTemp
        // + "/1234.png"; two calls within the same millisecond yield the same path.
        mFileTemp = mPath + "/" + stamp.getTime() + ".png";
        return new File(mPath);
    }

    /**
     * Entry point for supplier accounts: asks the supplier consult query for the group and then
     * opens it or creates one, without card messages. For any account that is not a supplier it
     * returns at once and shows no dialog.
     */
    public static void chatSupplier(Context context, RxPermissions rxPermissions) {
        boolean roleTypeSupplier = AccountRoleInfoUtils.isRoleTypeSupplier(context, AppUtils.getAccountId());
        if (!roleTypeSupplier)
            return;
        // Shown before the request; each outcome below ends in dismissLoadingDialog, either
        // directly or at the end of the goChat or createChat chain.
        showLoadingDialog(context);
        ZmConsultQueryPresenterImpl zmConsultQueryPresenter = new ZmConsultQueryPresenterImpl
                (new ZmConsultQueryInteractorImpl());
        zmConsultQueryPresenter.attachView(new ZmConsultQueryView() {
            @Override
            public void zmConsultQueryCompleted(ZmConsultQueryEntity data) {
                // A missing response or payload ends the flow here with the dialog closed.
                if (data == null || data.getData() == null) {
                    dismissLoadingDialog(context);
                    return;
                }
                String hxGroupId = data.getData().getHxGroupId();
                // A non-empty group id means the group already exists, so only the remark check
                // and navigation remain.
                if (!TextUtils.isEmpty(hxGroupId)) {
                    goChat(context, hxGroupId, null, null);
                } else {
                    // Group creation writes the avatar PNG to external storage, so write
                    // permission is requested first; refusing it closes the dialog and ends the
                    // flow.
                    PermissionUtils.checkRequestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                                @Override
                                public void allow() {
                                    // isJumpChat is true so the new group is opened as soon as the
                                    // backend returns its id.
                                    createChat(context, data.getData().getOwnerAccountId(), null, null, true);
                                }

                                @Override
                                public void cancel() {
                                    dismissLoadingDialog(context);
                                }
                            });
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
                // Query failures only close the dialog; no message is shown to the user.
                dismissLoadingDialog(context);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        zmConsultQueryPresenter.zmSupplierQuery(AppUtils.createRequestBody(params));
    }

    /**
     * Same flow as chatSupplier but through the pioneer query, forwarding the optional project and
     * patient entities so goChat can post them as cards once the chat is ready; either may be
     * null.
     */
    public static void chat(Context context, RxPermissions rxPermissions, ProjectMsgSendEntity projectMsgSendEntity, PatientMsgSendEntity patientMsgSendEntity) {
        // The guard here is a non-empty pioneer id rather than a role check; without one nothing
        // happens and no dialog is shown.
        String pioneerId = AppUtils.getPioneerId();
        if (TextUtils.isEmpty(pioneerId))
            return;
        showLoadingDialog(context);
        ZmConsultQueryPresenterImpl zmConsultQueryPresenter = new ZmConsultQueryPresenterImpl
                (new ZmConsultQueryInteractorImpl());
        zmConsultQueryPresenter.attachView(new ZmConsultQueryView() {
            @Override
            public void zmConsultQueryCompleted(ZmConsultQueryEntity data) {
                if (data == null || data.getData() == null) {
                    dismissLoadingDialog(context);
                    return;
                }
                String hxGroupId = data.getData().getHxGroupId();
                if (!TextUtils.isEmpty(hxGroupId)) {
                    goChat(context, hxGroupId, projectMsgSendEntity, patientMsgSendEntity);
                } else {
                    PermissionUtils.checkRequestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                                @Override
                                public void allow() {
                                    // The same entities travel through createChat and
                                    // requestCreateGroup so they can still be sent after the new
                                    // group is created.
                                    createChat(context, data.getData().getOwnerAccountId(), projectMsgSendEntity, patientMsgSendEntity, true);
                                }

                                @Override
                                public void cancel() {
                                    dismissLoadingDialog(context);
                                }
                            });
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
                dismissLoadingDialog(context);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        zmConsultQueryPresenter.zmPioneerQuery(AppUtils.createRequestBody(params));
    }

    /**
     * Runs the remark check for the group and, only once it completes, closes the dialog, posts
     * any requested cards and opens ChatActivity. If any remark step fails, the dialog is closed
     * and the chat is never opened.
     */
    private static void goChat(Context context, String hxGroupId, ProjectMsgSendEntity projectMsgSendEntity, PatientMsgSendEntity patientMsgSendEntity) {
        checkGroupRemark(context, hxGroupId, new RemarkListener() {
            @Override
            public void onRemarkCompleted() {
                dismissLoadingDialog(context);
                // A project card is sent only when the entity has a non-empty project id; the name
                // may be empty or null.
                if (projectMsgSendEntity != null) {
                    String projectId = projectMsgSendEntity.getProjectId();
                    String projectName = projectMsgSendEntity.getProjectName();
                    if (!TextUtils.isEmpty(projectId)) {
                        sendProjectMessage(hxGroupId, projectId, projectName);
                    }
                }
                // The patient card has no such check; any non-null entity is sent as it is.
                if (patientMsgSendEntity != null) {
                    sendSubjectMessage(hxGroupId, patientMsgSendEntity);
                }
                // Both sendMessage calls above run before startActivity, with chatType 2 and the
                // group id as conversationId selecting the group conversation.
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("conversationId", hxGroupId);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Builds a group avatar from the current account and the owner, uploads it and passes the
     * resulting preview URL to requestCreateGroup. isJumpChat decides whether the created group is
     * then opened.
     */
    private static void createChat(Context context, String ownerAccountId, ProjectMsgSendEntity projectMsgSendEntity, PatientMsgSendEntity patientMsgSendEntity, boolean isJumpChat) {
        GroupUserInfoPresenterImpl groupUserInfoPresenter = new GroupUserInfoPresenterImpl
                (new GroupUserInfoInteractorImpl());
        groupUserInfoPresenter.attachView(new GroupUserInfoView() {

            @Override
            public void getGroupUserInfoCompleted(GroupUserInfoEntity data) {
                // An empty member list ends the flow with the dialog closed, whereas a request
                // error, handled below, still creates the group.
                if (data == null || data.getData() == null
                        || data.getData().size() <= 0) {
                    dismissLoadingDialog(context);
                    return;
                }
                // One avatar tile per member, in response order: the member's image URL when there
                // is one, otherwise short text taken from the nickname.
                List<String> datas = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    if (TextUtils.isEmpty(data.getData().get(i).getFileUrl())) {
                        String nick = data.getData().get(i).getNickName();
                        // A member with no image and an empty nickname contributes no tile, so the
                        // avatar can have fewer tiles than members.
                        if (!TextUtils.isEmpty(nick) && !TextUtils.isEmpty(nick)) {
                            boolean include = AppUtils.isContainChinese(nick);
                            // Nicknames of two or more characters are cut to two. Text containing
                            // Chinese keeps its last two characters and other text its first two,
                            // so "Alice" becomes "Al", while a one-character name is kept whole.
                            if (nick.length() >= 2) {
                                if (include) {
                                    nick = nick.substring(nick.length() - 2);
                                } else {
                                    nick = nick.substring(0, 2);
                                }
                            }
                            datas.add(nick);
                        }
                    } else {
                        String fileUrl = data.getData().get(i).getFileUrl();
                        // Image URLs under one resources host are rewritten to the same path on a
                        // second host before loading; any other URL passes through unchanged.
                        if (fileUrl.startsWith("https://uat-file.example/resources/")) {
                            fileUrl = fileUrl.replace("https://uat-file.example/resources/", "https://uat-file-cn.example/resources/");
                        }
                        datas.add(fileUrl);
                    }
                }
                // Composes the tiles into a rounded avatar of size 80 with DingLayoutManager and
                // 1-wide white gaps, with text tiles on the dark primary colour. The bitmap
                // arrives in onCompleted, which continues the flow.
                GroupAvatarsLib.init(context)
                        .setSize(80)
                        .setLayoutManager(new DingLayoutManager())
                        .setNickAvatarColor(R.color.colorPrimaryDark)
                        .setNickTextSize(12)
                        .setRound(10)
                        .setChildAvatarRound(3)
                        .setGap(1)
                        .setGapColor(R.color.white)
                        .setDatas(datas)
                        .setOnCompletedListener(new Builder.OnLoadCompletedListener() {
                            @Override
                            public void onCompleted(Bitmap bitmap) {
                                // Called only to set mFileTemp; saving and uploading must follow
                                // in this order because both read that path.
                                createTempFile();
                                //保存图片
                                FileUtils.saveBitmapFile(bitmap, mFileTemp);
                                // The uploaded file's preview URL becomes the group cover; a null
                                // upload result ends the flow with the dialog closed.
                                FileUtils.uploadFile(new File(mFileTemp), new FileUtils.OnUploadSingleListener() {
                                    @Override
                                    public void onUploadCompleted(FileUploadEntity.DataEntity entity) {
                                        if (entity == null) {
                                            dismissLoadingDialog(context);
                                            return;
                                        }
                                        String previewUrl = entity.getPreviewUrl();
                                        requestCreateGroup(context, previewUrl, ownerAccountId, projectMsgSendEntity, patientMsgSendEntity, isJumpChat);
                                    }
                                });
                            }
                        })
                        .build();
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                // If member info cannot be fetched, the group is still created, with an empty
                // cover URL.
                requestCreateGroup(context, "", ownerAccountId, projectMsgSendEntity, patientMsgSendEntity, isJumpChat);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        // Both the current account and the owner are requested, so the avatar shows the two
        // members of the new chat.
        ArrayList<String> accountIdList = new ArrayList<>();
        accountIdList.add(AppUtils.getAccountId());
        accountIdList.add(ownerAccountId);
        params.put("accountIdList", accountIdList);
        groupUserInfoPresenter.getGroupUserInfo(AppUtils.createRequestBody(params));
    }

    /**
     * Pioneer-only variant that makes sure a group exists without opening it. An existing group id
     * does nothing, and a missing one creates the group with isJumpChat false. It never shows the
     * loading dialog, so its dismiss calls only close a dialog left open by another flow.
     */
    public static void homeQuery(Context context, RxPermissions rxPermissions) {
        boolean roleTypePioneer = AccountRoleInfoUtils.isRoleTypePioneer(context, AppUtils.getAccountId());
        if (!roleTypePioneer)
            return;
        ZmConsultQueryPresenterImpl zmConsultQueryPresenter = new ZmConsultQueryPresenterImpl
                (new ZmConsultQueryInteractorImpl());
        zmConsultQueryPresenter.attachView(new ZmConsultQueryView() {
            @Override
            public void zmConsultQueryCompleted(ZmConsultQueryEntity data) {
                // A missing payload ends silently, since this flow showed no dialog.
                if (data == null || data.getData() == null)
                    return;
                String hxGroupId = data.getData().getHxGroupId();
                if (TextUtils.isEmpty(hxGroupId)) {
                    PermissionUtils.checkRequestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                                @Override
                                public void allow() {
                                    createChat(context, data.getData().getOwnerAccountId(), null, null, false);
                                }

                                @Override
                                public void cancel() {
                                    dismissLoadingDialog(context);
                                }
                            });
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
                dismissLoadingDialog(context);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        zmConsultQueryPresenter.zmPioneerQuery(AppUtils.createRequestBody(params));
    }

    /**
     * Asks the backend to create the group, using the supplier endpoint for supplier accounts and
     * the pioneer endpoint otherwise. A returned group id leads on to goChat only when isJumpChat
     * is true.
     */
    private static void requestCreateGroup(Context context, String previewUrl, String ownerAccountId, ProjectMsgSendEntity projectMsgSendEntity, PatientMsgSendEntity patientMsgSendEntity, boolean isJumpChat) {
        ZmConsultQueryPresenterImpl zmConsultQueryPresenter = new ZmConsultQueryPresenterImpl
                (new ZmConsultQueryInteractorImpl());
        zmConsultQueryPresenter.attachView(new ZmConsultQueryView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                // This callback, not the result handler, is where this request closes the dialog;
                // once it has run, the later dismiss calls in goChat find no dialog and do
                // nothing.
                dismissLoadingDialog(context);
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                // Unlike the other requests, a create failure shows the server's message as a
                // short toast.
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void zmConsultQueryCompleted(ZmConsultQueryEntity data) {
                // A response without a group id ends quietly; with isJumpChat false the group is
                // created but nothing more happens.
                if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getHxGroupId()))
                    return;
                if (isJumpChat) {
                    String hxGroupId = data.getData().getHxGroupId();
                    goChat(context, hxGroupId, projectMsgSendEntity, patientMsgSendEntity);
                }
            }
        });
        // The create body holds the owner id, the cover URL (empty when member info failed) and
        // the pioneer id, the same three keys for both endpoints.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ownerAccountId", ownerAccountId);
        params.put("coverUrl", previewUrl);
        params.put("pioneerId", AppUtils.getPioneerId());
        if (AccountRoleInfoUtils.isRoleTypeSupplier(context, AppUtils.getAccountId())) {//供应商角色
            zmConsultQueryPresenter.zmSupplierGroupCreate(AppUtils.createRequestBody(params));
        } else {
            zmConsultQueryPresenter.zmPioneerGroupCreate(AppUtils.createRequestBody(params));
        }
    }

    /**
     * Reuses the dialog while one exists, so repeated calls show the same instance; a new one is
     * built against the given context only after a dismiss has cleared the field.
     */
    public static void showLoadingDialog(Context context) {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    /**
     * The context must be an Activity, since it is cast without a check. The dialog is dismissed
     * only while that activity is alive, but the field is cleared either way. With no dialog held,
     * the call does nothing.
     */
    public static void dismissLoadingDialog(Context context) {
        if (mLoadDialog != null) {
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    /**
     * 发送患者信息
     *
     * @param hxGroupId
     * @param entity
     */
    public static void sendSubjectMessage(String hxGroupId, PatientMsgSendEntity entity) {
        // Sends a patient card as a custom group message of event tms-patient-card whose params
        // carry the entity's subject id, name, disease, type and auth range.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("tms-patient-card");
        Map<String, String> map = new HashMap<>();
        map.put("subjectId", entity.getSubjectId());
        map.put("subjectName", entity.getSubjectName());
        map.put("diseaseName", entity.getDiseaseName());
        map.put("subjectType", entity.getSubjectType());
        map.put("authRange", entity.getAuthRange());
        body.setParams(map);
        message.addBody(body);
        message.setTo(hxGroupId);
        // The message is marked SUCCESS and typed as a group chat before sending, and four
        // attributes carry the sender's nickname, profile, identity and remark from HuanXinUtils.
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("nickName", HuanXinUtils.getNickName());
        message.setAttribute("profile", HuanXinUtils.getProfile());
        message.setAttribute("identity", HuanXinUtils.getIdentity());
        // getRemark receives the message after its recipient and chat type are set, so it is
        // called last among the attributes.
        message.setAttribute("remark", HuanXinUtils.getRemark(message));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 发送项目信息
     *
     * @param projectId
     * @param projectName
     */
    public static void sendProjectMessage(String hxGroupId, String projectId, String projectName) {
        // Project counterpart of sendSubjectMessage: event tms-project-card with only the project
        // id and name as params, plus the same sender attributes.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("tms-project-card");
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("projectName", projectName);
        body.setParams(map);
        message.addBody(body);
        message.setTo(hxGroupId);
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("nickName", HuanXinUtils.getNickName());
        message.setAttribute("profile", HuanXinUtils.getProfile());
        message.setAttribute("identity", HuanXinUtils.getIdentity());
        message.setAttribute("remark", HuanXinUtils.getRemark(message));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 检测群聊有无备注
     *
     * @param hxGroupId
     */
    public static void checkGroupRemark(Context context, String hxGroupId, RemarkListener listener) {
        // Fetches the current user's home profile and stores its account id, nickname and profile
        // file URL in preferences, sets the identity name and then runs checkRemark. A failure or
        // empty payload closes the dialog and stops, so the listener is never called.
        PersonHomePresenterImpl personHomePresenter = new PersonHomePresenterImpl
                (new PersonHomeInteractorImpl());
        personHomePresenter.attachView(new PersonHomeView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                ChatUtils.dismissLoadingDialog(context);
            }

            @Override
            public void getPersonHomeCompleted(PersonHomeEntity data) {
                if (data == null || data.getData() == null) {
                    ChatUtils.dismissLoadingDialog(context);
                    return;
                }
                PreferenceUtils.setPrefString(context, "accountId", data.getData().getAccountId());
                PreferenceUtils.setPrefString(context, "nickName", data.getData().getNickName());
                // The profile URL is written only when extra info exists; otherwise the value
                // stored earlier stays.
                if (data.getData().getExtraInfo() != null) {
                    PreferenceUtils.setPrefString(context, "profile", data.getData().getExtraInfo().getFileUrl());
                }
                AppUtils.setIdentityName(data.getData().getPreferenceName());
                // Runs after the preferences are written; the remark cache key it builds uses the
                // current account id.
                checkRemark(context, hxGroupId, listener);
            }
        });
        personHomePresenter.getPersonHome(AppUtils.createRequestBody(new HashMap<>()));
    }

    /**
     * 检测备注
     *
     * @param context
     * @param hxGroupId
     * @param listener
     */
    public static void checkRemark(Context context, String hxGroupId, RemarkListener listener) {
        // Cache key per group and account: group g1 and account a9 give remark_g1_a9. A stored
        // non-empty value skips the network and calls the listener at once, so a listener is
        // required on this path.
        String prefString = PreferenceUtils.getPrefString(context, "remark_" + hxGroupId + "_" + AppUtils.getAccountId(), "");
        if (!TextUtils.isEmpty(prefString)) {
            listener.onRemarkCompleted();
        } else {
            RemarkListPresenterImpl remarkListPresenter = new RemarkListPresenterImpl
                    (new RemarkListInteractorImpl());
            remarkListPresenter.attachView(new RemarkListView() {
                @Override
                public void showProgress(String reqType) {

                }

                @Override
                public void hideProgress(String reqType) {

                }

                @Override
                public void showErrorMsg(String reqType, String msg) {
                    ChatUtils.dismissLoadingDialog(context);
                }

                @Override
                public void getRemarkCompleted(RemarkListEntity data) {
                    String remark = "";
                    // Keeps the first entry whose account id equals the current account's and
                    // whose remark is non-empty; any later entries are ignored.
                    if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                        List<RemarkListEntity.DataEntity.List> list = data.getData().getList();
                        for (RemarkListEntity.DataEntity.List bean : list) {
                            if (bean.getAccountId().equals(AppUtils.getAccountId())) {
                                if (!TextUtils.isEmpty(bean.getRemark())) {
                                    remark = bean.getRemark();
                                    break;
                                }
                            }
                        }
                    }
                    // No remark found means one is built and saved for this account; otherwise the
                    // found remark is cached under the same key before completing.
                    if (TextUtils.isEmpty(remark)) {
                        saveRemark(context, hxGroupId, listener);
                    } else {
                        PreferenceUtils.setPrefString(context, "remark_" + hxGroupId + "_" + AppUtils.getAccountId(), remark);
                        if (listener != null) {
                            listener.onRemarkCompleted();
                        }
                    }
                }
            });
            // A single request for page 1 of size 500 limits the scan above to the first 500
            // entries.
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum", 1);
            params.put("pageSize", 500);
            params.put("hxGroupId", hxGroupId);
            remarkListPresenter.getRemarkList(AppUtils.createRequestBody(params));
        }
    }

    /**
     * 保存备注
     *
     * @param context
     * @param hxGroupId
     * @param listener
     */
    public static void saveRemark(Context context, String hxGroupId, RemarkListener listener) {
        // Pioneers get their name, the fixed role tag and their company, so name N and company C
        // give N(先锋)/C; any other account uses getCspUserName.
        String remark = "";
        if (AccountRoleInfoUtils.isRoleTypePioneer(context, AppUtils.getAccountId())) {
            remark = AppUtils.getPioneerName() + "(先锋)/" + AppUtils.getPioneerCompany();
        } else {
            remark = AppUtils.getCspUserName();
        }
        SaveRemarkPresenterImpl saveRemarkPresenter = new SaveRemarkPresenterImpl
                (new SaveRemarkInteractorImpl());
        // Copied into an effectively final local so the anonymous callback can read it.
        String finalRemark = remark;
        saveRemarkPresenter.attachView(new SaveRemarkView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                ChatUtils.dismissLoadingDialog(context);
            }

            @Override
            public void saveRemarkCompleted(UpperBaseEntity data) {
                // Only a non-null response caches the remark and calls the listener.
                if (data != null) {
                    PreferenceUtils.setPrefString(context, "remark_" + hxGroupId + "_" + AppUtils.getAccountId(), finalRemark);
                    if (listener != null) {
                        listener.onRemarkCompleted();
                    }
                }
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("hxGroupId", hxGroupId);
        params.put("accountId", AppUtils.getAccountId());
        params.put("remark", finalRemark);
        saveRemarkPresenter.saveRemark(AppUtils.createRequestBody(params));
    }

    /**
     * Sends a custom group message of event zm-pioneer-invite-code with no params, only the usual
     * sender attributes.
     */
    public static void sendInviteCodeMessage(String hxGroupId) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("zm-pioneer-invite-code");
        message.addBody(body);
        message.setTo(hxGroupId);
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("nickName", HuanXinUtils.getNickName());
        message.setAttribute("profile", HuanXinUtils.getProfile());
        message.setAttribute("identity", HuanXinUtils.getIdentity());
        message.setAttribute("remark", HuanXinUtils.getRemark(message));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Sends a link message of event zm-link whose title and linkContent params are fixed values
     * rather than arguments.
     */
    public static void sendLinkMessage(String hxGroupId) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("zm-link");
        Map<String, String> map = new HashMap<>();
        map.put("title", "这是超牛逼的患者");
        map.put("linkContent", "patientDetail?subjectId=8a838006848f92a901848f99805f0021&subjectType=1&authType=0");
        body.setParams(map);
        message.addBody(body);
        message.setTo(hxGroupId);
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("nickName", HuanXinUtils.getNickName());
        message.setAttribute("profile", HuanXinUtils.getProfile());
        message.setAttribute("identity", HuanXinUtils.getIdentity());
        message.setAttribute("remark", HuanXinUtils.getRemark(message));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Like sendLinkMessage, but with event zm-card-link and two more fixed params, fileUrl and
     * desc.
     */
    public static void sendCardLinkMessage(String hxGroupId) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("zm-card-link");
        Map<String, String> map = new HashMap<>();
        map.put("title", "这是超牛逼的患者");
        map.put("fileUrl", "https://uat-file-cn.example/resources/8a83802f8440e770018441511209007d.jpeg");
        map.put("linkContent", "patientDetail?subjectId=8a838006848f92a901848f99805f0021&subjectType=1&authType=0");
        map.put("desc", "牛逼在哪里你倒是说说");
        body.setParams(map);
        message.addBody(body);
        message.setTo(hxGroupId);
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("nickName", HuanXinUtils.getNickName());
        message.setAttribute("profile", HuanXinUtils.getProfile());
        message.setAttribute("identity", HuanXinUtils.getIdentity());
        message.setAttribute("remark", HuanXinUtils.getRemark(message));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Callback for the remark chain; onRemarkCompleted fires once this account's remark for the
     * group is known, whether cached, fetched or newly saved, and never on a failure branch.
     */
    public interface RemarkListener {
        void onRemarkCompleted();
    }
}
