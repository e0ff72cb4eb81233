/*
 * ButterKnife binding for PreferentialView. It stores the outer container and the flexbox grid in
 * the view's fields and routes clicks on the more link to onClick, and unbind clears those fields
 * and the listener. Each lookup throws if its id is missing or has the wrong type.
 */
package com.dalvavan.customerView.preferentialActivity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dalvavan.R;

public class PreferentialView_ViewBinding implements Unbinder {
    private PreferentialView target;

    /**
     * Held so that unbind can remove the click listener it installs.
     */
    private View tvMoreView;

    public PreferentialView_ViewBinding(PreferentialView target) {
        // The view serves as its own source, because its layout is inflated into it before
        // binding.
        this(target, target);
    }

    public PreferentialView_ViewBinding(final PreferentialView target, View source) {
        this.target = target;

        target.mOutContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mOutContainer'", RelativeLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mContainer'", FlexboxLayout.class);
        tvMoreView = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        // Repeat taps that arrive before the debouncing listener re-enables itself are dropped, so
        // one page opens.
        tvMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreferentialView target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOutContainer = null;
        target.mContainer = null;

        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
