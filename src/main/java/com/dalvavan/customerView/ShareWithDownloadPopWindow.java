/*
 * Shows a full-screen share sheet over an Activity with a QR-image download tile, two chat share
 * tiles and two copy-to-clipboard tiles. The constructor inflates the panel and builds one share
 * URL from a configured H5 address plus projectId and pioneerId. It then wires each tile. The chat
 * tiles fill an OnePlatformShareActionEntity and pass it to shareOnePlatform, which picks a
 * UMShare call by its channel string. showAtLocation dims the host window through preShow before
 * showing, and preDismiss restores it. The dismiss listener also runs preDismiss, so a dismissal
 * by back press or by the close icon undims the window too.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvavan.R;
import com.dalvavan.customerView.zm.ZmQrView;
import com.dalvavan.mvp.entity.OnePlatformShareActionEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ClipBoardUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.umeng.UMShare;
import com.yalantis2.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareWithDownloadPopWindow extends PopupWindow {
    /**
     * Host Activity whose Window is dimmed and undimmed, and which is passed to UMShare and the
     * clipboard helper.
     */
    private Activity context;
    private View mMenuView;

    /**
     * url is both the QR content and the text copied by the H5 link tile; title and text go into
     * every chat share entity.
     */
    public ShareWithDownloadPopWindow(final Activity context, final String url,
                                      final String title,
                                      final String text,
                                      final String projectId,
                                      final RxPermissions rxPermissions) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_share_list, null);
        final ImageView view = mMenuView.findViewById(R.id.iv_exit);
        final LinearLayout hideContainer = mMenuView.findViewById(R.id.ll_hide_container);
        LinearLayout downloadContainer = mMenuView.findViewById(R.id.ll_download_container);
        LinearLayout friendLayout = mMenuView.findViewById(R.id.ll_friend);
        LinearLayout wxLayout = mMenuView.findViewById(R.id.ll_wx);
        LinearLayout miniLayout = mMenuView.findViewById(R.id.ll_mini);
        LinearLayout copyLinkLayout = mMenuView.findViewById(R.id.ll_copy_link);
        this.setContentView(mMenuView);
        // Both dimensions are MATCH_PARENT, so the popup covers the whole screen and the touch
        // listener below decides whether a tap landed outside the visible panel.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);//点击外部消失
        this.setAnimationStyle(R.style.headerTakerStyle);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Compares the release point with the top of pop_layout: if the panel starts at y=900 and
        // the finger lifts at y=300, the tap is above the panel and closes the sheet. Always
        // returning true consumes every touch on the full-screen root.
        mMenuView.setOnTouchListener((v, event) -> {
            View layout = mMenuView.findViewById(R.id.pop_layout);
            int height = layout.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    preDismiss();
                }
            }
            return true;
        });
        view.setOnClickListener(v -> dismiss());
        //这样modal消失时调用动画等属性，不会因为点击back或其它外部nonfocusable事件被dismiss而不执行。
        this.setOnDismissListener(() -> preDismiss());
        // The QR view goes into hideContainer, which is the view the download tile hands to
        // AppUtils.viewSaveToImage.
        ZmQrView zmQrView = new ZmQrView(context, url);
        hideContainer.addView(zmQrView);
        downloadContainer.setOnClickListener(v -> {
            AppUtils.viewSaveToImage(hideContainer);
        });
        // H5 page code 3024 with projectId and pioneerId appended; the same string serves both
        // chat tiles and the mini-program copy.
        String shareUrl = NetWorkConfigUtil.getH5UrlByCode(3024);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("projectId", projectId);
        paramsMap.put("pioneerId", AppUtils.getPioneerId());
        shareUrl = AppUtils.appendParams(shareUrl, paramsMap);
        String wxShareUrl = shareUrl;
        // Channel "wechatFind" reaches the code-3 branch of shareOnePlatform.
        friendLayout.setOnClickListener(v -> {
            OnePlatformShareActionEntity onePlatformShareActionEntity = new OnePlatformShareActionEntity();
            OnePlatformShareActionEntity.DataEntity dataEntity = new OnePlatformShareActionEntity.DataEntity();
            dataEntity.setTitle(title);
            dataEntity.setText(text);
            dataEntity.setChannel("wechatFind");
            dataEntity.setChat(false);
            dataEntity.setUrl(wxShareUrl);
            dataEntity.setProjectId(projectId);
            onePlatformShareActionEntity.setData(dataEntity);
            ShareWithDownloadPopWindow.this.shareOnePlatform(onePlatformShareActionEntity);
        });
        // Channel "wechat" reaches the code-2 branch of shareOnePlatform.
        wxLayout.setOnClickListener(v -> {
            OnePlatformShareActionEntity onePlatformShareActionEntity = new OnePlatformShareActionEntity();
            OnePlatformShareActionEntity.DataEntity dataEntity = new OnePlatformShareActionEntity.DataEntity();
            dataEntity.setTitle(title);
            dataEntity.setText(text);
            dataEntity.setChannel("wechat");
            dataEntity.setChat(false);
            dataEntity.setUrl(wxShareUrl);
            dataEntity.setProjectId(projectId);
            onePlatformShareActionEntity.setData(dataEntity);
            ShareWithDownloadPopWindow.this.shareOnePlatform(onePlatformShareActionEntity);
        });
        String finalShareUrl = shareUrl;
        miniLayout.setOnClickListener(v -> {
            ClipBoardUtils.copyWithToast(context, finalShareUrl, "小程序链接复制成功");
        });
        // Copies the constructor's url (the QR content), not the built share URL.
        copyLinkLayout.setOnClickListener(v -> {
            ClipBoardUtils.copyWithToast(context, url, "H5链接复制成功");
        });
        ArrayList<View> tiles = new ArrayList<>();
        tiles.add(friendLayout);
        tiles.add(wxLayout);
        tiles.add(miniLayout);
        tiles.add(copyLinkLayout);
        // Each tile's height becomes a quarter of the screen width minus 80dp. For example, 1080px
        // width and 80dp = 240px at 3x density give (1080 - 240) / 4 = 210px. The cast requires
        // every tile to sit in a LinearLayout.
        for (View tile :
                tiles) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tile.getLayoutParams();
            params.height = (ScreenUtils.getScreenWidth(context) - (int) DimenUtil.dp2px(80)) / 4;
            tile.setLayoutParams(params);
        }
    }

    //预设弹出窗口的css
    private void preShow() {
        // Lowers the host window's alpha to 0.4 and sets FLAG_DIM_BEHIND; preDismiss reverses
        // both.
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.4F;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    //预设弹出窗口关闭的css
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Restores full alpha and clears the dim flag before closing the popup.
        lp.alpha = 1.0F;
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    /**
     * preShow runs before super so the window is already dim when the sheet appears; only this
     * show method is overridden, so other show calls don't dim.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        super.showAtLocation(parent, gravity, x, y);
    }


    /**
     * 按渠道分享
     */
    private void shareOnePlatform(final OnePlatformShareActionEntity baseEntity) {
        // channel must be non-null, because a switch on a null String throws NullPointerException.
        String title = baseEntity.getData().getTitle();
        String text = baseEntity.getData().getText();
        String img = baseEntity.getData().getImg();
        String url = baseEntity.getData().getUrl();
        String pioneerId = baseEntity.getData().getPioneerId();
        String channel = baseEntity.getData().getChannel();
        switch (channel) {
            // Unmatched channels fall to default and share nothing; in this class only "wechat"
            // and "wechatFind" are ever set.
            case "miniApp":
                UMShare.shareMiniApp(context, text, img, url, title, baseEntity.getData().getProjectId(), pioneerId);
                return;
            case "wechat":
                UMShare.share(context, text, img, url, title, 2, null);
                break;
            case "ding":
                UMShare.share(context, text, img, url, title, 32, null);
                break;
            case "wechatFind":
                UMShare.share(context, text, img, url, title, 3, null);
                break;
            default:
                break;
        }
    }
}
