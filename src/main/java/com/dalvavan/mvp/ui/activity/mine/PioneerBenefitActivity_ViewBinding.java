/*
 * Fills PioneerBenefitActivity's view fields from a layout tree and routes clicks on the back
 * button and both tab containers to its onClick; unbind later undoes both. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is set. unbind works once; the target field is cleared on the first call, so any later call
 * throws.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.BigPhotoViewPager;

public class PioneerBenefitActivity_ViewBinding implements Unbinder {
    private PioneerBenefitActivity target;

    /**
     * These click targets are kept here so unbind can remove their listeners. The two tab
     * containers have no field in the activity.
     */
    private View backView;
    private View llNoCheckView;
    private View llHasCheckView;

    public PioneerBenefitActivity_ViewBinding(PioneerBenefitActivity target) {
        // Binding against the decor view lets every id in the activity's layout be found.
        this(target, target.getWindow().getDecorView());
    }

    public PioneerBenefitActivity_ViewBinding(final PioneerBenefitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted text names the field in that failure.
        target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        // A single lookup serves both the mBack field and the click handler, and castView then
        // checks that the view is an ImageButton.
        View view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageButton.class);
        backView = view;
        // Each listener sends the clicked view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
        target.mTvNoCheck = Utils.findRequiredViewAsType(source, R.id.tv_no_check, "field 'mTvNoCheck'", TextView.class);
        target.mSpNoCheck = Utils.findRequiredView(source, R.id.v_sp_no_check, "field 'mSpNoCheck'");
        target.mTvHasCheck = Utils.findRequiredViewAsType(source, R.id.tv_has_check, "field 'mTvHasCheck'", TextView.class);
        target.mSpHasCheck = Utils.findRequiredView(source, R.id.v_sp_has_check, "field 'mSpHasCheck'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", BigPhotoViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_no_check, "method 'onClick'");
        llNoCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_has_check, "method 'onClick'");
        llHasCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PioneerBenefitActivity target = this.target;
        // A null target means the bindings were already cleared, so a second call throws instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.mMidText = null;
        target.mToolBar = null;
        target.mBack = null;
        target.mSeparate = null;
        target.mMoney = null;
        target.mTvNoCheck = null;
        target.mSpNoCheck = null;
        target.mTvHasCheck = null;
        target.mSpHasCheck = null;
        target.mViewPager = null;

        // Removing each listener drops the anonymous listener, which holds the activity.
        backView.setOnClickListener(null);
        backView = null;
        llNoCheckView.setOnClickListener(null);
        llNoCheckView = null;
        llHasCheckView.setOnClickListener(null);
        llHasCheckView = null;
    }
}
