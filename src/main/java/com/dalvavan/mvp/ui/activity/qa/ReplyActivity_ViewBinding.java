/*
 * Binds the layout views of ReplyActivity to its annotated fields and routes clicks on six views
 * to its single onClick method. The constructor looks up each id under the given root view; a
 * missing view or a wrong type fails right there, and the message names the field or method. Every
 * click listener is a DebouncingOnClickListener that forwards the view to target.onClick, which
 * then chooses the action by view id. unbind reverses the binding: it clears each field and
 * listener and forgets the target, so calling it a second time throws.
 */
package com.dalvavan.mvp.ui.activity.qa;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.imagePreview.ImagePreviewView;

public class ReplyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses that to detect a second call.
     */
    private ReplyActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View tvCancelView;
    private View llAtView;
    private View llPicView;
    private View tvPublishView;
    private View llCheckView;
    private View llShiftView;

    public ReplyActivity_ViewBinding(ReplyActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
        this.target = target;

        target.mEditContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_container, "field 'mEditContainer'", LinearLayout.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEdit'", EditText.class);
        // ll_shift is both a field and a click target, so it is looked up once and then cast, with
        // a message naming both uses.
        View view = Utils.findRequiredView(source, R.id.ll_shift, "field 'mShift' and method 'onClick'");
        target.mShift = Utils.castView(view, R.id.ll_shift, "field 'mShift'", LinearLayout.class);
        llShiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_current_count, "field 'mCurrentCount'", TextView.class);
        target.mImagePreview = Utils.findRequiredViewAsType(source, R.id.image_preview, "field 'mImagePreview'", ImagePreviewView.class);
        target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPic'", ImageView.class);
        target.mCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mCheck'", ImageView.class);
        // The remaining five views are click-only; none of them is assigned to a field.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_at, "method 'onClick'");
        llAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pic, "method 'onClick'");
        llPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
        tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check, "method 'onClick'");
        llCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReplyActivity target = this.target;
        // Clearing target before the fields means a repeated unbind fails here instead of touching
        // views that have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditContainer = null;
        target.mEdit = null;
        target.mShift = null;
        target.mCurrentCount = null;
        target.mImagePreview = null;
        target.mPic = null;
        target.mCheck = null;

        // Removing the listeners stops a late click from reaching an activity whose fields are now
        // null.
        llShiftView.setOnClickListener(null);
        llShiftView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        llAtView.setOnClickListener(null);
        llAtView = null;
        llPicView.setOnClickListener(null);
        llPicView = null;
        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
        llCheckView.setOnClickListener(null);
        llCheckView = null;
    }
}
