/*
 * Static helpers for the app layer, with no instances of their own. Most methods read or write one
 * key in PreferenceUtils through the application context, storing strings, flags and Gson JSON for
 * the login token, account and pioneer fields, cities, search history, list caches and per-account
 * group settings. Other methods build request bodies and URLs, start activities (login, identity
 * choice, recruitment messages, app entries), send group chat messages, call third-party SDKs,
 * save view snapshots to the gallery and manage downloaded H5 packages. The only mutable in-memory
 * state is the static identity listener, which startIdentityActivity sets and onIdentitySelected
 * consumes once. Network work (enrol form, video review, avatar upload, package download) finishes
 * through callbacks, and downloadOfflineH5 unpacks on OkHttp's thread but reports on the main
 * thread.
 */
package com.dalvavan.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.common.Const;
import com.dalvavan.event.CheckNormsEvent;
import com.dalvavan.event.WxUploadCompletedEvent;
import com.dalvavan.listener.IdentityListener;
import com.dalvavan.listener.OnConversationListener;
import com.dalvavan.listener.OnDialogDismissListener;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.listener.VideoQueryListener;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.entity.ApplicationListEntity;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.mvp.entity.OfflineCacheEntity;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.entity.PioneerAuthEntity;
import com.dalvavan.mvp.entity.SubjectEnrollFormEntity;
import com.dalvavan.mvp.entity.VideoApproveQueryEntity;
import com.dalvavan.mvp.interactor.impl.SubjectEnrollFormInteractorImpl;
import com.dalvavan.mvp.interactor.impl.UploadUserHeadImageInteractorImpl;
import com.dalvavan.mvp.interactor.impl.VideoApproveQueryInteractorImpl;
import com.dalvavan.mvp.presenter.impl.UploadUserHeadImagePresenterImpl;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.mdm.MdmEnrollActivity;
import com.dalvavan.mvp.ui.activity.mine.IdentityActivity;
import com.dalvavan.mvp.ui.activity.mine.ThirdBindActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectMessageActivity;
import com.dalvavan.mvp.view.UploadUserHeadImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.utils.TextLinesUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * App 级工具：登录状态与 token、账号/先锋/供应商信息、城市、请求体、页面跳转、SDK 初始化等。
 * 账号信息都存在 PreferenceUtils 里（退出登录时 CacheUtils.clearLoginInfo 清空）。
 */
public class AppUtils {

    /**
     * 登录页（H5）的页面编号
     */
    public static final int H5_CODE_LOGIN = 3001;

    /**
     * Keys for the home city list and for the full province and city list, each stored as one
     * object through PreferenceUtils.
     */
    private static final String KEY_CITY = "key_city";
    private static final String KEY_ALL_CITY = "key_all_city";
    private static final String KEY_CITY_ID = "key_city_id";
    private static final String KEY_LOCATION_CITY_ID = "key_location_city_id";
    private static final String KEY_SEARCH_HISTORY = "key_search_history";
    private static final String KEY_OFFLINE_APPS = "key_offline_apps";
    /**
     * Prefixes only: the current account id, "_" and the group id are appended, so each account on
     * the device keeps its own per-group settings.
     */
    private static final String KEY_GROUP_TOP = "key_group_top_";
    private static final String KEY_GROUP_SILENCE = "key_group_silence_";
    /**
     * Upper bound applied by setSearchHistory after each new term is inserted.
     */
    private static final int MAX_SEARCH_HISTORY = 10;

    /**
     * Compiled once and shared by every isContainChinese call; the range covers the basic CJK
     * ideographs.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * Holds the callback between startIdentityActivity and onIdentitySelected; as a single static
     * field it allows one pending identity choice at a time.
     */
    private static IdentityListener identityListener;

    /**
     * Application context, so the preference helpers below need no context from their caller.
     */
    private static Context getContext() {
        return Application.getInstances();
    }

    // region 登录

    /**
     * 已登录：本地存有 token（登录页 loginSuccess 写入 "token"）
     */
    public static boolean isLogin() {
        // Only the presence of a token counts; there is no check here that the server still
        // accepts it.
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        // "" when no token was saved, which isLogin reads as logged out.
        return PreferenceUtils.getPrefString(getContext(), "token", "");
    }

    /**
     * 打开登录页，登录完成后回到首页（MainActivity）
     */
    public static void doLogin(Context context) {
        // Passing false rebuilds the task, so home is recreated under the login page.
        doLogin(context, false);
    }

    /**
     * 打开登录页（WebViewActivity 加载登录 H5）。
     *
     * @param isFromMain 由首页发起时只打开登录页；否则先回到（重建的）首页，再把登录页盖在上面，
     *                   登录页 loginSuccess 关闭后首页按新 token 加载
     */
    public static void doLogin(Context context, boolean isFromMain) {
        // The login page is an H5 page whose URL is resolved from its page code.
        Intent loginIntent = new Intent(context, WebViewActivity.class);
        loginIntent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(H5_CODE_LOGIN));
        if (isFromMain) {
            context.startActivity(loginIntent);
            return;
        }
        Intent mainIntent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so startActivities leaves just the new home
        // below the login page and Back from login returns to that fresh home.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivities(new Intent[]{mainIntent, loginIntent});
    }

    /**
     * 已登录直接回调；未登录打开登录页，不回调
     */
    public static void checkLogin(Context context, CheckLoginEvent event) {
        // The callback runs only when already logged in; after a login started here nothing calls
        // it, so the caller must trigger its action again.
        if (isLogin()) {
            if (event != null) {
                event.onCheckLoginCompleted();
            }
        } else {
            doLogin(context);
        }
    }

    public static void showLoginAlert(Context context, CheckLoginEvent event) {
        // An empty message selects the default prompt text, and no dismiss listener is set.
        showLoginAlert(context, "", event, null);
    }

    /**
     * 已登录直接回调；未登录弹出登录提示（message 为空时用默认文字），确定后打开登录页
     */
    public static void showLoginAlert(final Context context, String message, CheckLoginEvent event, final OnDialogDismissListener dismissListener) {
        // When logged in, dismissListener is also called, so a caller waiting for the dialog to
        // close goes on the same way whether or not a dialog was shown.
        if (isLogin()) {
            if (event != null) {
                event.onCheckLoginCompleted();
            }
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.hint))
                .setMessage(TextUtils.isEmpty(message) ? "请先登录" : message)
                .setCancelable(true)
                .setPositiveButton(context.getString(R.string.to_login), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only opens login; the CheckLoginEvent is not called here or after the
                        // login finishes.
                        doLogin(context);
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    }
                })
                .show();
    }

    /**
     * 登录后检查社区公约（BaseActivity 收到 CheckNormsEvent 后查询并弹出）；isRegister 为新注册账号，选好身份后发邀请
     */
    public static void checkNorms(boolean isRegister) {
        // Only posts the event on the bus and returns; the query and the dialog happen in whatever
        // subscribes to it.
        RxBus.getInstance().post(new CheckNormsEvent(isRegister));
    }

    /**
     * 把 token 写进 H5 域名与接口域名的 cookie
     */
    public static void setCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies must be accepted before they are set; flush then writes the in-memory cookie
        // store to persistent storage.
        cookieManager.setAcceptCookie(true);
        String token = getToken();
        // The same token cookie goes to both base URLs, so H5 pages on one host and requests to
        // the API host both carry it.
        cookieManager.setCookie(NetWorkConfigUtil.getBaseUrlByHostName(NetWorkConfigUtil.HOST_TMS), "token=" + token);
        cookieManager.setCookie(NetWorkConfigUtil.getBaseUrlByHostName(NetWorkConfigUtil.HOST_API), "token=" + token);
        cookieManager.flush();
    }

    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Removes every cookie in the WebView store, not only the token ones; the null callback
        // means no result is awaited.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    // endregion

    // region 账号信息

    public static String getAccountId() {
        // The same id is used as the user id and inside the per-account group preference keys.
        return PreferenceUtils.getPrefString(getContext(), "accountId", "");
    }

    /**
     * 账号 id 即用户 id
     */
    public static String getUserId() {
        return getAccountId();
    }

    private static AccountInfoEntity.DataEntity getUserInfo() {
        // Cached account object under "user_info"; null when nothing was stored, which each getter
        // below turns into "".
        return PreferenceUtils.getPrefObject(getContext(), "user_info", AccountInfoEntity.DataEntity.class);
    }

    public static String getMobile() {
        AccountInfoEntity.DataEntity info = getUserInfo();
        return info == null || info.getMobile() == null ? "" : info.getMobile();
    }

    public static String getAccountName() {
        AccountInfoEntity.DataEntity info = getUserInfo();
        return info == null || info.getAccountName() == null ? "" : info.getAccountName();
    }

    public static String getUserName() {
        AccountInfoEntity.DataEntity info = getUserInfo();
        return info == null || info.getUserName() == null ? "" : info.getUserName();
    }

    public static String getNickName() {
        // Kept under its own key, separate from the cached account object.
        return PreferenceUtils.getPrefString(getContext(), "nick_name", "");
    }

    public static String getAvatar() {
        return PreferenceUtils.getPrefString(getContext(), "key_avatar", "");
    }

    public static void setAvatar(String avatar) {
        PreferenceUtils.setPrefString(getContext(), "key_avatar", avatar);
    }

    /**
     * 微信登录带来的头像地址
     */
    public static String getWxUrl() {
        return PreferenceUtils.getPrefString(getContext(), "wx_url", "");
    }

    public static void setIdentityName(String identityName) {
        PreferenceUtils.setPrefString(getContext(), "identity", identityName);
    }

    public static void setIdentityType(int identityType) {
        PreferenceUtils.setPrefInt(getContext(), "key_identity_type", identityType);
    }

    /**
     * 圈子管理员（QaHelper 查询后写入）
     */
    public static boolean isAdmin() {
        return PreferenceUtils.getPrefBoolean(getContext(), "key_is_admin", false);
    }

    public static boolean getStarManager() {
        return PreferenceUtils.getPrefBoolean(getContext(), "key_star_manager", false);
    }

    public static void setStarManager(boolean isStarManager) {
        PreferenceUtils.setPrefBoolean(getContext(), "key_star_manager", isStarManager);
    }

    public static String getCspUserName() {
        return PreferenceUtils.getPrefString(getContext(), "key_csp_user_name", "");
    }

    public static void setCspUserName(String userName) {
        PreferenceUtils.setPrefString(getContext(), "key_csp_user_name", userName);
    }

    /**
     * 个人主页信息（推送标签等读取 "user_home"），null 为清除
     */
    public static void setPersonHome(Context context, PersonHomeEntity data) {
        PreferenceUtils.setPrefObject(context, "user_home", data);
    }

    public static String getPioneerId() {
        return PreferenceUtils.getPrefString(getContext(), "key_pioneer_id", "");
    }

    public static void setPioneerId(String pioneerId) {
        PreferenceUtils.setPrefString(getContext(), "key_pioneer_id", pioneerId);
    }

    public static String getPioneerName() {
        return PreferenceUtils.getPrefString(getContext(), "key_pioneer_name", "");
    }

    public static void setPioneerName(String pioneerName) {
        PreferenceUtils.setPrefString(getContext(), "key_pioneer_name", pioneerName);
    }

    public static String getPioneerCompany() {
        return PreferenceUtils.getPrefString(getContext(), "key_pioneer_company", "");
    }

    public static void setPioneerCompany(String company) {
        PreferenceUtils.setPrefString(getContext(), "key_pioneer_company", company);
    }

    public static String getPioneerGroupId() {
        return PreferenceUtils.getPrefString(getContext(), "key_pioneer_group_id", "");
    }

    public static void setPioneerGroupId(String groupId) {
        PreferenceUtils.setPrefString(getContext(), "key_pioneer_group_id", groupId);
    }

    /**
     * 先锋是否邀请过其他先锋
     */
    public static boolean getPioneerInviter() {
        return PreferenceUtils.getPrefBoolean(getContext(), "key_pioneer_inviter", false);
    }

    public static void setPioneerInviter(boolean isInviter) {
        PreferenceUtils.setPrefBoolean(getContext(), "key_pioneer_inviter", isInviter);
    }

    /**
     * 当前角色为供应商时的供应商 id，否则 ""
     */
    public static String getSupplierId() {
        // Needs both a stored supplier record and a current role of type supplier; a stored record
        // alone gives "" once the account is in another role.
        com.tm.trialnet.entity.AccountRoleEntity.DataEntity.SupplierMemberDTO supplier =
                com.tm.trialnet.utils.AccountRoleInfoUtils.getSupplierDto(getContext(), getAccountId());
        if (supplier == null || !com.tm.trialnet.utils.AccountRoleInfoUtils.isRoleTypeSupplier(getContext(), getAccountId())) {
            return "";
        }
        return supplier.getSupplierId() == null ? "" : supplier.getSupplierId();
    }

    /**
     * 结算金额是否显示（默认显示）
     */
    public static boolean getMoneyShow(Context context) {
        return PreferenceUtils.getPrefBoolean(context, Const.GLOBAL_SETTLE_SHOW, true);
    }

    public static void setMoneyShow(Context context, boolean isShow) {
        PreferenceUtils.setPrefBoolean(context, Const.GLOBAL_SETTLE_SHOW, isShow);
    }

    /**
     * 先锋授权组列表（患者列表的授权标签）
     */
    public static void setAuthList(ArrayList<PioneerAuthEntity.DataEntity.Auth> authList) {
        // The whole list is stored as one JSON string, which getAuthIdByRange parses again on
        // every lookup.
        PreferenceUtils.setPrefString(getContext(), "key_auth_list", new Gson().toJson(authList));
    }

    /**
     * 授权范围对应的授权组 id，没有时返回 ""
     */
    public static String getAuthIdByRange(int range) {
        String json = PreferenceUtils.getPrefString(getContext(), "key_auth_list", "");
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            // Parse errors are caught below and give "", the same as an empty or absent list.
            ArrayList<PioneerAuthEntity.DataEntity.Auth> list = new Gson().fromJson(json,
                    new TypeToken<ArrayList<PioneerAuthEntity.DataEntity.Auth>>() {
                    }.getType());
            if (list != null) {
                for (PioneerAuthEntity.DataEntity.Auth auth : list) {
                    // The first auth whose range equals the argument wins; later entries with the
                    // same range are never reached.
                    if (auth.getAuthorizationRange() == range) {
                        return auth.getId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // endregion

    // region 城市

    public static void setCity(CityListEntity data) {
        PreferenceUtils.setPrefObject(getContext(), KEY_CITY, data);
    }

    /**
     * 城市列表，每次返回新的对象
     */
    public static CityListEntity getCity() {
        return PreferenceUtils.getPrefObject(getContext(), KEY_CITY, CityListEntity.class);
    }

    public static void setAllCity(CityListEntity data) {
        PreferenceUtils.setPrefObject(getContext(), KEY_ALL_CITY, data);
    }

    /**
     * 全部省市，每次返回新的对象
     */
    public static CityListEntity getAllCity() {
        return PreferenceUtils.getPrefObject(getContext(), KEY_ALL_CITY, CityListEntity.class);
    }

    /**
     * 首页选中的城市 id，"" 为全国
     */
    public static String getCityId() {
        return PreferenceUtils.getPrefString(getContext(), KEY_CITY_ID, "");
    }

    public static void setCityId(String cityId) {
        PreferenceUtils.setPrefString(getContext(), KEY_CITY_ID, cityId);
    }

    /**
     * 定位到的城市 id
     */
    public static String getLocationCityId() {
        return PreferenceUtils.getPrefString(getContext(), KEY_LOCATION_CITY_ID, "");
    }

    public static void setLocationCityId(String cityId) {
        PreferenceUtils.setPrefString(getContext(), KEY_LOCATION_CITY_ID, cityId);
    }

    /**
     * 城市抽屉选择结果的显示名：没有选中为"全国"；选中"全部"的省显示省名，其余显示选中的城市名，用"、"连接
     */
    public static String getCityShowName(ArrayList<CityListEntity.DataEntity> cityList) {
        // Works on the filtered copy, so a province picked as a whole has an empty city list here
        // and is shown by its province name.
        ArrayList<CityListEntity.DataEntity> selected = getCityRequestBody(cityList);
        if (selected.size() == 0) {
            return "全国";
        }
        StringBuilder name = new StringBuilder();
        for (CityListEntity.DataEntity province : selected) {
            if (province.getCityList() == null || province.getCityList().size() == 0) {
                name.append(province.getProvinceName()).append("、");
            } else {
                for (CityListEntity.DataEntity.City city : province.getCityList()) {
                    name.append(city.getCityName()).append("、");
                }
            }
        }
        // Each name is followed by one separator and substring removes the last one. Example:
        // province A picked with its all button and province B with city X selected gives "A、X".
        return name.substring(0, name.length() - 1);
    }

    /**
     * 城市抽屉选择结果转为请求参数（provinceDTOList）：只留选中的省；选了"全部"（或没选具体城市）的省不带城市列表，
     * 否则只带选中的城市。null（重置）得到空列表，即全国。
     */
    public static ArrayList<CityListEntity.DataEntity> getCityRequestBody(ArrayList<CityListEntity.DataEntity> cityList) {
        ArrayList<CityListEntity.DataEntity> result = new ArrayList<>();
        if (cityList == null) {
            return result;
        }
        Gson gson = new Gson();
        for (CityListEntity.DataEntity province : cityList) {
            if (!province.isSelected()) {
                continue;
            }
            // A Gson round trip makes a deep copy, so clearing and refilling its city list below
            // leaves the drawer's own objects and selection flags untouched.
            CityListEntity.DataEntity copy = gson.fromJson(gson.toJson(province), CityListEntity.DataEntity.class);
            ArrayList<CityListEntity.DataEntity.City> cities = copy.getCityList();
            // A province without a city list is added as it is.
            if (cities != null) {
                boolean isAll = false;
                ArrayList<CityListEntity.DataEntity.City> selectedCities = new ArrayList<>();
                for (CityListEntity.DataEntity.City city : cities) {
                    if (!city.isSelected()) {
                        continue;
                    }
                    // The all button is itself a city entry; once it is selected the selected real
                    // cities are dropped too. Example: [All✓, X✓, Y] gives an empty list, [All,
                    // X✓, Y] gives [X].
                    if (city.isAllButton()) {
                        isAll = true;
                    } else {
                        selectedCities.add(city);
                    }
                }
                cities.clear();
                if (!isAll) {
                    cities.addAll(selectedCities);
                }
            }
            result.add(copy);
        }
        return result;
    }

    // endregion

    // region 请求与链接

    /**
     * HashMap 转为 JSON 请求体
     */
    public static RequestBody createRequestBody(Map<String, ?> params) {
        // Gson turns the map into a JSON object, sent with the JSON UTF-8 content type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }

    /**
     * 链接后追加参数（已有 "?" 时用 "&"），值做 URL 编码；url 为空时原样返回
     */
    public static String appendParams(String url, Map<String, Object> params) {
        // The url is also returned unchanged when there is nothing to add.
        if (TextUtils.isEmpty(url) || params == null || params.size() == 0) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        String fragment = "";
        int hashIndex = url.indexOf('#');
        // The fragment is split off when '?' is absent or comes before '#', and is put back after
        // the new pairs; when '?' comes after '#', as in "#/page?x=1", the query belongs to the
        // fragment and the pairs are appended after it.
        if (hashIndex >= 0 && url.indexOf('?') < hashIndex) {
            fragment = url.substring(hashIndex);
            builder = new StringBuilder(url.substring(0, hashIndex));
        }
        boolean hasQuery = builder.indexOf("?") >= 0;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (!hasQuery) {
                builder.append('?');
                hasQuery = true;
            } else if (builder.charAt(builder.length() - 1) != '?' && builder.charAt(builder.length() - 1) != '&') {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=');
            Object value = entry.getValue();
            // A null value still adds the key with nothing after '=', for example "k=".
            if (value != null) {
                try {
                    // Only values are encoded and keys go in raw; URLEncoder writes a space as
                    // '+'. Example: "a?b=1#top" with c="d e" gives "a?b=1&c=d+e#top".
                    builder.append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
                } catch (IOException e) {
                    builder.append(value);
                }
            }
        }
        return builder.append(fragment).toString();
    }

    /**
     * 链接里的参数值，没有时 ""
     */
    public static String getUrlParams(String url, String key) {
        return UriUtils.getQuery(url, key);
    }

    public static boolean isGray(Context context) {
        return PreferenceUtils.getPrefBoolean(context, "isGray", false);
    }

    /**
     * 灰度环境（调试页开启）时给 H5 链接加上 gray=1
     */
    public static String replaceGrayUrl(Context context, String url) {
        if (!isGray(context)) {
            return url;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Example: with gray on, "page?id=5" becomes "page?id=5&gray=1".
        params.put("gray", 1);
        return appendParams(url, params);
    }

    /**
     * 可调试的安装包才显示调试入口
     */
    public static boolean isShowDebug() {
        // Tests the debuggable bit in the installed package's application flags.
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 读取 assets 里的文本文件，读不到时返回 ""
     */
    public static String getFromAssets(String fileName, Context context) {
        // try-with-resources closes the asset stream on success and on failure.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            // The whole asset is collected before decoding, so a multi-byte UTF-8 character split
            // across two 4096-byte reads is still decoded correctly.
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 项目别名（SplashActivity 查询后保存），按项目 id 取用
     */
    public static void setProjectAlias(String json) {
        PreferenceUtils.setPrefString(getContext(), com.tm.trialnet.Const.KEY_PROJECT_ALIAS, json);
    }

    public static String getProjectAliasById(String projectId) {
        // Delegates to the library helper, passing the application context.
        return com.tm.trialnet.utils.AppUtils.getProjectAliasById(projectId, getContext());
    }

    /**
     * 患者资料里 App 不能展示的文件（既不是图片也不是 pdf），列表里过滤掉；没有后缀的不过滤
     */
    public static boolean isNeedFilterFile(String fileSuffix) {
        if (TextUtils.isEmpty(fileSuffix)) {
            return false;
        }
        // Case and a leading dot are ignored. Example: ".PDF" becomes "pdf" and is kept (false);
        // "docx" is filtered (true).
        String suffix = fileSuffix.toLowerCase();
        if (suffix.startsWith(".")) {
            suffix = suffix.substring(1);
        }
        switch (suffix) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
            case "pdf":
                return false;
            default:
                return true;
        }
    }

    // endregion

    // region 文字与尺寸

    public static int getTextViewLines(TextView textView, int textViewWidth) {
        return TextLinesUtils.getTextViewLines(textView, textViewWidth);
    }

    public static boolean isContainChinese(String str) {
        // find succeeds on any one CJK ideograph anywhere in the string; null or empty gives
        // false.
        return !TextUtils.isEmpty(str) && CHINESE.matcher(str).find();
    }

    public static boolean isContainString(List<String> list, String str) {
        return list != null && list.contains(str);
    }

    /**
     * 等比缩小到宽高都不超过 maxSize，返回 {宽, 高}；本来就小的不放大
     */
    public static int[] setLimitSize(int maxSize, int width, int height) {
        if (width <= 0 || height <= 0) {
            // An unknown or invalid size falls back to a maxSize square.
            return new int[]{maxSize, maxSize};
        }
        if (width <= maxSize && height <= maxSize) {
            return new int[]{width, height};
        }
        if (width >= height) {
            // The long product avoids int overflow for large images and Math.max keeps a very thin
            // side at 1 pixel. Example: maxSize 100 with 400×200 gives {100, 50}, with 100×1000
            // gives {10, 100}, with 1×10000 gives {1, 100}.
            return new int[]{maxSize, Math.max(1, (int) ((long) height * maxSize / width))};
        }
        return new int[]{Math.max(1, (int) ((long) width * maxSize / height)), maxSize};
    }

    // endregion

    // region 搜索记录与缓存

    public static ArrayList<String> getSearchHistory() {
        String json = PreferenceUtils.getPrefString(getContext(), KEY_SEARCH_HISTORY, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // Stored as a JSON array of strings, newest first.
        ArrayList<String> list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    /**
     * 新的搜索词放在最前，去重，最多保留 10 条
     */
    public static void setSearchHistory(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ArrayList<String> list = getSearchHistory();
        // Removing first moves a repeated term to the front instead of listing it twice. Example:
        // [b, a] plus a gives [a, b].
        list.remove(content);
        list.add(0, content);
        // Trims from the end, so the oldest terms drop off once more than 10 remain.
        while (list.size() > MAX_SEARCH_HISTORY) {
            list.remove(list.size() - 1);
        }
        PreferenceUtils.setPrefString(getContext(), KEY_SEARCH_HISTORY, new Gson().toJson(list));
    }

    public static void deleteSearchHistory() {
        // An empty string is what getSearchHistory reads as no history.
        PreferenceUtils.setPrefString(getContext(), KEY_SEARCH_HISTORY, "");
    }

    /**
     * 首页项目列表缓存（先显示缓存再请求）
     */
    public static void setHomeListCache(ArrayList<ProjectListEntity.DataEntity.List> list) {
        // The whole list is stored as one JSON string; getHomeListCache turns an unreadable value
        // into an empty list.
        PreferenceUtils.setPrefString(getContext(), "key_home_cache", new Gson().toJson(list));
    }

    public static ArrayList<ProjectListEntity.DataEntity.List> getHomeListCache() {
        String json = PreferenceUtils.getPrefString(getContext(), "key_home_cache", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            ArrayList<ProjectListEntity.DataEntity.List> list = new Gson().fromJson(json,
                    new TypeToken<ArrayList<ProjectListEntity.DataEntity.List>>() {
                    }.getType());
            return list == null ? new ArrayList<ProjectListEntity.DataEntity.List>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * 群会话列表缓存
     */
    public static void setConversationListCache(List<HxGroupEntity.DataEntity> list) {
        PreferenceUtils.setPrefString(getContext(), "key_conversation_cache", new Gson().toJson(list));
    }

    // endregion

    // region 群聊

    /**
     * 群置顶时间，0 为未置顶；越大越靠前
     */
    public static long groupIsTop(String groupId) {
        // The key includes the current account id, so one group can be pinned for one account and
        // not for another. Example: account a1 and group g9 use "key_group_top_a1_g9"; 0 is
        // returned when no time was stored.
        return PreferenceUtils.getPrefLong(getContext(), KEY_GROUP_TOP + getAccountId() + "_" + groupId, 0);
    }

    public static void setGroupTop(String groupId, long time) {
        PreferenceUtils.setPrefLong(getContext(), KEY_GROUP_TOP + getAccountId() + "_" + groupId, time);
    }

    /**
     * 群消息免打扰
     */
    public static boolean groupIsSilence(String groupId) {
        // Same per-account key scheme as the pin time, with false when nothing was stored.
        return PreferenceUtils.getPrefBoolean(getContext(), KEY_GROUP_SILENCE + getAccountId() + "_" + groupId, false);
    }

    public static void setGroupSilence(String groupId, boolean isSilence) {
        PreferenceUtils.setPrefBoolean(getContext(), KEY_GROUP_SILENCE + getAccountId() + "_" + groupId, isSilence);
    }

    /**
     * 会话按最后一条消息时间倒序（没有消息的排在最后）
     */
    public static List<EMConversation> loadConversationList(Map<String, EMConversation> conversations) {
        List<EMConversation> list = new ArrayList<>();
        if (conversations == null) {
            return list;
        }
        // Copying the values into a new list lets it be sorted without touching the SDK's map.
        list.addAll(conversations.values());
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation o1, EMConversation o2) {
                // Arguments are swapped for descending order; a conversation without messages
                // counts as time 0 and sorts after those with later messages.
                return Long.compare(lastMsgTime(o2), lastMsgTime(o1));
            }
        });
        return list;
    }

    private static long lastMsgTime(EMConversation conversation) {
        EMMessage message = conversation.getLastMessage();
        return message == null ? 0 : message.getMsgTime();
    }

    /**
     * 本地全部会话（已排序）
     */
    public static void fetchConversationList(OnConversationListener listener) {
        // Reads the SDK's local conversations and calls the listener on the caller's thread before
        // returning.
        List<EMConversation> list = loadConversationList(EMClient.getInstance().chatManager().getAllConversations());
        if (listener != null) {
            listener.onCompleted(list);
        }
    }

    /**
     * 发群通知消息（自定义消息，event 如 tms-join-group，参数 ext）
     */
    public static void sendCustomerMessage(String event, String groupId, Map<String, String> ext) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody(event);
        // The event name becomes the custom body's type and ext its string parameters.
        body.setParams(ext);
        message.addBody(body);
        message.setTo(groupId);
        message.setChatType(EMMessage.ChatType.GroupChat);
        // Sender nickname, profile and identity are attached as message attributes, read from the
        // chat helper at send time.
        message.setAttribute("nickName", HuanXinUtils.getNickName());
        message.setAttribute("profile", HuanXinUtils.getProfile());
        message.setAttribute("identity", HuanXinUtils.getIdentity());
        // No status callback is attached; the method returns once the message is handed to the
        // chat manager.
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    // endregion

    // region 页面跳转

    /**
     * 重建首页（切换角色后按新角色加载各 tab）
     */
    public static void resetHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Clearing the task recreates the home page instead of resuming an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 选择职业身份；选好后 IdentityActivity 调用 onIdentitySelected 通知 listener
     */
    public static void startIdentityActivity(Context context, String identityId, IdentityListener listener) {
        // Overwrites any earlier pending listener, so only the latest caller is notified.
        identityListener = listener;
        Intent intent = new Intent(context, IdentityActivity.class);
        intent.putExtra("identityId", identityId);
        context.startActivity(intent);
    }

    /**
     * 由 IdentityActivity 在用户选好身份后调用
     */
    public static void onIdentitySelected(String identity, String id) {
        IdentityListener listener = identityListener;
        // Cleared before the call, so each stored listener fires at most once and the static field
        // stops holding it; a second call finds null and does nothing.
        identityListener = null;
        if (listener != null) {
            listener.onIdentitySelected(identity, id);
        }
    }

    /**
     * 供应商帮患者报名某项目的中心：打开启用的报名表单（确认报名）
     */
    public static void startMdmActivityHelpEnrollWithProject(Context context, ProjectListEntity.DataEntity.List.Institution institution) {
        // The enrol form is queried first; the activity starts only on success, and errors show a
        // toast.
        new SubjectEnrollFormInteractorImpl().getSubjectEnrollForm(new RequestCallBack<SubjectEnrollFormEntity>() {
            @Override
            public void success(SubjectEnrollFormEntity data) {
                Intent intent = new Intent(context, MdmEnrollActivity.class);
                // formId is null when the response carries no data, and is passed on as null.
                intent.putExtra("formId", data.getData() == null ? null : data.getData().getFormId());
                intent.putExtra("title", "帮患者报名");
                intent.putExtra("mdmType", 1);
                intent.putExtra("institution", institution);
                context.startActivity(intent);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShortSafe(errorMsg);
            }

            @Override
            public void onError(String errorMsg, String code) {
                // The coded error variant shows the same toast and ignores the code.
                onError(errorMsg);
            }
        });
    }

    /**
     * 先锋招募消息的类型（与外链 linkPage 相同）
     */
    public static boolean isZmType(String type) {
        return "projectDetail".equals(type)
                || "patientList".equals(type)
                || "projectChange".equals(type)
                || "patientDetail".equals(type)
                || "patientCourseCollation".equals(type);
    }

    /**
     * 供应商的招募消息：类型以 supplier 开头
     */
    public static boolean isZmTypeSupplier(String type, String params) {
        // True for any type beginning with "supplier", such as "supplierPatientList"; a null type
        // gives false.
        return type != null && type.startsWith("supplier");
    }

    /**
     * 摆渡人的招募消息：类型以 partner 开头并带 partnerId
     */
    public static boolean isZmTypePartner(String type, String params) {
        // Both parts are required: "partnerProjectDetail" with params "partnerId=7" is true, and
        // the same type without "partnerId=" in params is false.
        return type != null && type.startsWith("partner") && params != null && params.contains("partnerId=");
    }

    /**
     * 招募消息跳转：项目详情、患者详情（病程整理为第 2 个 tab）、项目变更、患者列表（首页）
     *
     * @param isFromPush 由推送点击进入（非 Activity 的 context）
     */
    public static void zmMessageJump(Context context, HashMap<String, Object> map, boolean isFromPush) {
        // Missing keys become "", and an empty type falls to the default case, which returns
        // without navigating.
        String type = map.get("type") == null ? "" : String.valueOf(map.get("type"));
        String projectId = map.get("projectId") == null ? "" : String.valueOf(map.get("projectId"));
        String subjectId = map.get("subjectId") == null ? "" : String.valueOf(map.get("subjectId"));
        // Supplier and partner types are mapped onto the plain types by cutting the prefix and
        // lowercasing the next letter. Example: "supplierPatientDetail" becomes "patientDetail",
        // "partnerProjectChange" becomes "projectChange", a bare "supplier" becomes "".
        if (type.startsWith("supplier") || type.startsWith("partner")) {
            String rest = type.startsWith("supplier") ? type.substring("supplier".length()) : type.substring("partner".length());
            type = rest.isEmpty() ? "" : Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
        }
        Intent intent;
        switch (type) {
            case "projectDetail":
                intent = new Intent(context, ZmDetailActivity.class);
                intent.putExtra("projectId", projectId);
                break;
            case "patientDetail":
            // Both types open the subject page; they differ only in the defaultPosition extra set
            // below.
            case "patientCourseCollation":
                intent = new Intent(context, ZmSubjectDetailActivity.class);
                intent.putExtra("subjectId", subjectId);
                if ("patientCourseCollation".equals(type)) {
                    intent.putExtra("defaultPosition", 1);
                }
                break;
            case "projectChange":
                intent = new Intent(context, ZmProjectMessageActivity.class);
                break;
            case "patientList":
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("linkPage", "patientList");
                break;
            default:
                // Unknown types return without starting anything.
                return;
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which
        // covers push clicks and application contexts.
        if (isFromPush || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 应用（首页 / 圈子的应用入口）按 id 查找：先找已授权的，再找全部的
     */
    public static ApplicationListEntity.DataEntity findAppById(Context context, String appId) {
        // Order matters: the authorised list is searched before the full list, so its entry wins
        // when an id appears in both.
        String[] keys = {"key_auth_apps", "key_all_apps"};
        for (String key : keys) {
            ApplicationListEntity apps = PreferenceUtils.getPrefObject(context, key, ApplicationListEntity.class);
            if (apps != null && apps.getData() != null) {
                for (ApplicationListEntity.DataEntity app : apps.getData()) {
                    // The stored id is null-checked and compared to the argument, so a null appId
                    // matches nothing.
                    if (app.getAppId() != null && app.getAppId().equals(appId)) {
                        return app;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 打开应用首页（H5），没有该应用时提示
     */
    public static void appJump(Context context, ApplicationListEntity.DataEntity app) {
        // A missing app or empty index URL shows the no-permission toast instead of opening a
        // page.
        if (app == null || TextUtils.isEmpty(app.getIndexUrl())) {
            ToastUtils.showShortSafe("暂无该应用权限");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The token travels in the page's query string, encoded by appendParams.
        params.put("token", getToken());
        Intent intent = new Intent(context, WebViewActivity.class);
        // indexUrl 是相对路径，拼上 H5 地址
        intent.putExtra("url", appendParams(NetWorkConfigUtil.getBaseUrlByHostName("tms") + app.getIndexUrl(), params));
        intent.putExtra("title", app.getChineseName());
        context.startActivity(intent);
    }

    /**
     * 手机上是否安装了该应用
     */
    public static boolean isAppAvailable(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; flags
            // 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 通知被关闭时提示去设置里打开
     */
    public static void checkNotification(final Context context) {
        // No dialog for a null context or when notifications are already enabled for the app.
        if (context == null || NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.hint))
                .setMessage("通知已关闭，打开通知才能及时收到招募消息")
                .setCancelable(true)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the app's own notification settings page, chosen through the
                        // package-name extra.
                        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show();
    }

    // endregion

    // region 第三方：友盟、微信小程序

    /**
     * 同意隐私协议后初始化第三方 SDK（友盟、环信）
     */
    public static void initSdk(Context context) {
        // Initialised with the application context so the SDK keeps no reference to the passed
        // activity; the chat SDK is initialised right after.
        UMConfigure.init(context.getApplicationContext(), "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_SECRET");
        HuanXinUtils.init();
    }

    /**
     * 友盟自定义事件
     */
    public static void umentReport(Context context, String eventId, Map<String, ?> data) {
        HashMap<String, Object> map = new HashMap<>();
        if (data != null) {
            // Copied into a HashMap of objects to match the analytics call; null data sends the
            // event with no attributes.
            map.putAll(data);
        }
        MobclickAgent.onEventObject(context, eventId, map);
    }

    /**
     * 打开微信小程序的页面
     */
    public static void miniApp(Context context, String path) {
        // A new API object is built on every call with the app id, and sendReq passes the request
        // to the WeChat app.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_WX_MINI_PROGRAM_ID";
        req.path = path;
        // Release type opens the published mini program, not a development or trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * 小程序链接（小程序页面路径，不是网页地址）
     */
    public static boolean isZhanChiMiniLink(String url) {
        // Examples: "pages/home/index" is true; anything starting with "http" is false even with
        // "pages/" inside; null or empty is false.
        return !TextUtils.isEmpty(url) && !url.startsWith("http") && url.contains("pages/");
    }

    /**
     * 打开小程序上传患者资料，上传完成后小程序返回 App（afterFromWxMiniApp）
     */
    public static void uploadByMiniApp(Context context, String subjectId, String projectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subjectId", subjectId);
        params.put("projectId", projectId);
        params.put("token", getToken());
        params.put("accountId", getAccountId());
        // appendParams joins the query to the page path, giving "pages/upload/index?..." with the
        // four pairs in HashMap iteration order, not insertion order.
        miniApp(context, appendParams("pages/upload/index", params));
    }

    /**
     * 从小程序返回：上传完成时刷新资料（WxUploadCompletedEvent）
     */
    public static void afterFromWxMiniApp(String extMsg) {
        if (TextUtils.isEmpty(extMsg)) {
            return;
        }
        // Any message containing "upload" counts as a finished upload; other messages are ignored.
        if (extMsg.contains("upload")) {
            RxBus.getInstance().post(new WxUploadCompletedEvent());
        }
    }

    /**
     * 微信登录后用微信头像作为头像：上传图片并设为头像
     */
    public static void setAvatarWxRegister(File file, Context context, final ThirdBindActivity.OnHeaderSetListener listener) {
        // Two steps: upload the file to get its preview URL, then have the server set that URL as
        // the head image; setAvatar runs only after the second step succeeds.
        FileUtils.uploadFile(file, new FileUtils.OnUploadSingleListener() {
            @Override
            public void onUploadCompleted(FileUploadEntity.DataEntity data) {
                // An upload without data ends the flow here but still notifies the listener, so
                // the caller goes on as after success.
                if (data == null) {
                    if (listener != null) {
                        listener.headerSetCompleted();
                    }
                    return;
                }
                // A fresh presenter is built for this one request and bound to the anonymous view
                // below.
                UploadUserHeadImagePresenterImpl presenter = new UploadUserHeadImagePresenterImpl(new UploadUserHeadImageInteractorImpl());
                presenter.attachView(new UploadUserHeadImageView() {
                    @Override
                    public void uploadUserHeadImageCompleted(BaseErrorEntity result) {
                        setAvatar(data.getPreviewUrl());
                        if (listener != null) {
                            listener.headerSetCompleted();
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
                        // Errors also call headerSetCompleted, so the listener cannot tell success
                        // from failure; the local avatar is left unchanged.
                        if (listener != null) {
                            listener.headerSetCompleted();
                        }
                    }
                });
                HashMap<String, Object> params = new HashMap<>();
                params.put("imageUrl", data.getPreviewUrl());
                // The view is attached before this call so the presenter's result reaches the
                // anonymous callbacks above.
                presenter.uploadUserHeadImage(createRequestBody(params));
            }
        });
    }

    /**
     * 查询自己发的视频问答的审核状态
     */
    public static void isVideoQuery(final VideoQueryListener listener) {
        new VideoApproveQueryInteractorImpl().videoApproveQuery(new RequestCallBack<VideoApproveQueryEntity>() {
            @Override
            public void success(VideoApproveQueryEntity data) {
                // The listener is called only with non-null data; on an error it is not called and
                // a toast is shown instead.
                if (data != null && data.getData() != null && listener != null) {
                    listener.onVideoQuery(data.getData());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShortSafe(errorMsg);
            }

            @Override
            public void onError(String errorMsg, String code) {
                onError(errorMsg);
            }
        });
    }

    // endregion

    // region 图片

    /**
     * 把已布局的 View 画成图片
     */
    public static Bitmap loadBitmapFromView(View view) {
        // createBitmap rejects zero sizes, so a view that is not yet laid out yields a 1×1 white
        // image.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fill first: JPEG has no alpha channel, so transparent parts of the view are saved
        // as white rather than black.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * View 截图保存到相册
     */
    public static void viewSaveToImage(View view) {
        // Current milliseconds as the file name keeps repeated saves from overwriting one another.
        String path = saveToGallery(view, String.valueOf(System.currentTimeMillis()));
        ToastUtils.showShortSafe(TextUtils.isEmpty(path) ? "保存失败" : "已保存到相册");
    }

    /**
     * View 截图按文件名保存到相册，回调保存的路径（失败为 ""）
     */
    public static void viewSaveToImageWithFileName(View view, String fileName, PioneerUtils.OnCreateQrCodeListener listener) {
        String path = saveToGallery(view, fileName);
        if (listener != null) {
            // Called on the caller's thread with the saved path, or "" when writing failed.
            listener.onQrCodeCreated(path);
        }
    }

    private static String saveToGallery(View view, String fileName) {
        Bitmap bitmap = loadBitmapFromView(view);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The mkdirs result is not checked; a failure there surfaces when the output stream is
        // opened.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName + ".jpg");
        try (OutputStream outputStream = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        try {
            ContentValues values = new ContentValues();
            // Registers the written file with the media store so gallery apps list it; if that
            // throws, a media scan broadcast for the file is sent instead.
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        // The path is returned once the file is written, whether or not registering it succeeded.
        return file.getAbsolutePath();
    }

    // endregion

    // region 离线 H5 包

    private static HashMap<String, OfflineCacheEntity.DataEntity> getOfflineApps(Context context) {
        // Every package record lives in one JSON map keyed by app name; each call parses it anew,
        // so callers get a separate map to edit and must save it back.
        String json = PreferenceUtils.getPrefString(context, KEY_OFFLINE_APPS, "");
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        HashMap<String, OfflineCacheEntity.DataEntity> map = new Gson().fromJson(json,
                new TypeToken<HashMap<String, OfflineCacheEntity.DataEntity>>() {
                }.getType());
        return map == null ? new HashMap<String, OfflineCacheEntity.DataEntity>() : map;
    }

    private static void saveOfflineApps(Context context, HashMap<String, OfflineCacheEntity.DataEntity> map) {
        PreferenceUtils.setPrefString(context, KEY_OFFLINE_APPS, new Gson().toJson(map));
    }

    /**
     * 本地缓存的离线包信息，没有时 null
     */
    public static OfflineCacheEntity.DataEntity getCachedOfflineApp(String appName, Context context) {
        return getOfflineApps(context).get(appName);
    }

    public static void updateCachedOfflineApp(OfflineCacheEntity.DataEntity item, Context context) {
        HashMap<String, OfflineCacheEntity.DataEntity> map = getOfflineApps(context);
        // Read-modify-write of the whole map; an existing record with the same app name is
        // replaced.
        map.put(item.getAppName(), item);
        saveOfflineApps(context, map);
    }

    /**
     * 删除离线包的缓存信息与文件
     */
    public static void deleteCachedOfflineApp(String appName, Context context) {
        HashMap<String, OfflineCacheEntity.DataEntity> map = getOfflineApps(context);
        map.remove(appName);
        saveOfflineApps(context, map);
        // File deletion is skipped for an empty name; the record is removed either way.
        if (!TextUtils.isEmpty(appName)) {
            // The app's folder under the same root that downloadOfflineH5 unpacks into.
            deleteFile(new File(BaseActivity.offLineH5Folder, appName));
        }
    }

    private static void deleteFile(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory; results
        // are ignored, so a file that cannot be removed stays without any error.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /**
     * 下载离线包（zip，内含以应用名命名的目录）并解压到离线目录，在主线程回调结果
     */
    public static void downloadOfflineH5(String zipPath, Context context, final DownloadOfflineCompletedEvent event) {
        // The handler is bound to the main looper here so that results produced on OkHttp's worker
        // thread are delivered on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request;
        try {
            // Request.Builder.url throws for a malformed or non-HTTP URL; that failure is reported
            // at once on the caller's thread, not through the handler.
            request = new Request.Builder().url(zipPath).build();
        } catch (Exception e) {
            if (event != null) {
                event.onFailed(String.valueOf(e.getMessage()));
            }
            return;
        }
        // A new OkHttpClient per download; enqueue runs the call on OkHttp's own threads.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (event != null) {
                            event.onFailed(String.valueOf(e.getMessage()));
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String error = null;
                try {
                    // A non-2xx status or missing body becomes an error with the status code, for
                    // example "download failed: 404".
                    if (!response.isSuccessful() || response.body() == null) {
                        error = "download failed: " + response.code();
                    } else {
                        // Unzips straight from the response stream on the worker thread, writing
                        // files as the bytes arrive.
                        unzip(response.body().byteStream(), new File(BaseActivity.offLineH5Folder));
                    }
                } catch (IOException e) {
                    error = String.valueOf(e.getMessage());
                } finally {
                    // Closing in finally releases the response on every path, including unzip
                    // errors.
                    response.close();
                }
                // Copied into a final local so the posted Runnable can read it; null means
                // success.
                final String errorMsg = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (event == null) {
                            return;
                        }
                        if (errorMsg == null) {
                            event.onSuccess();
                        } else {
                            event.onFailed(errorMsg);
                        }
                    }
                });
            }
        });
    }

    private static void unzip(InputStream inputStream, File targetDir) throws IOException {
        // The trailing separator makes the prefix check exact: with a target of /data/h5, a path
        // like /data/h5old/x would otherwise pass startsWith.
        String targetPath = targetDir.getCanonicalPath() + File.separator;
        try (ZipInputStream zipInputStream = new ZipInputStream(inputStream)) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zipInputStream.getNextEntry()) != null) {
                File file = new File(targetDir, entry.getName());
                // Canonical paths resolve ".." and links, so an entry such as "../x" that lands
                // outside the folder stops the whole unzip with an IOException.
                if (!file.getCanonicalPath().startsWith(targetPath)) {
                    throw new IOException("bad zip entry: " + entry.getName());
                }
                // Directory entries only create folders; no file is written for them.
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                File parent = file.getParentFile();
                // Parent folders are made for files whose directory entries are missing or come
                // later in the archive.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream outputStream = new FileOutputStream(file)) {
                    int len;
                    // read returns -1 at the end of the current entry, not of the archive;
                    // getNextEntry then moves to the next one.
                    while ((len = zipInputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                }
            }
        }
    }

    /**
     * 网页所属的离线应用：链接路径的第一段，且本地缓存了该应用时返回应用名，否则 ""
     */
    public static String getAppNameByUrl(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // getPathSegments leaves out the scheme, host, query and fragment.
        List<String> segments = Uri.parse(url).getPathSegments();
        if (segments == null || segments.size() == 0) {
            return "";
        }
        String appName = segments.get(0);
        // Example: a URL with path /appA/page.html gives "appA" when appA has a stored record,
        // otherwise "".
        return getOfflineApps(context).containsKey(appName) ? appName : "";
    }

    /**
     * 资源在离线应用目录下的相对路径（去掉应用名那一段和参数），目录形式的地址取 index.html
     */
    public static String getFilePathByUrl(String folder, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        List<String> segments = Uri.parse(url).getPathSegments();
        if (segments == null || segments.size() < 1) {
            return "";
        }
        // Query and fragment are cut before the trailing-slash test. Examples: path /appA gives
        // "index.html", /appA/sub/ gives "sub/index.html", /appA/js/main.js?v=2 gives
        // "js/main.js".
        if (segments.size() == 1 || url.split("[?#]")[0].endsWith("/")) {
            return TextUtils.join("/", segments.subList(1, segments.size())) + (segments.size() > 1 ? "/" : "") + "index.html";
        }
        return TextUtils.join("/", segments.subList(1, segments.size()));
    }

    // endregion

    /**
     * 登录检查通过（已登录）时的回调
     */
    public interface CheckLoginEvent {
        /**
         * Called only when the user is already logged in at the time of the check.
         */
        void onCheckLoginCompleted();
    }

    /**
     * 离线包下载解压结果
     */
    public interface DownloadOfflineCompletedEvent {
        /**
         * Runs on the main thread after the package has been unpacked.
         */
        void onSuccess();

        /**
         * Receives the exception message, "download failed: " with the status code, or the
         * bad-entry message; for a malformed URL it runs on the caller's thread.
         */
        void onFailed(String errorMsg);
    }
}
