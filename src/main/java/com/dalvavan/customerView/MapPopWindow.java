/*
 * A full-screen popup that lists two map apps, tv_baidu and tv_gaode, and opens the chosen one on
 * a search for the given content string. At construction it checks each app's package and labels
 * each entry as installed or not; only installed entries respond to taps, by firing an ACTION_VIEW
 * deep link. showAtLocation dims the host activity window through preShow. Every way of closing
 * ends in preDismiss, which restores full opacity, either directly or through the dismiss
 * listener. Touches on the transparent area above pop_layout also close the popup.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.utils.AppUtils;

public class MapPopWindow extends PopupWindow {

    private View mMenuView;
    /**
     * The host activity: its window is dimmed and undimmed, and it launches the map intents.
     */
    private Activity context;

    public MapPopWindow(Activity context, String content) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_map_list, null);
        TextView tvCancel = mMenuView.findViewById(R.id.tv_cancel);

        TextView tvBaidu = mMenuView.findViewById(R.id.tv_baidu);
        TextView tvGaode = mMenuView.findViewById(R.id.tv_gaode);

        //判断是否安装百度地图和高德地图
        boolean isBaiduAppAvailable = AppUtils.isAppAvailable(context, "com.baidu.BaiduMap");
        boolean isGaodeAppAvailable = AppUtils.isAppAvailable(context, "com.autonavi.minimap");
        // Availability is read only once, here, so installing or removing an app while the popup
        // is open changes neither the labels nor the click behavior.
        tvBaidu.setText(context.getString(isBaiduAppAvailable ? R.string.baidu_map : R.string.baidu_map_uninstalled));
        tvGaode.setText(context.getString(isGaodeAppAvailable ? R.string.gaode_map : R.string.gaode_map_uninstalled));
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.headerTakerStyle);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        tvBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // For an app that is not installed, the tap is ignored and the popup stays open.
                if (isBaiduAppAvailable) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("baidumap://map/geocoder?address=" + content + "&src=ios.baidu.dalvaVan"));
                    context.startActivity(intent);
                    // Called after startActivity so the host window is undimmed as the popup
                    // closes.
                    preDismiss();
                }
            }
        });
        tvGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (isGaodeAppAvailable) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("androidamap://poi?sourceApplication=dalvaVan&keywords=" + content));
                    context.startActivity(intent);
                    preDismiss();
                }
            }
        });
        // mPopView点击外部销毁
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The top of pop_layout inside the full-screen content marks where the visible
                // panel starts. An ACTION_UP above that line counts as a tap on the dimmed area.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view, including those
                // below the panel top.
                return true;
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A plain dismiss is enough here, because the OnDismissListener below then runs
                // preDismiss to restore the window.
                dismiss();
            }
        });
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Covers dismissals that preDismiss did not start, such as the cancel button or
                // loss of focus, so the window does not stay dimmed.
                preDismiss();
            }
        });
    }

    /**
     * 显示前执行，调暗外部背景
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // An alpha of 0.4 together with FLAG_DIM_BEHIND darkens the activity behind the popup;
        // preDismiss reverses both.
        lp.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * 销毁前执行，恢复外部背景颜色
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is dimmed before the popup is shown.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation(this, parent, gravity, x, y);
    }

}
