/*
 * Attaches the detail activity's header bar and pager fields to views looked up by id, using the
 * window's decor view when no root is given. Each lookup throws if the view is absent or of
 * another type. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.dalvavan.mvp.ui.activity.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.trialnet.tarHeaderBar.TabHeaderBar;
import com.dalvavan.R;
import com.dalvavan.customerView.BigPhotoViewPager;

public class ZmSubjectDetailActivity_ViewBinding implements Unbinder {
    private ZmSubjectDetailActivity target;

    public ZmSubjectDetailActivity_ViewBinding(ZmSubjectDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZmSubjectDetailActivity_ViewBinding(ZmSubjectDetailActivity target, View source) {
        this.target = target;

        target.mTabHeaderBar = Utils.findRequiredViewAsType(source, R.id.tab_header, "field 'mTabHeaderBar'", TabHeaderBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", BigPhotoViewPager.class);
    }

    @Override
    public void unbind() {
        ZmSubjectDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabHeaderBar = null;
        target.mViewPager = null;
    }
}
