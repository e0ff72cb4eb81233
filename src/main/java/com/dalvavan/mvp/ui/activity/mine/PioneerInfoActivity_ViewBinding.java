/*
 * Fills PioneerInfoActivity's view fields from a layout tree and routes clicks on the right
 * toolbar area, back, sign container and benefit container to its onClick; unbind undoes both. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind works once; the target field is cleared on the first call, so a second call throws.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class PioneerInfoActivity_ViewBinding implements Unbinder {
    private PioneerInfoActivity target;

    /**
     * These click targets are kept so unbind can detach their listeners. Only rl_right is also an
     * activity field.
     */
    private View rlRightView;
    private View backView;
    private View llSignContainerView;
    private View llBenefitContainerView;

    public PioneerInfoActivity_ViewBinding(PioneerInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PioneerInfoActivity_ViewBinding(final PioneerInfoActivity target, View source) {
        this.target = target;

        // Each required lookup fails if its id is missing or has the wrong type, and the message
        // names the field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
        target.mSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'mSignStatus'", TextView.class);
        // One lookup fills mRlRight and registers the click handler, and castView checks that the
        // view is a RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.rl_right, "field 'mRlRight' and method 'onClick'");
        target.mRlRight = Utils.castView(view, R.id.rl_right, "field 'mRlRight'", RelativeLayout.class);
        rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_inner_right, "field 'mTvRight'", TextView.class);
        target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
        // Back, sign and benefit are click targets only, with no activity field to fill.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign_container, "method 'onClick'");
        llSignContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_benefit_container, "method 'onClick'");
        llBenefitContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PioneerInfoActivity target = this.target;
        // A null target means unbind already ran, so a repeat call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to the bound views.
        target.mToolbar = null;
        target.mMidText = null;
        target.mSignStatus = null;
        target.mRlRight = null;
        target.mTvRight = null;
        target.mSeparate = null;

        // Clearing the listeners drops the anonymous listeners that capture the activity.
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        backView.setOnClickListener(null);
        backView = null;
        llSignContainerView.setOnClickListener(null);
        llSignContainerView = null;
        llBenefitContainerView.setOnClickListener(null);
        llBenefitContainerView = null;
    }
}
