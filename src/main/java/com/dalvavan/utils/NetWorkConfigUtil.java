package com.dalvavan.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tm.tmnetwork.Const;
import com.tm.tmnetwork.app.TmsLibraryApp;
import com.tm.tmnetwork.utils.PreferenceUtils;

/**
 * 地址配置：接口地址（Const.KEY_API_CONFIG）、H5 地址（Const.KEY_URL_CONFIG，未配置时同接口地址），
 * 都存在偏好设置里，未配置时用默认地址；H5 页面按编号取路径
 */
public class NetWorkConfigUtil {

    public static final String HOST_TMS = "tms";
    public static final String HOST_API = "api";

    private static final String DEFAULT_HOST = "https://www.web-host.example";

    private static final SparseArray<String> H5_PATHS = new SparseArray<>();

    static {
        H5_PATHS.put(1001, "/ecollege-h5/courseList");         // 课程列表（分享）
        H5_PATHS.put(3001, "/zm-h5/login");                    // 登录
        H5_PATHS.put(1004, "/ecollege-h5/campaign");           // 优惠活动 ?id
        H5_PATHS.put(1005, "/ecollege-h5/vipCard");            // 会员卡
        H5_PATHS.put(1006, "/ecollege-h5/myCourse");           // 我的课程
        H5_PATHS.put(1007, "/ecollege-h5/myInvoice");          // 我的发票
        H5_PATHS.put(1008, "/ecollege-h5/shoppingCart");       // 购物车
        H5_PATHS.put(1009, "/ecollege-h5/myCertificate");      // 我的证书
        H5_PATHS.put(1010, "/ecollege-h5/recentStudy");        // 最近学习
        H5_PATHS.put(1012, "/ecollege-h5/myOrder");            // 我的订单
        H5_PATHS.put(1013, "/ecollege-h5/myVoucher");          // 我的优惠券
        H5_PATHS.put(1014, "/ecollege-h5/freeLive");           // 免费直播
        H5_PATHS.put(1016, "/ecollege-h5/orderDetail");        // 订单详情 ?orderNo
        H5_PATHS.put(1019, "/star-h5/starMembers");            // 星球成员 ?starbodyId
        H5_PATHS.put(3003, "/zm-h5/home");                     // 智盟首页
        H5_PATHS.put(3004, "/zm-h5/projectShare");             // 项目分享
        H5_PATHS.put(3005, "/zm-h5/crcCenter");                // CRC 绑定后
        H5_PATHS.put(3006, "/zm-h5/fission");                  // 邀请有礼
        H5_PATHS.put(3007, "/star-h5/qaDetail");               // 问答详情 ?postsId
        H5_PATHS.put(3008, "/ecollege-h5/ticketUseMethod");    // 优惠券使用方法
        H5_PATHS.put(3009, "/zm-h5/approveStar");              // 星球审批
        H5_PATHS.put(3011, "/zm-h5/apply");                    // 申请
        H5_PATHS.put(3012, "/ecollege-h5/logistics");          // 物流 ?orderNo
        H5_PATHS.put(3013, "/zm-h5/subjectForm");              // 患者表单
        H5_PATHS.put(3014, "/ecollege-h5/live");               // 直播 ?liveId
        H5_PATHS.put(3015, "/ecollege-h5/courseDetail");       // 课程详情 /id/userProductId
        H5_PATHS.put(3016, "/star-h5/topic");                  // 话题 ?topicId&topicName
        H5_PATHS.put(3017, "/zm-h5/lifeDiary");                // 生活日记
        H5_PATHS.put(3018, "/zm-h5/lifeDiaryForm");            // 生活日记表单 ?fileId
        H5_PATHS.put(3019, "/zm-h5/remark");                   // 标注
        H5_PATHS.put(3020, "/site-center-app/institution");    // 机构详情 ?institutionId&mdsId
        H5_PATHS.put(3022, "/zm-h5/applyPioneer");             // 申请先锋
        H5_PATHS.put(3023, "/star-h5/starSetting");            // 星球设置
        H5_PATHS.put(3024, "/zm-h5/appDownload");              // App 下载
        H5_PATHS.put(3025, "/zm-h5/subjectDetail");            // 患者详情 ?subjectId
    }

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static Context getContext() {
        return sContext != null ? sContext : TmsLibraryApp.getInstances();
    }

    /**
     * "api" 为接口地址，其它（"tms"）为 H5 地址；结尾不带 "/"
     */
    public static String getBaseUrlByHostName(String hostName) {
        Context context = getContext();
        String url = context == null ? "" : PreferenceUtils.getPrefString(context, Const.KEY_API_CONFIG, "");
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_HOST;
        }
        String h5Url = context == null ? "" : PreferenceUtils.getPrefString(context, Const.KEY_URL_CONFIG, "");
        if (!HOST_API.equals(hostName) && !TextUtils.isEmpty(h5Url)) {
            url = h5Url;
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * 是否为本应用的 H5 或接口域名
     */
    public static boolean isOwnHost(Uri uri) {
        String host = uri.getHost();
        return host != null && (host.equals(Uri.parse(getBaseUrlByHostName(HOST_TMS)).getHost())
                || host.equals(Uri.parse(getBaseUrlByHostName(HOST_API)).getHost()));
    }

    /**
     * H5 页面地址（H5 地址 + 页面路径），未知编号返回 H5 地址
     */
    public static String getH5Path(int code) {
        return getBaseUrlByHostName(HOST_TMS) + H5_PATHS.get(code, "");
    }

    public static String getH5UrlByCode(int code) {
        return getH5Path(code);
    }
}
