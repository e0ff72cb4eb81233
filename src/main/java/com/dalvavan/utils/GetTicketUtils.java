package com.dalvavan.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;

/**
 * 扫码领券：输入领取口令、领取成功提示
 */
public class GetTicketUtils {

    /**
     * 弹出领取口令输入框，确定时把口令和弹窗交给 listener（由调用方在领取成功后关闭）
     */
    public static void showGetTicketsAlert(Context context, String title, OnPasswordInputListener listener) {
        DialogUtils.create(context).showGetTicketsAlert(title, listener);
    }

    /**
     * 领取成功：显示领到的券，可去"我的优惠券"查看
     */
    public static void showUseTicketsAlert(final Context context, String goodName, int number) {
        new AlertDialog.Builder(context)
                .setTitle("领取成功")
                .setMessage("已领取 " + number + " 张「" + goodName + "」")
                .setCancelable(true)
                .setPositiveButton("去查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(1013));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("知道了", null)
                .show();
    }

    public interface OnPasswordInputListener {
        void onPasswordInput(String password, Dialog dialog);
    }
}
