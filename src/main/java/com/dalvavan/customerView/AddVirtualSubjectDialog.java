package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvavan.mvp.entity.VirtualSubjectEntity;

/**
 * Opens the add / edit form of a reserve (virtual) subject, AddVirtualSubjectPopWindow, at the
 * bottom of the activity. A null entity adds a new subject, otherwise that subject is edited.
 */
public class AddVirtualSubjectDialog {

    private Context mContext;

    public static AddVirtualSubjectDialog create(Context context) {
        return new AddVirtualSubjectDialog(context);
    }

    private AddVirtualSubjectDialog(Context context) {
        mContext = context;
    }

    public void initView(Activity activity, AddSubjectCompletedListener listener, RxPermissions rxPermissions,
                         VirtualSubjectEntity.DataEntity.List entity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AddVirtualSubjectPopWindow popWindow = new AddVirtualSubjectPopWindow(activity, listener, rxPermissions, entity);
        popWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Called after the subject was saved.
     */
    public interface AddSubjectCompletedListener extends AddVirtualSubjectPopWindow.AddSubjectCompletedListener {
    }
}
