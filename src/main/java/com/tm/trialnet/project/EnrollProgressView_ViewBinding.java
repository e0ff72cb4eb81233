/*
 * ButterKnife binding for EnrollProgressView. The constructor looks up the three progress labels
 * and the bar container in the source view and assigns them to the target's fields. unbind clears
 * them again.
 */
package com.tm.trialnet.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.trialnet.R;

public class EnrollProgressView_ViewBinding implements Unbinder {
    private EnrollProgressView target;

    public EnrollProgressView_ViewBinding(EnrollProgressView target) {
        // With one argument, the view itself is the source searched for the ids.
        this(target, target);
    }

    public EnrollProgressView_ViewBinding(EnrollProgressView target, View source) {
        this.target = target;

        target.mProgress1 = Utils.findRequiredViewAsType(source, R.id.tv_progress_1, "field 'mProgress1'", TextView.class);
        target.mProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress_2, "field 'mProgress2'", TextView.class);
        target.mProgress3 = Utils.findRequiredViewAsType(source, R.id.tv_progress_3, "field 'mProgress3'", TextView.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'mBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EnrollProgressView target = this.target;
        // A second unbind fails instead of silently doing nothing. The target reference is dropped
        // first, so the fields are nulled only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgress1 = null;
        target.mProgress2 = null;
        target.mProgress3 = null;
        target.mBar = null;
    }
}
