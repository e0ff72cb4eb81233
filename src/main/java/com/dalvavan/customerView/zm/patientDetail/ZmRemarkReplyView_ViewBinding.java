/*
 * Connects ZmRemarkReplyView's seven annotated fields to the views of its inflated layout by ID,
 * and clears them on unbind. The one-argument constructor searches the target view itself, and
 * unbind may run only once.
 */
package com.dalvavan.customerView.zm.patientDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmRemarkReplyView_ViewBinding implements Unbinder {
    private ZmRemarkReplyView target;

    public ZmRemarkReplyView_ViewBinding(ZmRemarkReplyView target) {
        this(target, target);
    }

    public ZmRemarkReplyView_ViewBinding(ZmRemarkReplyView target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from the layout or the view is not of the
        // requested type, so layout IDs and field types must stay in step.
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mHeader'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
        target.mLabelType = Utils.findRequiredViewAsType(source, R.id.tv_label_type, "field 'mLabelType'", TextView.class);
        target.mLabelStatus = Utils.findRequiredViewAsType(source, R.id.tv_label_status, "field 'mLabelStatus'", TextView.class);
        target.mRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'mRemarkContent'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZmRemarkReplyView target = this.target;
        // A second unbind finds the target already cleared and throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeader = null;
        target.mName = null;
        target.mDate = null;
        target.mLabelType = null;
        target.mLabelStatus = null;
        target.mRemarkContent = null;
        target.mContainer = null;
    }
}
