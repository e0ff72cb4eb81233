/*
 * Wraps the Hyphenate chat client (EMClient/EaseIM) for the app: SDK and vendor push setup,
 * account creation and login after a backend account check, logout, and opening chat screens. It
 * also uploads media and then replaces the local placeholder message with a custom group message
 * that carries the remote URLs, and it keeps the latest @-mention per group. It builds the group
 * conversation list by joining three sources: the joined-group ids from the chat server, group
 * details from the backend (the "tms" list, cached per account in preferences), and chat
 * conversations. init should run before login, and the list-building methods cast their Context to
 * Activity so they can deliver results on the UI thread. State is shared only through the EMClient
 * singleton and PreferenceUtils keys.
 */
package com.dalvavan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.msp.push.HeytapPushManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.event.HuanXinClearAtListEvent;
import com.hyphenate.easeui.event.HuanXinRefreshLastEvent;
import com.hyphenate.easeui.model.AtUserEntity;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.model.TraceMessageEntity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.common.Const;
import com.dalvavan.event.ReceiveHxMsgEvent;
import com.dalvavan.mvp.entity.CheckAccountRolesEntity;
import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.entity.HuanXinAccountEntity;
import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.mvp.interactor.impl.CheckAccountRolesInteractorImpl;
import com.dalvavan.mvp.interactor.impl.HuanXingAccountInteractorImpl;
import com.dalvavan.mvp.interactor.impl.HxGroupInteractorImpl;
import com.dalvavan.mvp.presenter.impl.CheckAccountRolesPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FileUploadPresenterImpl;
import com.dalvavan.mvp.presenter.impl.HuanXinAccountPresenterImpl;
import com.dalvavan.mvp.presenter.impl.HxGroupPresenterImpl;
import com.dalvavan.mvp.ui.activity.chat.ChatActivity;
import com.dalvavan.mvp.ui.activity.chat.ConversationListActivity;
import com.dalvavan.mvp.view.CheckAccountRolesView;
import com.dalvavan.mvp.view.HuanXinAccountView;
import com.dalvavan.mvp.view.HxGroupView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and no fields; anything that must outlive a call is kept in the
 * EMClient singleton or in preferences through PreferenceUtils.
 */
public class HuanXinUtils {

    /**
     * Result callback for login and register; onError is reached only when EMClient.login reports
     * a failure, never when the backend account check fails.
     */
    public interface HuanXinListener {
        void onCompleted();
        void onError(String msg);

    }

    /**
     * Callback for asyncLogOut; onCompleted is raised after both a successful and a failed logout,
     * so callers can always move on.
     */
    public interface HuanXinLoginListener {
        void onCompleted();
    }

    //登录流程，先注册，再登录
    public static void login(final String account, final HuanXinListener listener) {
        // A null or empty account returns at once without calling the listener, so the caller gets
        // no callback at all.
        if (TextUtils.isEmpty(account)) {
            return;
        }

        // Hyphens are removed so the same chat username is used for both createAccount and login,
        // e.g. "ab-12-cd" becomes "ab12cd".
        final String username = account.replace("-", "");

        // createAccount is a blocking network call, so the register-then-login sequence runs on a
        // new background thread instead of the caller's thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // createAccount throws when registration fails, for example when the account
                // already exists; both branches go on to doLogin, so login is tried whatever the
                // registration outcome.
                try {
                    //注册失败会抛出HyphenateException
                    EMClient.getInstance().createAccount(username, "YOUR_HX_PASSWORD");//同步方法
                    doLogin(username, listener);
                } catch (Exception e) {
                    Log.i("HuanXinUtils","register err:" + e.getMessage());
                    doLogin(username, listener);
                }
            }
        };
        new Thread(runnable).start();
    }


    /**
     * 初始化时更新
     */
    public static void initLocalFromServer(Context context) {
        // Loads the list through the server path and ignores its contents, only posting
        // ReceiveHxMsgEvent when it is ready; context must be an Activity because
        // mergeConversationList casts it.
        fetchConversationListFromServer(context, new TmsGroupListListener() {
            @Override
            public void OnFetchTmsGroupCompleted(List<HxGroupEntity.DataEntity> tmsGroupList) {
                RxBus.getInstance().post(new ReceiveHxMsgEvent());
            }
        });
    }

    /**
     * Asks the backend for the account first and logs into the chat server only when that request
     * returns a non-null result; a null result or a request error ends the flow silently with no
     * listener callback.
     */
    public static void doLogin(final String username, final HuanXinListener listener) {
        HuanXinAccountPresenterImpl presenter = new HuanXinAccountPresenterImpl(new HuanXingAccountInteractorImpl());
        presenter.attachView(new HuanXinAccountView() {
            @Override
            public void getHuanXinAccountCompleted(HuanXinAccountEntity result) {
                if (result != null) {
                    Log.i("AAAA", "username:" + username);
                    EMClient.getInstance().login(username, "YOUR_HX_PASSWORD", new EMCallBack() {//回调
                        @Override
                        public void onSuccess() {
                            Log.i("HuanXin","login success");
                            if (listener != null) {
                                // The push token is requested only after a successful login and
                                // only when a listener was supplied.
                                listener.onCompleted();
                                HmsUtils.getToken(Application.getInstances());
                            }
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }

                        @Override
                        public void onError(int code, String error) {
                            Log.i("HuanXin","login error:" + error);
                            if (listener != null) {
                                listener.onError(error);
                            }
                        }
                    });

                }

            }

            // Backend errors are ignored here, so a failed account lookup never reaches the
            // listener.
            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void showProgress(String type) {

            }

            @Override
            public void hideProgress(String type) {

            }
        });
        // The backend receives the username as a one-element JSON array, e.g. ["ab12cd"], built by
        // createRequestBody.
        ArrayList<String> params = new ArrayList<>();
        params.add(username);
        presenter.getHuanXinAccount(createRequestBody(params));

    }

    /**
     * 注册新账户
     *
     * @param params
     */
    public static void register(ArrayList<String> params, HuanXinListener listener) {
        // Runs the same backend account request as doLogin but with the caller's parameters and
        // without a chat login; listener must be non-null whenever the result is non-null.
        HuanXinAccountPresenterImpl presenter = new HuanXinAccountPresenterImpl(new HuanXingAccountInteractorImpl());
        presenter.attachView(new HuanXinAccountView() {
            @Override
            public void getHuanXinAccountCompleted(HuanXinAccountEntity result) {
                if (result != null) {
                    listener.onCompleted();
                }
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void showProgress(String type) {

            }

            @Override
            public void hideProgress(String type) {

            }
        });
        presenter.getHuanXinAccount(createRequestBody(params));
    }

    /**
     * 登出环信
     */
    public static void asyncLogOut(HuanXinLoginListener listener) {
        // The error branch also reports onCompleted, so a logout failure looks the same as success
        // to the caller.
        EMClient.getInstance().logout(true, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onCompleted();
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String error) {
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        });

    }

    /**
     * 登出环信，同步
     */
    public static void logOut() {
        // Blocking variant of asyncLogOut; call it off the main thread.
        EMClient.getInstance().logout(true);
    }

    /**
     * 初始化
     */
    public static void init() {

        // All options must be set before EaseIM.init, which takes the options object at start-up.
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);   //设置自动接受加群邀请，如果设置了此项，加群回调不会回调
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);     //设置自动下载缩略图，默认自动
        options.setAutoLogin(true);            //设置是否自动登录，默认为true
        //离线推送：OPPO、小米、华为
        EMPushConfig.Builder builder = new EMPushConfig.Builder(Application.getInstances());
        // Vendor push channels are registered through the builder so offline messages can reach
        // devices through the OPPO, Xiaomi and Huawei push services.
        builder.enableOppoPush("YOUR_OPPO_APP_KEY","YOUR_OPPO_APP_SECRET")
                .enableMiPush("YOUR_MI_APP_ID","YOUR_MI_APP_KEY")
                .enableHWPush();
        options.setPushConfig(builder.build());
        // Debug logging is switched off only when init succeeds; HeytapPushManager.init below runs
        // either way.
        boolean success = EaseIM.getInstance().init(Application.getInstances(), options);
        if (success) {
            EMClient.getInstance().setDebugMode(false);
        }
        HeytapPushManager.init(Application.getInstances(), true);
    }

    /**
     * Serializes the list as a JSON array with a JSON media type, e.g. ["a","b"] becomes the body
     * text ["a","b"].
     */
    public static RequestBody createRequestBody(ArrayList<String> param) {
        Gson gson = new Gson();
        String data = gson.toJson(param);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
    }

    /**
     * Uses the same extras as the notification launch intent in initNotification, so a
     * notification tap and a direct call open the group chat the same way.
     */
    public static void startChat(Context context, String groupId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("conversationId", groupId);
        context.startActivity(intent);
    }

    public static void startChatFromLife(Context context, String groupId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("conversationId", groupId);
        // The only difference from startChat is the entryFrom marker, which lets the chat screen
        // tell which entry point opened it.
        intent.putExtra("entryFrom", "lifeDiary");
        context.startActivity(intent);
    }
    public static void startConversationList(Context context) {
        Intent intent = new Intent(context, ConversationListActivity.class);
        context.startActivity(intent);
    }

    public static void initNotification(Context context) {
        // Sets a fixed notification title and icon value 0, and returns null for the displayed
        // text; getLatestText supplies the notification body from the message preview line.
        EaseIM.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

            @Override
            public String getTitle(EMMessage message) {
                return "您有一条新消息";
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                return 0;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                return null;
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                //产生新推送时，需要刷新红点
                MessageCenterUtils.receiveNewMessage();
                return EaseCommonUtils.setChatMessageLine(message, null, context);
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("chatType", 2);
                // message.getTo() is the group id for group messages, so tapping the notification
                // opens that group's chat.
                intent.putExtra("conversationId", message.getTo());
                return intent;
            }
        });
        // Push registration failures surface as a toast that shows the push type name and error
        // code, e.g. "name:code".
        EMPushHelper.getInstance().setPushListener(new PushListener() {
            @Override
            public void onError(EMPushType pushType, long errorCode) {
                ToastUtils.showShortSafe(pushType.getName() + ":" + errorCode);
            }
        });
    }

    /**
     * 上传视频
     *  1.上传缩略图，并获取远程链接
     *  2.上传视频，并获取远程链接，将本地路径缓存到sp中
     *  3.将原消息删除
     *  4.根据返回的远程链接，重新构造EMMessage对象
     */
    public static void realUploadVideo(String groupId, EMMessage message, ChatActivity.OnAddDownloadSubscription listener) {
        // The cast assumes the message has a custom body; its params map is reused and overwritten
        // below. fileUrl holds the local thumbnail path and videoUrl the local video path. Only
        // the thumbnail file is checked before starting.
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();
        String fileUrl = params.get("fileUrl");
        String videoUrl = params.get("videoUrl");
        if (TextUtils.isEmpty(fileUrl) || !new File(fileUrl).exists()) {
            return;
        }
        // Uploads in two stages: the video upload starts only inside the thumbnail callback, so it
        // needs the thumbnail's remote URL. Each presenter goes to the listener so the caller can
        // hold the upload subscriptions.
        FileUploadPresenterImpl previewPresenter = FileUtils.uploadFile(new File(fileUrl),
                new FileUtils.OnUploadSingleListener() {
                    @Override
                    public void onUploadCompleted(FileUploadEntity.DataEntity url) {
                        if (url == null) {
                            ToastUtils.showShortSafe(R.string.file_upload_failed);
                        } else {
                            // Keeps the remote thumbnail URL so the second stage can put it in the
                            // rebuilt message.
                            String thumbUrl = url.getPreviewUrl();

                            FileUploadPresenterImpl videoPresenter = FileUtils.uploadFile(new File(videoUrl),
                                    new FileUtils.OnUploadSingleListener() {
                                        @Override
                                        public void onUploadCompleted(FileUploadEntity.DataEntity url) {
                                            if (url == null) {
                                                ToastUtils.showShortSafe(R.string.file_upload_failed);
                                            } else {
                                                try {
                                                    // Maps each remote URL to its local file so the
                                                    // sender can show the local copy again instead of
                                                    // downloading it.
                                                    setCacheImages(thumbUrl, fileUrl);
                                                    setCacheImages(url.getPreviewUrl(), videoUrl);
                                                    try {
                                                        // The local placeholder is removed before the
                                                        // replacement is sent, so the conversation does not
                                                        // show both.
                                                        EMClient.getInstance().chatManager().getConversation(groupId).removeMessage(message.getMsgId());
                                                        // params is the same map object taken from the
                                                        // original body, so the local paths are overwritten
                                                        // by the remote URL and file id.
                                                        params.put("fileUrl", thumbUrl);
                                                        params.put("videoUrl", url.getPreviewUrl());
                                                        params.put("fileId", url.getId());
                                                        EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                                                        EMCustomMessageBody body = new EMCustomMessageBody("tms-video");
                                                        body.setParams(params);
                                                        emMessage.addBody(body);
                                                        emMessage.setTo(groupId);
                                                        // Status is set to SUCCESS before sending and the
                                                        // chat type is set to group, so the rebuilt message
                                                        // shows as delivered to the group.
                                                        emMessage.setStatus(EMMessage.Status.SUCCESS);
                                                        emMessage.setChatType(EMMessage.ChatType.GroupChat);
                                                        // Sender nickname, avatar, identity and per-group
                                                        // remark come from preferences and default to empty
                                                        // strings when they are not set.
                                                        emMessage.setAttribute("nickName", getNickName());
                                                        emMessage.setAttribute("profile", getProfile());
                                                        emMessage.setAttribute("identity", getIdentity());
                                                        emMessage.setAttribute("remark", getRemark(emMessage));
                                                        //发通知栏
                                                        emMessage.setAttribute("em_force_notification",true);
                                                        JSONObject pushAttributes = new JSONObject();
                                                        try {
                                                            pushAttributes.put("em_push_name", "您有一条新消息");
                                                            pushAttributes.put("em_push_content", EaseCommonUtils.setChatMessageLine(message, null, Application.getInstances()));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        emMessage.setAttribute("em_apns_ext", pushAttributes);
                                                        EMClient.getInstance().chatManager().sendMessage(emMessage);
                                                        // Tells listeners to refresh the last-message
                                                        // display now that the sent message has a new id.
                                                        com.hyphenate.easeui.utils.RxBus.getInstance().post(new HuanXinRefreshLastEvent());
                                                    } catch (Exception e) {
                                                        Log.i("sendVideo", "err2:" + e.getMessage());
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                        }
                                    });
                            // The video presenter is handed over only after the thumbnail upload
                            // has succeeded; a failed thumbnail upload shows a toast and sends
                            // nothing.
                            listener.onAdd(videoPresenter);

                        }
                    }
                });
        listener.onAdd(previewPresenter);
    }

    /**
     * 上传文件
     * @param groupId
     * @param message
     * @param listener
     */
    public static void realUploadFile(String groupId, EMMessage message, ChatActivity.OnAddDownloadSubscription listener) {
        // Same replace-and-resend flow as the video upload but with a single upload and the
        // "tms-file" body type, and without recording the remote-to-local path mapping.
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();
        String fileUrl = params.get("fileUrl");
        if (TextUtils.isEmpty(fileUrl) || !new File(fileUrl).exists()) {
            return;
        }
        FileUploadPresenterImpl fileUploadPresenter = FileUtils.uploadFile(new File(fileUrl),
                new FileUtils.OnUploadSingleListener() {
                    @Override
                    public void onUploadCompleted(FileUploadEntity.DataEntity url) {
                        if (url == null) {
                            ToastUtils.showShortSafe(R.string.file_upload_failed);
                        } else {
                            try {
                                Log.i("sendFile","real send");
                                // The placeholder is removed with the original message id before
                                // the rebuilt message, which gets its own id, is sent.
                                EMClient.getInstance().chatManager().getConversation(groupId).removeMessage(message.getMsgId());
                                params.put("fileUrl", url.getPreviewUrl());
                                params.put("fileId", url.getId());
                                EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                                EMCustomMessageBody body = new EMCustomMessageBody("tms-file");
                                body.setParams(params);
                                emMessage.addBody(body);
                                emMessage.setTo(groupId);
                                emMessage.setStatus(EMMessage.Status.SUCCESS);
                                emMessage.setChatType(EMMessage.ChatType.GroupChat);
                                emMessage.setAttribute("nickName", getNickName());
                                emMessage.setAttribute("profile", getProfile());
                                emMessage.setAttribute("identity", getIdentity());
                                emMessage.setAttribute("remark", getRemark(emMessage));
                                //发通知栏
                                emMessage.setAttribute("em_force_notification",true);
                                JSONObject pushAttributes = new JSONObject();
                                try {
                                    pushAttributes.put("em_push_name", "您有一条新消息");
                                    // As in the other uploads, the push text comes from the
                                    // original placeholder message.
                                    pushAttributes.put("em_push_content", EaseCommonUtils.setChatMessageLine(message, null, Application.getInstances()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                emMessage.setAttribute("em_apns_ext", pushAttributes);
                                EMClient.getInstance().chatManager().sendMessage(emMessage);
                                com.hyphenate.easeui.utils.RxBus.getInstance().post(new HuanXinRefreshLastEvent());
                            } catch (Exception e) {
                                Log.i("sendFile","err2:" + e.getMessage());
                            }
                        }
                    }
                });

        listener.onAdd(fileUploadPresenter);
    }

    /**
     * 上传单张图片
     *
     * @param groupId
     * @param message
     * @param listener
     */
    public static void realUploadImage(String groupId, EMMessage message, ChatActivity.OnAddDownloadSubscription listener) {
        // Single-image variant: returns silently when the local path is empty or missing,
        // otherwise uploads once and resends as "tms-image".
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();
        String fileUrl = params.get("fileUrl");
        if (TextUtils.isEmpty(fileUrl) || !new File(fileUrl).exists()) {
            return;
        }
        FileUploadPresenterImpl fileUploadPresenter = FileUtils.uploadFile(new File(fileUrl),
                new FileUtils.OnUploadSingleListener() {
                    @Override
                    public void onUploadCompleted(FileUploadEntity.DataEntity url) {
                        if (url == null) {
                            ToastUtils.showShortSafe(R.string.file_upload_failed);
                        } else {
                            // The mapping is written before the resend, so it is stored even if
                            // the later send steps throw.
                            setCacheImages(url.getPreviewUrl(), fileUrl);
                            try {
                                EMClient.getInstance().chatManager().getConversation(groupId).removeMessage(message.getMsgId());
                                params.put("fileUrl", url.getPreviewUrl());
                                params.put("fileId", url.getId());
                                EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                                EMCustomMessageBody body = new EMCustomMessageBody("tms-image");
                                body.setParams(params);
                                emMessage.addBody(body);
                                emMessage.setTo(groupId);
                                emMessage.setStatus(EMMessage.Status.SUCCESS);
                                emMessage.setChatType(EMMessage.ChatType.GroupChat);
                                emMessage.setAttribute("nickName", getNickName());
                                emMessage.setAttribute("profile", getProfile());
                                emMessage.setAttribute("identity", getIdentity());
                                emMessage.setAttribute("remark", getRemark(emMessage));
                                //发通知栏
                                emMessage.setAttribute("em_force_notification",true);
                                JSONObject pushAttributes = new JSONObject();
                                try {
                                    pushAttributes.put("em_push_name", "您有一条新消息");
                                    pushAttributes.put("em_push_content", EaseCommonUtils.setChatMessageLine(message, null, Application.getInstances()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                emMessage.setAttribute("em_apns_ext", pushAttributes);
                                EMClient.getInstance().chatManager().sendMessage(emMessage);
                                com.hyphenate.easeui.utils.RxBus.getInstance().post(new HuanXinRefreshLastEvent());
                            } catch (Exception e) {
                                Log.i("sendImage","err2:" + e.getMessage());
                            }
                        }
                    }
                });

        listener.onAdd(fileUploadPresenter);
    }

    /**
     * Preference key is the remote URL and the value is the local path, e.g. a preview URL maps to
     * the file that was uploaded.
     */
    public static void setCacheImages(String fileUrl, String fileLocalPath) {

        PreferenceUtils.setPrefString(Application.getInstances(), fileUrl, fileLocalPath);
    }

    /**
     * Each profile getter returns "" when the preference has not been written.
     */
    public static String getNickName() {
        return PreferenceUtils.getPrefString(Application.getInstances(), "nickName", "");
    }

    public static String getProfile() {
        return PreferenceUtils.getPrefString(Application.getInstances(), "profile", "");
    }

    public static String getIdentity() {
        return PreferenceUtils.getPrefString(Application.getInstances(), "identity", "");
    }

    public static String getRemark(EMMessage message) {
        // Key is built from recipient and sender, e.g. to "g1" and from "u2" gives "remark_g1_u2".
        String remarkKey = "remark_" + message.getTo() + "_" + message.getFrom();
        return PreferenceUtils.getPrefString(Application.getInstances(), remarkKey, "");
    }

    /**
     * Sorts the caller's list in place, newest first, then stores only the newest message whose
     * "at_user" JSON list contains the current account id. Messages without the attribute or with
     * unparsable JSON are logged and skipped. A null or empty list does nothing.
     */
    public static void saveAtMessage(List<EMMessage> conversationMessageList) {
        if (conversationMessageList != null && conversationMessageList.size() > 0) {
            Collections.sort(conversationMessageList, new Comparator<EMMessage>() {
                @Override
                public int compare(EMMessage o1, EMMessage o2) {
                    // Orders by descending msgTime, e.g. times 300, 100, 200 become 300, 200, 100,
                    // so the first match found is the latest mention.
                    if (o1.getMsgTime() > o2.getMsgTime()) {
                        return -1;
                    } else if (o1.getMsgTime() < o2.getMsgTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            for (int i = 0; i < conversationMessageList.size(); i++) {
                EMMessage message = conversationMessageList.get(i);
                List<AtUserEntity> atUserList = null;
                try {
                    String atInfo = message.getStringAttribute("at_user");
                    Log.i("saveAtMessage","atInfo:" + atInfo);
                    Gson gson = new Gson();
                    atUserList = gson.fromJson(atInfo, new TypeToken<List<AtUserEntity>>() {
                    }.getType());
                } catch (Exception e) {
                    Log.i("saveAtMessage","e:" + e.getMessage());
                }
                if (atUserList != null && atUserList.size() > 0) {
                    boolean isLoop = false;
                    for (int j = 0; j < atUserList.size(); j++) {
                        AtUserEntity atUserEntity = atUserList.get(j);
                        Log.i("AtUser", "userId:" + atUserEntity.getId());
                        Log.i("AtUser", "accountId:" + AppUtils.getAccountId());
                        // Matching compares the mentioned user id with AppUtils.getAccountId();
                        // the group key comes from message.getTo().
                        if (atUserEntity.getId().equals(AppUtils.getAccountId())) {
                            saveLastAt(message,  message.getTo());
                            isLoop = true;
                            break;
                        }
                    }
                    // Leaves the outer loop too, so at most one mention per call is saved.
                    if (isLoop) {
                        break;
                    }
                }
            }
        }
    }

    public static TraceMessageEntity getLastAtMessage(String groupId) {
        // Reads the entry written by saveLastAt; the key is per group, e.g. group "g1" uses
        // "local_group_at_user_g1".
        return PreferenceUtils.getPrefObject(Application.getInstances(), "local_group_at_user_" + groupId, TraceMessageEntity.class);
    }

    /**
     * Stores the message id, its reference text and the type "text" whatever the real message type
     * is, then posts HuanXinClearAtListEvent for the group.
     */
    public static void saveLastAt(EMMessage message, String groupId) {
        TraceMessageEntity messageEntity = new TraceMessageEntity();
        messageEntity.setMsgId(message.getMsgId());
        messageEntity.setMsgTextContent(EaseCommonUtils.getReferenceStr(message));
        messageEntity.setMsgType("text");
        PreferenceUtils.setPrefObject(Application.getInstances(), "local_group_at_user_" + groupId, messageEntity);
        com.hyphenate.easeui.utils.RxBus.getInstance().post(new HuanXinClearAtListEvent(groupId));
    }

    public static void clearLastAt(String groupId) {
        // Clears the group's mention by storing null under the same key that getLastAtMessage
        // reads.
        PreferenceUtils.setPrefObject(Application.getInstances(), "local_group_at_user_" + groupId, null);
    }

    /**
     * Stores the backend's role flag through EaseCommonUtils. A request error stores false, while
     * a null result leaves the previous value unchanged.
     */
    public static void setHxAccountRoles() {
        CheckAccountRolesPresenterImpl presenter = new CheckAccountRolesPresenterImpl(new CheckAccountRolesInteractorImpl());
                presenter.attachView(new CheckAccountRolesView() {
                    @Override
                    public void checkAccountRolesCompleted(CheckAccountRolesEntity result) {
                        if(result != null) {
                            EaseCommonUtils.setAccountRoles(Application.getInstances(), result.isData());
                        }
                    }

                    @Override
                    public void showErrorMsg(String reqType, String msg) {
                        EaseCommonUtils.setAccountRoles(Application.getInstances(), false);
                    }

                    @Override
                    public void showProgress(String type) {

                    }

                    @Override
                    public void hideProgress(String type) {

                    }
                });
        presenter.checkAccountRoles();
    }
    /**
     * Delivers the group list; the fetch and merge paths deliver an empty list instead of
     * reporting an error.
     */
    public interface TmsGroupListListener {
        void OnFetchTmsGroupCompleted(List<HxGroupEntity.DataEntity> tmsGroupList);
    }

    /**
     * 从服务端获取到最新的群列表,并缓存起来
     * @param data
     */
    public static void setTmsGroupListCache(List<HxGroupEntity.DataEntity> data) {
        // The key starts with the account id, so each account on the device keeps its own cached
        // group list.
        String key = AppUtils.getAccountId() + "_" + Const.KEY_LOCAL_GROUP_LIST_CACHE;
        Gson gson = new Gson();
        String json = gson.toJson(data);
        PreferenceUtils.setPrefString(Application.getInstances(),key,json);
    }

    /**
     * 读取缓存的群列表
     * @return
     */
    public static List<HxGroupEntity.DataEntity> getTmsGroupListCache() {
        // Returns an empty list when nothing is cached or the JSON fails to parse; if null itself
        // was stored it can return null, which isFetchFromServer also handles.
        String key = AppUtils.getAccountId() + "_" + Const.KEY_LOCAL_GROUP_LIST_CACHE;
        String cacheValue = PreferenceUtils.getPrefString(Application.getInstances(),key, "");
        try {
            if (!TextUtils.isEmpty(cacheValue)) {
                Gson gson = new Gson();
                List<HxGroupEntity.DataEntity> result = gson.fromJson(cacheValue, new TypeToken<List<HxGroupEntity.DataEntity>>() {
                }.getType());
                return result;
            }
        } catch (Exception e) {

        }
        return new ArrayList<>();
    }

    /**
     * 从服务器获取群聊信息
     *
     * @param groupList
     */
    public static void fetchGroupListInfoFromTmsServer(ArrayList<String> groupList, TmsGroupListListener listListener) {
        // groupList must be non-null. An empty list writes an empty cache and calls the listener
        // at once, on the calling thread, without a request.
        Log.i("ChatModule","fetch tms group num:" + groupList.size());
        if (groupList.size() == 0) {
            setTmsGroupListCache(new ArrayList<>());
            listListener.OnFetchTmsGroupCompleted(new ArrayList<>());
            return;
        }
        HxGroupPresenterImpl presenter = new HxGroupPresenterImpl(new HxGroupInteractorImpl());
        presenter.attachView(new HxGroupView() {
            @Override
            public void getHxGroupCompleted(HxGroupEntity result) {
                // A non-empty response is cached and delivered; a null or empty response falls
                // through and replaces the cache with an empty list.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    Log.i("ChatModule","fetch tms group num: " + result.getData().size());
                    if (listListener != null) {
                        setTmsGroupListCache(result.getData());
                        listListener.OnFetchTmsGroupCompleted(result.getData());
                        return;
                    }
                }
                Log.i("ChatModule","fetch tms group num: 0");
                // An empty cache makes isFetchFromServer return true next time, so the full server
                // path runs again.
                setTmsGroupListCache(new ArrayList<>());
                listListener.OnFetchTmsGroupCompleted(new ArrayList<>());
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                // A request error delivers an empty list but leaves the existing cache untouched.
                listListener.OnFetchTmsGroupCompleted(new ArrayList<>());
            }

            @Override
            public void showProgress(String type) {

            }

            @Override
            public void hideProgress(String type) {

            }
        });
        // The backend body is a JSON object with one field, e.g. {"hxGroupIdList":["g1","g2"]}.
        HashMap<String, Object> param = new HashMap<>();
        param.put("hxGroupIdList", groupList);
        presenter.getHxGroup(AppUtils.createRequestBody(param));
    }

    /**
     * 是否需要从服务器获取会话列表
     * 1.本地缓存不存在
     * 2.如果缓存之前失败过，缓存为空，需要再从服务器获取
     *
     * @return
     */
    public static boolean isFetchFromServer() {
        // Any empty cache, including one left by a failed or empty fetch, selects the server path.
        List<HxGroupEntity.DataEntity> localGroupList = getTmsGroupListCache();
        return localGroupList == null || localGroupList.size() == 0;
    }

    /**
     * 获取会话列表，根据本地缓存来选择从服务器还是本地获取
     *
     * @param context
     */
    public static void fetchConversationList(Context context, TmsGroupListListener listListener) {

        // The server path is taken only when there is no usable cache; otherwise the local path
        // may still contact the server when the group ids disagree.
        if (isFetchFromServer()) {
            fetchConversationListFromServer(context, listListener);
        } else {
            fetchConversationListFromLocal(context, listListener);
        }

    }

    /**
     * 获取群会话列表，流程：
     *
     * 1.从环信服务端获取加入的群列表
     * 2.通过群列表id，从tms服务端获取最新的群聊信息
     * 3.从环信服务端获取群会话列表
     * 4.将群聊信息融合到会话列表
     *
     * @param context
     */
    public static void fetchConversationListFromServer(Context context, TmsGroupListListener listListener) {
        // Four nested async steps: joined groups from the chat server, then backend group details
        // for those ids, then server conversations, then mergeConversationList. Each step starts
        // from the previous step's callback.
        Log.i("ChatModule","fetch list server");

        EMClient.getInstance()
                .groupManager()
                .asyncGetJoinedGroupsFromServer(new EMValueCallBack<List<EMGroup>>() {
                    @Override
                    public void onSuccess(List<EMGroup> value) {
                        Log.i("ChatModule","fetch list server getHx JoinedGroup Server num:" + value.size());
                        // Collects only the group ids, which are the keys the backend and the
                        // merge step use.
                        ArrayList<String> hxIdList = new ArrayList<>();
                        for (int i = 0; i < value.size(); i++) {
                            hxIdList.add(value.get(i).getGroupId());
                        }
                        fetchGroupListInfoFromTmsServer(hxIdList, new TmsGroupListListener() {
                            @Override
                            public void OnFetchTmsGroupCompleted(List<HxGroupEntity.DataEntity> tmsGroupList) {
                                Log.i("ChatModule","fetch list server getHx  Conversation Server start");

                                EMClient.getInstance()
                                        .chatManager()
                                        .asyncFetchConversationsFromServer(new EMValueCallBack<Map<String, EMConversation>>() {
                                            @Override
                                            public void onSuccess(Map<String, EMConversation> value) {

                                                List<EMConversation> conversationList = AppUtils.loadConversationList(value);
                                                Log.i("ChatModule","fetch list server getHx  Conversation Server num: " + conversationList.size());
                                                // The merge receives the backend list and the chat
                                                // server's conversations after
                                                // AppUtils.loadConversationList has turned the map
                                                // into a list.
                                                mergeConversationList(context, conversationList, tmsGroupList, listListener);
                                            }

                                            @Override
                                            public void onError(int error, String errorMsg) {
                                                Log.i("ChatModule","fetch conversation err:" + errorMsg);
                                                // A conversation fetch failure passes null
                                                // conversations, so the merge delivers an empty
                                                // list.
                                                mergeConversationList(context, null, tmsGroupList, listListener);
                                            }
                                        });
                            }
                        });
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        Log.i("ChatModule","fetch joined group err:" + errorMsg);
                        // If the joined groups cannot be loaded, the backend step is skipped and
                        // an empty list is delivered.
                        mergeConversationList(context, null, new ArrayList<>(), listListener);
                    }
                });
    }

    /**
     * 将环信服务端和tms服务端的数据融合到一起
     *
     * @param context
     * @param conversations
     * @param tmsGroupList
     * @param listListener
     */
    public static void mergeConversationList(Context context, List<EMConversation> conversations, List<HxGroupEntity.DataEntity> tmsGroupList, TmsGroupListListener listListener) {
        // context must be an Activity. A null list on either side delivers an empty list on the UI
        // thread instead of partial data.
        if (tmsGroupList == null || conversations == null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("ChatModule","fetch list final result num: " + tmsGroupList.size());
                    listListener.OnFetchTmsGroupCompleted(new ArrayList<>());
                }
            });
            return;
        }
        // For each backend group the matching conversation is found by id, and its last message
        // time, preview line and unread count are copied onto the group entry; the entries are
        // changed in place.
        for (int i = 0; i < tmsGroupList.size(); i++) {
            HxGroupEntity.DataEntity data = tmsGroupList.get(i);
            String hxGroupId = data.getHxGroupId();
            for (int j = 0; j < conversations.size(); j++) {
                EMConversation conversation = conversations.get(j);
                if (hxGroupId.equals(conversation.conversationId())) {
                    // A matched conversation is expected to have a last message, since its time
                    // and preview are read directly.
                    data.setMsgTime(conversation.getLastMessage().getMsgTime());
                    String showContent = EaseCommonUtils.setChatMessageLine(conversation.getLastMessage(), null, context);
                    data.setShowContent(showContent);
                    Log.i("ChatModule","unread msg num:" + conversation.getUnreadMsgCount());
                    data.setUnreadMsgCount(conversation.getUnreadMsgCount());
                    break;
                }
            }

            //使用本地的消息内容
            if (data.getMsgTime() == 0) {
                EMMessage message = EaseCommonUtils.getMessageByEntity(data.getChatMessage(), context);
                if (message != null) {
                    data.setMsgTime(message.getMsgTime());
                    String showContent = EaseCommonUtils.setChatMessageLine(message, null, context);
                    data.setShowContent(showContent);
                    data.setUnreadMsgCount(0);
                }
            }
        }

        // Pinned rank comes first, higher groupIsTop value first, and then newer messages first.
        // Example: A (top 1, time 100) and B (top 0, time 500) sort A, B; with both at top 0 the
        // order is B, A.
        Collections.sort(tmsGroupList, new Comparator<HxGroupEntity.DataEntity>() {
            @Override
            public int compare(HxGroupEntity.DataEntity o1, HxGroupEntity.DataEntity o2) {
                String groupId01 = o1.getHxGroupId();
                String groupId02 = o2.getHxGroupId();
                if (AppUtils.groupIsTop(groupId01) > AppUtils.groupIsTop(groupId02)) {
                    return -1;
                } else if (AppUtils.groupIsTop(groupId01) < AppUtils.groupIsTop(groupId02)) {
                    return 1;
                }
                if (o1.getMsgTime() > o2.getMsgTime()) {
                    return -1;
                } else if (o1.getMsgTime() == o2.getMsgTime()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        // The sorted list is delivered on the UI thread; with a null listener the merge still runs
        // but delivers nothing.
        if (listListener != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("ChatModule","fetch list final result num: " + tmsGroupList.size());
                    listListener.OnFetchTmsGroupCompleted(tmsGroupList);
                }
            });
        }
    }

    /**
     * 判断本地会话和本地群列表中的id是否有变化：
     * 1.从环信sdk中获取allConversation
     * 2.从环信sdk中获取群列表
     * 3.有会话不在群列表中时，返回true
     */
    public static boolean isNeedFetchGroupListFromServer() {
        // Returns true when some local conversation id is not among the locally known joined
        // groups; groups without a conversation do not count. Example: conversations g1 and g3
        // against groups g1 and g2 gives true because g3 is missing.
        List<EMConversation> allConversations = AppUtils.loadConversationList(EMClient
                .getInstance()
                .chatManager()
                .getAllConversations());

        List<EMGroup> allGroupList = EMClient.getInstance().groupManager().getAllGroups();
        // If the SDK gives either list as null, no refresh is requested.
        if (allConversations == null || allGroupList == null) {
            return false;
        }
        for (EMConversation conversation : allConversations) {
            boolean isHave = false;
            String conversationId = conversation.conversationId();
            for (EMGroup group : allGroupList) {
                if (conversationId.equals(group.getGroupId())) {
                    isHave = true;
                    break;
                }
            }
            if (!isHave) {
                return true;
            }
        }
        return false;
    }
    public static void fetchConversationListFromLocal(Context context, TmsGroupListListener listListener) {
        Log.i("ChatModule","fetch list local");

        // When the local groups cover every conversation they are used as they are; otherwise the
        // joined groups are fetched from the chat server first.
        if (!isNeedFetchGroupListFromServer()) {
            Log.i("ChatModule","fetch list local need from server");
            List<EMGroup> joinedGroupList = EMClient.getInstance().groupManager().getAllGroups();
            localAfterGroupList(context, joinedGroupList, listListener);
        } else {
            Log.i("ChatModule","fetch list local no need from server");
            EMClient.getInstance().groupManager().asyncGetJoinedGroupsFromServer(new EMValueCallBack<List<EMGroup>>() {
                @Override
                public void onSuccess(List<EMGroup> value) {
                    Log.i("ChatModule","fetch list server getHx JoinedGroup Server num:" + value.size());
                    localAfterGroupList(context, value, listListener);
                }

                @Override
                public void onError(int error, String errorMsg) {
                    Log.i("ChatModule","fetch joined group err:" + errorMsg);
                    // Same empty-result fallback as the server path when the joined groups cannot
                    // be fetched.
                    mergeConversationList(context, null, new ArrayList<>(), listListener);
                }
            });
        }
    }

    /**
     * 根据获取到的群列表加载会话列表，群列表有变化时从tms服务端重新获取群聊信息
     * @param context
     * @param data
     * @param listListener
     */
    private static void localAfterGroupList(Context context, List<EMGroup> data, TmsGroupListListener listListener) {

        // The backend details are fetched again only when the group ids differ from the cache;
        // otherwise the cache is merged with the local conversations directly.
        List<HxGroupEntity.DataEntity> cacheList = getTmsGroupListCache();
        boolean changed = isGroupChanged(data, cacheList);

        if (changed) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                list.add(data.get(i).getGroupId());
            }
            Log.i("ChatModule","fetch list server getHx local group changed");
            // The refetch also rewrites the cache, so the next call compares against the new id
            // set.
            fetchGroupListInfoFromTmsServer(list, new TmsGroupListListener() {
                @Override
                public void OnFetchTmsGroupCompleted(List<HxGroupEntity.DataEntity> tmsGroupList) {
                    List<EMConversation> conversations = AppUtils.loadConversationList(EMClient
                            .getInstance()
                            .chatManager()
                            .getAllConversations());
                    mergeConversationList(context, conversations, tmsGroupList, listListener);
                }
            });
        } else {
            Log.i("ChatModule","fetch list server getHx local group no changed");
            List<EMConversation> conversations = AppUtils.loadConversationList(EMClient
                    .getInstance()
                    .chatManager()
                    .getAllConversations());
            // Only logs each conversation's unread count; the merge reads the same counts.
            for (EMConversation e: conversations) {
                Log.i("ChatModule","c unRead:" + e.getUnreadMsgCount());
            }
            mergeConversationList(context, conversations, cacheList, listListener);
        }
    }

    /**
     * Either list null or empty counts as changed, and so do different sizes. With equal sizes,
     * every SDK group id must appear in the cache. Example: [g1,g2] against cache [g2,g1] gives
     * false, while against [g1,g3] it gives true.
     */
    private static boolean isGroupChanged(List<EMGroup> data, List<HxGroupEntity.DataEntity> cacheList) {
        if (data == null || data.size() == 0 || cacheList == null || cacheList.size() == 0) {
            return true;
        }
        if (data.size() != cacheList.size()) {
            return true;
        } else {
            for (int i = 0; i < data.size(); i++) {
                boolean isHave = false;
                String id = data.get(i).getGroupId();
                for (int j = 0; j < cacheList.size(); j++) {
                    if (id.equals(cacheList.get(j).getHxGroupId())) {
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    return true;
                }
            }
        }
        return false;
    }
}
