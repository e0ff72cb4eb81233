/*
 * ButterKnife binding for EnrollProjectFilterView. It assigns the title, the two tab TextViews and
 * the new-enrollment container from the source view, and unbind nulls them. The click listeners
 * are set up by the view's own constructor, so none are attached or removed here.
 */
package com.tm.trialnet.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.trialnet.R;

public class EnrollProjectFilterView_ViewBinding implements Unbinder {
    private EnrollProjectFilterView target;

    public EnrollProjectFilterView_ViewBinding(EnrollProjectFilterView target) {
        this(target, target);
    }

    public EnrollProjectFilterView_ViewBinding(EnrollProjectFilterView target, View source) {
        this.target = target;

        // Each id must exist in the inflated layout with the stated type, otherwise binding fails
        // with the quoted field name in its message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'mProcess'", TextView.class);
        target.mFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'mFailed'", TextView.class);
        target.mEnroll = Utils.findRequiredViewAsType(source, R.id.ll_new_enroll, "field 'mEnroll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EnrollProjectFilterView target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mProcess = null;
        target.mFailed = null;
        target.mEnroll = null;
    }
}
