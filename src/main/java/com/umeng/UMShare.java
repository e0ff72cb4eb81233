/*
 * Wraps the Umeng share SDK for web pages, mini program cards, images and third-party login.
 * Callers pass channel numbers: toPlatform maps them to SHARE_MEDIA values and labels maps them to
 * dialog titles. share sends one web card, while shareboard and shareboardWithCopy filter a
 * channel list, show a picker dialog and then either call share with the chosen channel or copy
 * the url. Share results go to the caller's listener or else to ToastShareListener, which shows a
 * toast for each outcome.
 */
package com.umeng;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvavan.utils.AppUtils;
import com.umeng.callback.OnWxAuthListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 友盟分享/授权封装
 * 渠道编号：2 微信，3 朋友圈，32 钉钉（H5 传来的是 2.0/3.0/32.0）
 */
public class UMShare {

    /**
     * These are also the cases in toPlatform and labels; a new channel needs a case in both, or it
     * is labelled 钉钉.
     */
    public static final int TYPE_WEIXIN = 2;
    public static final int TYPE_WEIXIN_CIRCLE = 3;
    public static final int TYPE_DING = 32;

    // 小程序中项目详情页面路径
    private static final String MINI_PROJECT_PATH = "pages/project/detail";

    /**
     * Private constructor: the class has only static methods.
     */
    private UMShare() {
    }

    /**
     * 分享网页到一个渠道；listener 为 null 时用 toast 提示结果
     */
    public static void share(Activity activity, String text, String img, String url, String title, int type,
                             UMShareListener listener) {
        // For an unknown channel it returns without sharing, and no listener is called.
        SHARE_MEDIA platform = toPlatform(type);
        if (platform == null) {
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // Title and description are always set; the thumbnail only when img is non-empty, built by
        // UMImage from that string.
        if (!TextUtils.isEmpty(img)) {
            web.setThumb(new UMImage(activity, img));
        }
        // The caller's listener replaces the toast listener entirely, so the two never both run.
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(listener != null ? listener : new ToastShareListener(activity))
                .share();
    }

    /**
     * 分享小程序卡片到微信：打开小程序的项目页（带 projectId、pioneerId）；不支持小程序的微信打开网页链接 url
     */
    public static void shareMiniApp(Activity activity, String text, String img, String url, String title,
                                    String projectId, String pioneerId) {
        // Both ids are appended to the mini program path by AppUtils.appendParams; a null id still
        // goes into the map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("pioneerId", pioneerId);
        UMMin min = new UMMin(url);
        min.setTitle(title);
        min.setDescription(text);
        if (!TextUtils.isEmpty(img)) {
            min.setThumb(new UMImage(activity, img));
        }
        min.setUserName("YOUR_WX_MINI_PROGRAM_ID");
        min.setPath(AppUtils.appendParams(MINI_PROJECT_PATH, params));
        // Always WeChat with the toast listener, since this method takes no channel or listener.
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(min)
                .setCallback(new ToastShareListener(activity))
                .share();
    }

    /**
     * 分享图片：先选微信或朋友圈
     */
    public static void shareImage(final Activity activity, final Bitmap bitmap) {
        // The dialog row index picks from this array: row 0 shares to WEIXIN, row 1 to
        // WEIXIN_CIRCLE.
        final int[] types = {TYPE_WEIXIN, TYPE_WEIXIN_CIRCLE};
        new AlertDialog.Builder(activity)
                .setItems(labels(types), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new ShareAction(activity)
                                .setPlatform(toPlatform(types[which]))
                                .withMedia(new UMImage(activity, bitmap))
                                .setCallback(new ToastShareListener(activity))
                                .share();
                    }
                })
                .show();
    }

    /**
     * 分享面板，channels 为渠道编号（数字）
     */
    public static void shareboard(Activity activity, String text, String img, String url, String title,
                                  List<?> channels, UMShareListener listener) {
        // The same board without the copy row; an empty or all-invalid channel list shows nothing.
        showBoard(activity, text, img, url, title, channels, false, listener);
    }

    /**
     * 分享面板，末尾多一个“复制链接”
     */
    public static void shareboardWithCopy(Activity activity, String text, String img, String url, String title,
                                          List<?> channels, UMShareListener listener) {
        // The copy row is always added, so the dialog shows even when no channel is valid.
        showBoard(activity, text, img, url, title, channels, true, listener);
    }

    /**
     * 第三方授权登录（2 为微信）；结果经 listener 返回，code 1 为成功
     */
    public static void auth(Activity activity, int type, final OnWxAuthListener listener) {
        SHARE_MEDIA platform = toPlatform(type);
        // Each outcome calls listener once: onComplete with code 1 and the SDK's data, onError
        // with 0, onCancel with -1, the last two with null data; onStart does nothing.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                listener.onItemClick(1, data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                listener.onItemClick(0, null);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                listener.onItemClick(-1, null);
            }
        });
    }

    private static void showBoard(final Activity activity, final String text, final String img, final String url,
                                  final String title, List<?> channels, final boolean withCopy,
                                  final UMShareListener listener) {
        // Keeps only Number entries that toPlatform knows, in order and with duplicates; e.g.
        // [2.0, "3", 5, 32.0] becomes [2, 32].
        final List<Integer> types = new ArrayList<>();
        if (channels != null) {
            for (Object channel : channels) {
                if (channel instanceof Number && toPlatform(((Number) channel).intValue()) != null) {
                    types.add(((Number) channel).intValue());
                }
            }
        }
        // With no valid channel and no copy row there is nothing to pick, so no dialog shows.
        int count = types.size() + (withCopy ? 1 : 0);
        if (count == 0) {
            return;
        }
        int[] typeArray = new int[types.size()];
        for (int i = 0; i < typeArray.length; i++) {
            typeArray[i] = types.get(i);
        }
        // E.g. types [2, 32] with copy give items 微信, 钉钉, 复制链接 and count 3; labels fill the front,
        // so row i matches types.get(i).
        String[] items = new String[count];
        String[] platformLabels = labels(typeArray);
        System.arraycopy(platformLabels, 0, items, 0, platformLabels.length);
        if (withCopy) {
            items[count - 1] = "复制链接";
        }
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rows below types.size() are channels; the only row past them is the copy
                        // row.
                        if (which < types.size()) {
                            share(activity, text, img, url, title, types.get(which), listener);
                        } else {
                            // The clip label is the title and the clip text is the url.
                            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setPrimaryClip(ClipData.newPlainText(title, url));
                            Toast.makeText(activity, "链接已复制", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }

    /**
     * Returns null for any other number; share and showBoard test for that before use.
     */
    private static SHARE_MEDIA toPlatform(int type) {
        switch (type) {
            case TYPE_WEIXIN:
                return SHARE_MEDIA.WEIXIN;
            case TYPE_WEIXIN_CIRCLE:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case TYPE_DING:
                return SHARE_MEDIA.DINGTALK;
            default:
                return null;
        }
    }

    /**
     * Any type that is not 2 or 3 gets 钉钉, so only types filtered by toPlatform should reach here.
     */
    private static String[] labels(int[] types) {
        String[] labels = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            switch (types[i]) {
                case TYPE_WEIXIN:
                    labels[i] = "微信";
                    break;
                case TYPE_WEIXIN_CIRCLE:
                    labels[i] = "朋友圈";
                    break;
                default:
                    labels[i] = "钉钉";
                    break;
            }
        }
        return labels;
    }

    /**
     * 默认分享结果提示
     */
    private static class ToastShareListener implements UMShareListener {
        /**
         * Holds the application context, so a late SDK callback doesn't keep the activity alive
         * through this listener.
         */
        private final Context mContext;

        ToastShareListener(Context context) {
            mContext = context.getApplicationContext();
        }

        /**
         * No toast on start; only the three outcomes show one.
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享已取消", Toast.LENGTH_SHORT).show();
        }
    }
}
