/*
 * Binds FastMatchHeader's four views by id and routes clicks on the ll_filter row to its onClick
 * through a debouncing listener. unbind clears the fields and detaches that listener.
 */
package com.dalvavan.customerView.zm.fastMatch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class FastMatchHeader_ViewBinding implements Unbinder {
    private FastMatchHeader target;

    /**
     * Keeps the ll_filter view so that unbind can remove the click listener set on it.
     */
    private View view7f0902e5;

    public FastMatchHeader_ViewBinding(FastMatchHeader target) {
        this(target, target);
    }

    public FastMatchHeader_ViewBinding(final FastMatchHeader target, View source) {
        this.target = target;

        View view;
        target.mFilter = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'mFilter'", TextView.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", TextView.class);
        target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.ll_empty_container, "field 'mEmptyContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
        view7f0902e5 = view;
        // DebouncingOnClickListener ignores clicks that follow one another too closely, then
        // forwards the view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FastMatchHeader target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFilter = null;
        target.mHint = null;
        target.mNumber = null;
        target.mEmptyContainer = null;

        // Removing the listener stops the row from calling onClick on a header whose bound fields
        // are now null.
        view7f0902e5.setOnClickListener(null);
        view7f0902e5 = null;
    }
}
