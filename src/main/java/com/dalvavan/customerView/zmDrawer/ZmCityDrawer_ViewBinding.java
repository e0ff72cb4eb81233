/*
 * Connects ZmCityDrawer's bound fields to its layout and routes taps on three views (the outer
 * container, the confirm text and the reset text) to the drawer's onClick. Each clickable view is
 * also kept in its own field so that unbind can remove its listener. unbind clears fields and
 * listeners and throws if it is called a second time.
 */
package com.dalvavan.customerView.zmDrawer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmCityDrawer_ViewBinding implements Unbinder {
    private ZmCityDrawer target;

    private View view7f090465;
    private View view7f0906d8;

    private View view7f090661;

    public ZmCityDrawer_ViewBinding(ZmCityDrawer target) {
        this(target, target);
    }

    public ZmCityDrawer_ViewBinding(final ZmCityDrawer target, View source) {
        this.target = target;

        View view;
        // The container is both a field and a click source, so it is looked up once, cast to the
        // field's type and then given its listener.
        view = Utils.findRequiredView(source, R.id.rl_container, "field 'mContainer' and method 'onClick'");
        target.mContainer = Utils.castView(view, R.id.rl_container, "field 'mContainer'", RelativeLayout.class);
        view7f090465 = view;
        // The debouncing listener ignores a tap that arrives while an earlier one is still
        // pending, so a quick double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are looked up and type-checked in one step, which throws if
        // the ID or type does not match the layout.
        target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'mContentContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_zm_confirm, "field 'mZmConfirm' and method 'onClick'");
        target.mZmConfirm = Utils.castView(view, R.id.tv_zm_confirm, "field 'mZmConfirm'", TextView.class);
        view7f0906d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecycleProvince = Utils.findRequiredViewAsType(source, R.id.recycler_view_province, "field 'mRecycleProvince'", RecyclerView.class);
        target.mRecycleCity = Utils.findRequiredViewAsType(source, R.id.recycler_view_city, "field 'mRecycleCity'", RecyclerView.class);
        // Reset has no field on the drawer; only its listener is set, and its view is kept here so
        // unbind can clear it.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        view7f090661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZmCityDrawer target = this.target;
        // After a first unbind the target is null, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mContentContainer = null;
        target.mZmConfirm = null;
        target.mRecycleProvince = null;
        target.mRecycleCity = null;

        // Removing the listeners stops the views from holding the drawer through the anonymous
        // listeners once the bindings are cleared.
        view7f090465.setOnClickListener(null);
        view7f090465 = null;
        view7f0906d8.setOnClickListener(null);
        view7f0906d8 = null;
        view7f090661.setOnClickListener(null);
        view7f090661 = null;
    }
}
