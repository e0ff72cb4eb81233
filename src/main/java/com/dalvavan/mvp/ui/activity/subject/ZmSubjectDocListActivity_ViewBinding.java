/*
 * Connects the file list activity to its views: four fields are looked up by id, and the back and
 * upload views get click listeners that forward to the activity's onClick, which switches on the
 * view id. The listeners are DebouncingOnClickListener instances, so a click arriving while an
 * earlier one is still being handled is dropped. unbind nulls the fields, detaches both listeners
 * and clears the target; a second call throws IllegalStateException.
 */
package com.dalvavan.mvp.ui.activity.subject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class ZmSubjectDocListActivity_ViewBinding implements Unbinder {
    private ZmSubjectDocListActivity target;

    private View backView;
    private View uploadView;

    public ZmSubjectDocListActivity_ViewBinding(ZmSubjectDocListActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so this must
        // run after the activity's content view is set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ZmSubjectDocListActivity_ViewBinding(final ZmSubjectDocListActivity target, View source) {
        this.target = target;

        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
        target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");

        backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        uploadView = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
        uploadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZmSubjectDocListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRefreshView = null;
        target.mRecyclerView = null;
        target.mMidText = null;
        target.mSeparate = null;

        // Detaching the listeners before dropping the references stops a late click from reaching
        // the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}
