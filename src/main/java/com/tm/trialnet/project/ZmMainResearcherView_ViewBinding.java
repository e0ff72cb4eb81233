/*
 * Binds ZmMainResearcherView's annotated fields to the views of its inflated layout and routes
 * clicks on the expand row to its onClick; unbind clears those references again. The
 * single-argument constructor passes the view as both the target and the source to search. Each
 * required lookup throws, naming the field, if its id is absent or has another type, so the layout
 * must contain all eight ids.
 */
package com.tm.trialnet.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tm.trialnet.R;

public class ZmMainResearcherView_ViewBinding implements Unbinder {
    private ZmMainResearcherView target;

    /**
     * Kept so unbind can detach the click listener from the expand row.
     */
    private View view799;

    public ZmMainResearcherView_ViewBinding(ZmMainResearcherView target) {
        this(target, target);
    }

    public ZmMainResearcherView_ViewBinding(final ZmMainResearcherView target, View source) {
        this.target = target;

        target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
        target.mPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPosition'", TextView.class);
        target.mSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'mSiteName'", TextView.class);
        target.mSiteLevel = Utils.findRequiredViewAsType(source, R.id.tv_site_level, "field 'mSiteLevel'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDesc'", TextView.class);
        View view;
        // Looked up once and used both for the mExtend field and as the click source.
        view = Utils.findRequiredView(source, R.id.ll_extend, "field 'mExtend' and method 'onClick'");
        target.mExtend = Utils.castView(view, R.id.ll_extend, "field 'mExtend'", LinearLayout.class);
        view799 = view;
        // The debounced listener drops rapid repeat clicks and forwards the others to onClick,
        // which toggles the description.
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
        ZmMainResearcherView target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mCover = null;
        target.mName = null;
        target.mPosition = null;
        target.mSiteName = null;
        target.mSiteLevel = null;
        target.mDesc = null;
        target.mExtend = null;
        target.mIvExtend = null;

        view799.setOnClickListener(null);
        view799 = null;
    }
}
