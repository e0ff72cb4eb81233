package com.dalvavan.utils;

import android.content.Context;

import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.OnNormsAgreeListener;

/**
 * 社区公约
 */
public class NormsUtils {

    /**
     * 弹出公约，用户确认后回调 onAgree（弹窗只能确认关闭）
     */
    public static void showNormsAlert(Context context, final OnNormsAgreeListener listener) {
        DialogUtils.create(context).showNormsAlert(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
    }
}
