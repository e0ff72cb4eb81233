/*
 * Fills a LifeDailyMask's three view fields by id from a source view and sends clicks on
 * rl_container and tv_known to the mask's onClick through debouncing listeners. The two clickable
 * views are kept so that unbind can remove their listeners after clearing the fields. Once unbind
 * has run, the binding cannot be used again.
 */
package com.dalvavan.customerView.lifeDailyMask;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.entryCard.EntryCardView;

public class LifeDailyMask_ViewBinding implements Unbinder {
    private LifeDailyMask target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View rlContainerView;
    private View knownView;

    public LifeDailyMask_ViewBinding(LifeDailyMask target) {
        this(target, target);
    }

    public LifeDailyMask_ViewBinding(final LifeDailyMask target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click hookup; castView then checks that the
        // view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_container, "field 'mRlContainer' and method 'onClick'");
        target.mRlContainer = Utils.castView(view, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
        rlContainerView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.life_card, "field 'mCardView'", EntryCardView.class);
        target.mTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTop'", LinearLayout.class);

        // tv_known has no field on the mask, only this click hookup.
        view = Utils.findRequiredView(source, R.id.tv_known, "method 'onClick'");
        knownView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LifeDailyMask target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlContainer = null;
        target.mCardView = null;
        target.mTop = null;

        // Clearing the listeners stops these views from holding a reference back to the old
        // target.
        rlContainerView.setOnClickListener(null);
        rlContainerView = null;

        knownView.setOnClickListener(null);
        knownView = null;
    }
}
