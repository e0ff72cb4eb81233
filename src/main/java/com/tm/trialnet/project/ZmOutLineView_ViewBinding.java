/*
 * Binds ZmOutLineView's fields to the views of its inflated layout, including the top tab bar and
 * the drug container, and wires clicks on the expand row to onClick; unbind releases them. The
 * one-argument constructor searches the view itself for the ids. Each required lookup throws if
 * its id is absent or has another type, so the layout must provide all seven ids.
 */
package com.tm.trialnet.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.trialnet.R;
import com.tm.trialnet.topTabBar.TopTabBarContainer;

public class ZmOutLineView_ViewBinding implements Unbinder {
    private ZmOutLineView target;

    /**
     * Kept so unbind can remove the click listener from the expand row.
     */
    private View view799;

    public ZmOutLineView_ViewBinding(ZmOutLineView target) {
        this(target, target);
    }

    public ZmOutLineView_ViewBinding(final ZmOutLineView target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopTabBarContainer.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mSubTitle'", TextView.class);
        target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentContainer'", LinearLayout.class);
        View view;
        // One lookup serves both the mExtend field and the click wiring.
        view = Utils.findRequiredView(source, R.id.ll_extend, "field 'mExtend' and method 'onClick'");
        target.mExtend = Utils.castView(view, R.id.ll_extend, "field 'mExtend'", LinearLayout.class);
        view799 = view;
        // The debounced listener forwards clicks to onClick, which toggles the five-line limit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvExtend = Utils.findRequiredViewAsType(source, R.id.iv_extend, "field 'mIvExtend'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZmOutLineView target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTopBar = null;
        target.mContent = null;
        target.mTitle = null;
        target.mSubTitle = null;
        target.mContentContainer = null;
        target.mExtend = null;
        target.mIvExtend = null;

        view799.setOnClickListener(null);
        view799 = null;
    }
}
