/*
 * Wires the privacy dialog's two callbacks. Declining finishes the host activity when the context
 * is one, and agreeing forwards to the caller's listener, which may be null.
 */
package com.dalvavan.utils;

import android.app.Activity;
import android.content.Context;

import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.OnPrivacyAgreeListener;

/**
 * 隐私政策
 */
public class PrivacyUtils {

    /**
     * 弹出隐私政策：同意时回调 onAgree；不同意时不能使用 App，关闭当前页面
     */
    public static void showPrivacyAlert(final Context context, final OnPrivacyAgreeListener listener) {
        // The first callback finishes the activity and the second calls onAgree. Both ignore the
        // position argument.
        DialogUtils.create(context).showPrivacyAlert(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With a context that is not an activity, declining does nothing here.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        }, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
    }
}
