/*
 * Connects the app to the push SDK: preInit sets up the ACCS connection and pre-initializes the
 * SDK, then init registers the device and installs the click and message handlers. When
 * registration succeeds, the account id is bound as an alias and tags are added; deleteAlias and
 * deleteTags remove them again. Push payloads are parsed with Gson into an action, page and url.
 * This applies both to payloads clicked while the app runs and to payloads handed over as offline
 * messages. Each payload then opens a web view, goes through zmParamResolve, or opens the system
 * message list. zmParamResolve may switch the user's stored role first, in which case it saves the
 * url and resets home instead of jumping.
 */
package com.dalvavan.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.tm.trialnet.entity.AccountRoleEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.app.Application;
import com.dalvavan.common.Const;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.entity.PushCustomEntity;
import com.dalvavan.mvp.entity.PushEntity;
import com.dalvavan.mvp.entity.PushStringEntity;
import com.dalvavan.mvp.ui.activity.message.SystemMessageListActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description: umeng推送
 * @packageName: com.dalvavan.utils
 */
public class PushHelper {

    /**
     * The context parameter is captured by the anonymous handlers below. getNotificationChannel
     * reads it because that override has no context of its own. register reports its result
     * asynchronously, so the handler and channel setup after it runs before registration is known
     * to have succeeded.
     */
    public static void init(final Context context) {
        Log.i("UPush", "init");
        PushAgent mPushAgent = PushAgent.getInstance(context);

        // 设置资源提取路径，适配第三方应用banner/icon/logo/sound
        mPushAgent.setResourcePackageName("com.dalvavan");
        // 注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i("UPush", "注册成功：deviceToken：-->" + " " + deviceToken);
                // Runs on every successful registration. setAlias calls addTags again from its own
                // success callback, so tags can be submitted twice. When the account id is empty,
                // no alias is attempted and only this call adds tags.
                setAlias(context);
                addTags(context);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failure is only logged; nothing here retries registration.
                Log.i("UPush", "注册失败：-->" + " code:" + s + ", desc:" + s1);
            }
        });

        //消息点击行为,自定义点击事件
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                // This override and the next two keep the SDK's default handling through super and
                // only add a log of the extra fields.
                super.launchApp(context, msg);
                Log.i("UPush", "launchApp:" + msg.extra);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
                Log.i("UPush", "openUrl:" + msg.extra);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.i("UPush", "openActivity:" + msg.extra);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Nothing happens when custom is empty. Otherwise the JSON decides the route.
                // Action view with page webView and a non-empty url opens WebViewActivity. Action
                // view with page nativeView passes the url to zmParamResolve and returns, even if
                // that method opens nothing. Every other case opens the system message list,
                // including webView with an empty url and an unknown action.
                Log.i("UPush", "dealWithCustomAction:" + msg.custom);
                String customStr = msg.custom;
                if (!TextUtils.isEmpty(customStr)) {
                    try {
                        PushCustomEntity entity = new Gson().fromJson(customStr, new TypeToken<PushCustomEntity>() {
                        }.getType());
                        if (entity != null) {
                            if ("view".equals(entity.getAction())) {
                                if ("webView".equals(entity.getPage())) {
                                    Log.i("UPush", "url:" + entity.getUrl());
                                    if (!TextUtils.isEmpty(entity.getUrl())) {
                                        Intent intent = new Intent(context, WebViewActivity.class);
                                        // Android requires the new-task flag when startActivity is
                                        // called from a context that is not an activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("url", entity.getUrl());
                                        context.startActivity(intent);
                                        return;
                                    }
                                } else if ("nativeView".equals(entity.getPage())) {
                                    zmParamResolve(context, entity.getUrl());
                                    return;
                                }
                            }
                        }
                        // Fallback screen for payloads that matched no route above.
                        Intent intent = new Intent(context, SystemMessageListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // Malformed JSON ends here and is only logged. Unlike the unmatched-route
                        // case, no screen is opened.
                        Log.i("UPush", "local err:" + e.getMessage());
                    }
                }
            }
        });

        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            //接收自定义消息
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Custom messages are not shown as notifications. They only tell the message
                // center that a new message arrived.
                Log.i("UPush", "dealWithCustomAction:" + msg.custom);
                MessageCenterUtils.receiveNewMessage();
            }

            @Override
            public NotificationChannel getNotificationChannel() {
                Log.i("UPush", "getNotificationChannel");
                // Uses the context captured from init, since this override receives none.
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Returns the channel that init creates further down, before this handler is
                    // registered. The id must match the one used there. Versions before O have no
                    // channels and keep the SDK default.
                    return notificationManager.getNotificationChannel("zm_channel");
                }
                return super.getNotificationChannel();
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Log.i("UPush", "getNotification");
                // Each displayed notification also updates the message center; the SDK then builds
                // the notification as usual.
                MessageCenterUtils.receiveNewMessage();
                return super.getNotification(context, msg);
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only once. Later init calls find it and leave its existing
            // settings alone.
            if (mNotificationManager.getNotificationChannel("zm_channel") == null) {
                NotificationChannel mChannel = new NotificationChannel("zm_channel", "招募系统通知", NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
        mPushAgent.setMessageHandler(messageHandler);

    }

    /**
     * 离线消息自定义点击事件
     *
     * @param context
     * @param msg     离线消息
     */
    public static void resolveOfflineMsg(Context context, String msg) {
        // Two parses are needed because body.custom can arrive either as a JSON object or as a
        // string that itself holds JSON. The first attempt reads custom as an object. If Gson
        // throws (for example, when custom is a quoted string), the catch block reads it as a
        // String and parses that string a second time. The routing matches dealWithCustomAction:
        // webView with a url, nativeView to zmParamResolve, otherwise the system message list.
        Log.i("UPush", "resolveOfflineMsg start:" + msg);
        try {
            PushEntity entity = new Gson().fromJson(msg, new TypeToken<PushEntity>() {
            }.getType());
            // Gson yields null for a null or empty msg. That case, or a missing body or custom,
            // skips straight to the list screen.
            if (entity != null && entity.getBody() != null && entity.getBody().getCustom() != null) {
                PushCustomEntity newEntity = entity.getBody().getCustom();
                if ("view".equals(newEntity.getAction())) {
                    if ("webView".equals(newEntity.getPage())) {
                        Log.i("UPush", "remote url:" + newEntity.getUrl());
                        if (!TextUtils.isEmpty(newEntity.getUrl())) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", newEntity.getUrl());
                            context.startActivity(intent);
                            return;
                        }
                    } else if ("nativeView".equals(newEntity.getPage())) {
                        zmParamResolve(context, newEntity.getUrl());
                        return;
                    }
                }
            }
            // Reached when the payload parsed but matched no route.
            context.startActivity(new Intent(context, SystemMessageListActivity.class));
        } catch (Exception e) {
            Log.i("UPush", "remote err:" + e.getMessage());
            // custom字段为JSON字符串时按字符串再解析一次
            PushStringEntity entity = new Gson().fromJson(msg, new TypeToken<PushStringEntity>() {
            }.getType());
            if (entity != null && entity.getBody() != null && entity.getBody().getCustom() != null) {
                // The string form of custom is parsed as JSON here, the same shape as the object
                // form above.
                String customStr = entity.getBody().getCustom();
                PushCustomEntity newEntity = null;
                try {
                    newEntity = new Gson().fromJson(customStr, new TypeToken<PushCustomEntity>() {
                    }.getType());
                } catch (Exception e2) {
                    // A failure of this second parse leaves newEntity null, which falls through to
                    // the list screen.
                    Log.i("UPush", "remote err:" + e2.getMessage());
                }
                if (newEntity != null && "view".equals(newEntity.getAction())) {
                    if ("webView".equals(newEntity.getPage())) {
                        Log.i("UPush", "remote url:" + newEntity.getUrl());
                        if (!TextUtils.isEmpty(newEntity.getUrl())) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", newEntity.getUrl());
                            context.startActivity(intent);
                            return;
                        }
                    } else if ("nativeView".equals(newEntity.getPage())) {
                        zmParamResolve(context, newEntity.getUrl());
                        return;
                    }
                }
            }
            // Same fallback as the try block, for payloads whose string custom matched no route.
            context.startActivity(new Intent(context, SystemMessageListActivity.class));
        }
    }

    /**
     * 添加关联别名
     */
    public static void setAlias(final Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // The alias is the current account id under the app's alias type constant, and deleteAlias
        // computes it the same way.
        final String alias = AppUtils.getAccountId();//获取别名
        Log.i("UPush", "accountId:" + alias);
        // With no account id nothing is sent. Tags are then added only from the success callback
        // below.
        if (!TextUtils.isEmpty(alias)) {
            mPushAgent.setAlias(alias, Const.UMENG_ALIAS_TYPE, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.i("UPush", "添加别名是否成功：：--> " + b + " message: " + s);
                    if (b) {
                        addTags(context);
                    }
                }
            });
        }
    }

    /**
     * 批量增加 标签
     */
    public static void addTags(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        List<String> stringList = new ArrayList<>();
        // Tags come from the profile cached under user_home: the tag Android, plus the preference
        // name when it is non-empty. Example: a stored preference name X gives [Android, X]; no
        // stored profile gives [Android].
        PersonHomeEntity homeEntity = PreferenceUtils.getPrefObject(context, "user_home", PersonHomeEntity.class);
        String preferenceName = "";
        if (homeEntity != null) {
            preferenceName = homeEntity.getData().getPreferenceName();
        }
        stringList.add("Android");
        if (!TextUtils.isEmpty(preferenceName)) {
            stringList.add(preferenceName);
        }
        mPushAgent.getTagManager().addTags(
                new TagManager.TCallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, ITagManager.Result result) {
                        Log.i("UPush", "设置成标签结果:" + isSuccess);
                    }
                }, stringList.toArray(new String[stringList.size()]));//多个标签集合
    }

    //删除标签
    public static void deleteTags(final Context context) {
        final PushAgent pushAgent = PushAgent.getInstance(context);
        // Deletion takes two asynchronous steps. First the device's current tags are fetched, then
        // exactly that list is deleted inside the fetch callback. A failed fetch, or a null or
        // empty list, skips the delete.
        pushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean isSuccess, List<String> result) {
                Log.i("UPush", "获取标签结果:" + isSuccess + " size: " + (result != null ? result.size() : 0));
                if (isSuccess && result != null && result.size() > 0) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        String tag = result.get(i);
                        Log.i("UPush", "TAG:" + tag);
                        stringList.add(tag);
                    }
                    pushAgent.getTagManager().deleteTags(
                            new TagManager.TCallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                    Log.i("UPush", "删除标签结果:" + isSuccess);
                                }
                            }, stringList.toArray(new String[stringList.size()]));//多个标签集合
                }
            }
        });
    }

    //删除别名
    public static void deleteAlias(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        final String alias = AppUtils.getAccountId();//获取别名
        // If the account id is already empty when this runs, no alias is removed, so calling it
        // after the id has been cleared does nothing.
        if (!TextUtils.isEmpty(alias)) {
            mPushAgent.deleteAlias(alias, Const.UMENG_ALIAS_TYPE, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.i("UPush", "删除别名是否成功：：--> " + b + " " + "message:" + s);
                }
            });
        }
    }

    /**
     * Builds the ACCS client config with tag default and points registration at the same tag. It
     * then pre-initializes the SDK with the app key and the channel name Umeng. The ACCS key is
     * the push app key prefixed with umeng:.
     */
    public static void preInit(final Context context) {
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:" + "YOUR_UMENG_APP_KEY");
            builder.setAppSecret("YOUR_UMENG_APP_SECRET");
            builder.setTag("default");
            AccsClientConfig config = builder.build();
            ACCSClient.init(context, config);
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            // An exception in the ACCS setup is printed and swallowed, so UMConfigure.preInit
            // below still runs.
            e.printStackTrace();
        }
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "Umeng");
    }

    //根据返回参数跳转页面
    public static void zmParamResolve(Context context, String url) {
        // The part before the first ? is the page type and the part after it is the query.
        // Example: page?a=1&b=2 gives type page and query a=1&b=2. The query is checked for a role
        // switch first, then used for the jump.
        Log.i("PushPush", "url:" + url);
        // Without a ? there is no query, so nothing happens.
        if (TextUtils.isEmpty(url) || !url.contains("?")) {
            return;
        }
        String urlStr = url;
        // The -1 limit keeps trailing empty strings, so a url ending in ? still gives two
        // elements. Because of this, urlStrArray[1] is always present below.
        String[] urlStrArray = urlStr.split("\\?", -1);
        if (urlStrArray == null || urlStrArray.length <= 0) {
            return;
        }
        // Role switching is considered only when the account already has a current role type above
        // zero. Each switch branch saves the url under ROLE_CHANGED_MSG, resets home and returns
        // without jumping.
        if (AccountRoleInfoUtils.getCurrentRoleType(context, AppUtils.getAccountId()) > 0) {

            // For a supplier-type url, the role switches only when the user is not already in the
            // supplier role and a supplier record exists. Otherwise the partner and pioneer checks
            // follow.
            if (AppUtils.isZmTypeSupplier(urlStrArray[0], urlStrArray[1]) && !AccountRoleInfoUtils.isRoleTypeSupplier(context, AppUtils.getAccountId())) {
                AccountRoleEntity.DataEntity.SupplierMemberDTO myRole = AccountRoleInfoUtils.getSupplierDto(context, AppUtils.getAccountId());
                if (myRole != null) {
                    AccountRoleInfoUtils.setCurrentRoleType(context, myRole.getRoleType(), AppUtils.getAccountId());
                    //切换角色，存入远程消息
                    PreferenceUtils.setPrefString(context, Const.ROLE_CHANGED_MSG, url);
                    AppUtils.resetHome(context);
                    return;
                }
            }

            // partnerId is read only when the query contains &. A query holding just partnerId=7
            // therefore leaves it empty, and no partner switch happens.
            if (AppUtils.isZmTypePartner(urlStrArray[0], urlStrArray[1])) {
                String partnerId = "";
                String zmParamStr = urlStrArray[1];
                if (zmParamStr.contains("&")) {
                    String[] paramArray = zmParamStr.split("&");
                    for (int i = 0; i < paramArray.length; i++) {
                        String type = paramArray[i];
                        if (type.contains("=")) {
                            String[] family = type.split("=");
                            // Pairs with no value after = are skipped. For a=b=c, only b is taken
                            // as the value.
                            if (family != null && family.length > 1) {
                                String param_key = type.split("=")[0];
                                String param_Value = type.split("=")[1];
                                if (param_key.equals("partnerId")) {
                                    partnerId = param_Value;
                                }
                            }
                        }
                    }
                }
                // When not in the partner role, this switches to the listed partner whose id
                // matches. When already a partner, it switches only if the current partner's id
                // differs and the new id is in the list. A matching current partner falls through
                // to the jump.
                if (!TextUtils.isEmpty(partnerId)) {
                    boolean isPartner = AccountRoleInfoUtils.isRoleTypePartner(context, AppUtils.getAccountId());
                    ArrayList<AccountRoleEntity.DataEntity.PartnerFolderPersonList> partnerList = AccountRoleInfoUtils.getPartnerList(context, AppUtils.getAccountId());
                    if (!isPartner) {
                        if (partnerList != null) {
                            for (AccountRoleEntity.DataEntity.PartnerFolderPersonList partner : partnerList) {
                                if (partnerId.equals(partner.getPartnerId())) {
                                    // Sets role type 4 together with the matched partner record.
                                    AccountRoleInfoUtils.setCurrentRoleType(context, 4, AppUtils.getAccountId());
                                    AccountRoleInfoUtils.setPartnerDto(context, partner, AppUtils.getAccountId());
                                    //切换角色，存入远程消息
                                    PreferenceUtils.setPrefString(context, Const.ROLE_CHANGED_MSG, url);
                                    AppUtils.resetHome(context);
                                    return;
                                }
                            }
                        }
                    } else {
                        AccountRoleEntity.DataEntity.PartnerFolderPersonList partner = AccountRoleInfoUtils.getPartnerDto(context, AppUtils.getAccountId());
                        if (partner != null && !partner.getPartnerId().equals(partnerId)) {
                            if (partnerList != null) {
                                for (AccountRoleEntity.DataEntity.PartnerFolderPersonList partner2 : partnerList) {
                                    if (partnerId.equals(partner2.getPartnerId())) {
                                        AccountRoleInfoUtils.setCurrentRoleType(context, 4, AppUtils.getAccountId());
                                        AccountRoleInfoUtils.setPartnerDto(context, partner2, AppUtils.getAccountId());
                                        //切换角色，存入远程消息
                                        PreferenceUtils.setPrefString(context, Const.ROLE_CHANGED_MSG, url);
                                        AppUtils.resetHome(context);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (AppUtils.isZmType(urlStrArray[0])) {

                // Switches to role type 3 only if that role's record exists. If it doesn't, the
                // jump below runs without a switch.
                if (!AccountRoleInfoUtils.isRoleTypePioneer(context, AppUtils.getAccountId())) {
                    if (AccountRoleInfoUtils.getPioneerDto(context, AppUtils.getAccountId()) != null) {
                        AccountRoleInfoUtils.setCurrentRoleType(context, 3, AppUtils.getAccountId());
                        PreferenceUtils.setPrefString(context, Const.ROLE_CHANGED_MSG, url);
                        AppUtils.resetHome(context);
                        return;
                    }
                }
            }
        }
        // Reached when no switch happened, or when the role type is not above zero. Query pairs
        // are gathered into a map, and type is then set to the path part, replacing any type from
        // the query. Example: page?a=1&b=2 gives {a=1, b=2, type=page}.
        if (AppUtils.isZmType(urlStrArray[0]) || AppUtils.isZmTypeSupplier(urlStrArray[0], urlStrArray[1]) || AppUtils.isZmTypePartner(urlStrArray[0], urlStrArray[1])) {
            HashMap<String, Object> zmParamMap = new HashMap<>();
            String zmParamStr = urlStrArray[1];
            if (zmParamStr.contains("&")) {
                String[] paramArray = zmParamStr.split("&");
                for (int i = 0; i < paramArray.length; i++) {
                    String type = paramArray[i];
                    if (type.contains("=")) {
                        String[] family = type.split("=");
                        if (family != null && family.length > 1) {
                            zmParamMap.put(type.split("=")[0], type.split("=")[1]);
                        }
                    }
                }
            } else {
                // A single pair without & is stored the same way; a query with no = adds nothing
                // but type.
                if (zmParamStr.contains("=")) {
                    String[] zmParamModel = zmParamStr.split("=");
                    if (zmParamModel != null && zmParamModel.length > 1) {
                        String str_key = zmParamModel[0];
                        String str_value = zmParamModel[1];
                        zmParamMap.put(str_key, str_value);
                    }
                }
            }
            zmParamMap.put("type", urlStrArray[0]);
            AppUtils.zmMessageJump(context, zmParamMap, true);
        }
    }

    /**
     * 保存环信离线消息群组ID
     */
    public static void setHxOfflineMsg(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            // Empty ids are ignored, so an earlier saved id is kept. The application instance is
            // used, so no context is needed.
            PreferenceUtils.setPrefString(Application.getInstances(), Const.HX_OFFLINE_GROUP_ID, groupId);
        }
    }

}
