package com.dalvavan.utils;

import android.app.Dialog;
import android.content.Context;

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
    public static void showUseTicketsAlert(Context context, String goodName, int number) {
        DialogUtils.create(context).showUseTicketsAlert(goodName, number);
    }

    public interface OnPasswordInputListener {
        void onPasswordInput(String password, Dialog dialog);
    }
}
