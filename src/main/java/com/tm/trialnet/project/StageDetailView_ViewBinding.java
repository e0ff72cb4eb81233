/*
 * ButterKnife binding for StageDetailView. It assigns the single content TextView from the source
 * view, and unbind sets it back to null.
 */
package com.tm.trialnet.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.trialnet.R;

public class StageDetailView_ViewBinding implements Unbinder {
    private StageDetailView target;

    public StageDetailView_ViewBinding(StageDetailView target) {
        this(target, target);
    }

    public StageDetailView_ViewBinding(StageDetailView target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContent'", TextView.class);
    }

    @Override
    public void unbind() {
        StageDetailView target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
    }
}
