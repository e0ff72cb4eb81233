package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.dalvavan.listener.QaLinkResultListener;

/**
 * Opens the "add a link" sheet, QaLinkPopWindow, at the bottom of the activity. The resolved link
 * goes to the listener.
 */
public class QaZmLinkDialog {

    private Context mContext;

    public static QaZmLinkDialog create(Context context) {
        return new QaZmLinkDialog(context);
    }

    private QaZmLinkDialog(Context context) {
        mContext = context;
    }

    public void initView(Activity activity, QaLinkResultListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        QaLinkPopWindow popWindow = new QaLinkPopWindow(activity, listener);
        popWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
