/*
 * Binds an activity's title text, top separator and toolbar fields to views looked up by id in a
 * source view. It also routes clicks on the back view to the activity's onClick through a
 * debouncing listener. The constructors fill everything in; unbind later clears it all.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmPatientListActivity_ViewBinding implements Unbinder {
    private ZmPatientListActivity target;

    private View view7f090087;

    public ZmPatientListActivity_ViewBinding(ZmPatientListActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public ZmPatientListActivity_ViewBinding(final ZmPatientListActivity target, View source) {
        this.target = target;

        View view;
        target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
        target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
        target.mBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mBar'", Toolbar.class);
        // The back view is kept in a field so unbind can later remove the listener attached here.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZmPatientListActivity target = this.target;
        // A second unbind call throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMidText = null;
        target.mSeparate = null;
        target.mBar = null;

        // Removing the listener drops the anonymous listener's hold on the activity, which it
        // captured in the constructor.
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
    }
}
