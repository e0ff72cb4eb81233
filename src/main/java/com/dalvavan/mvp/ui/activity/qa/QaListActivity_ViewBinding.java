/*
 * Fills QaListActivity's view fields from a root view by id and routes clicks on the back view to
 * the activity's onClick, following ButterKnife's Unbinder contract. The one-argument constructor
 * uses the window's decor view as that root. unbind clears every bound field and the click
 * listener, and a second call throws.
 */
package com.dalvavan.mvp.ui.activity.qa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.AddBall;

public class QaListActivity_ViewBinding implements Unbinder {
    private QaListActivity target;

    private View view7f090087;

    public QaListActivity_ViewBinding(QaListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QaListActivity_ViewBinding(final QaListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mFloat = Utils.findRequiredViewAsType(source, R.id.rl_float, "field 'mFloat'", RelativeLayout.class);
        target.mBall = Utils.findRequiredViewAsType(source, R.id.allBall, "field 'mBall'", AddBall.class);
        target.mAddDynamic = Utils.findRequiredViewAsType(source, R.id.ll_add_dynamic, "field 'mAddDynamic'", LinearLayout.class);
        target.mAddQa = Utils.findRequiredViewAsType(source, R.id.ll_add_qa, "field 'mAddQa'", LinearLayout.class);
        target.mTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'mTopicName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // The back view is kept so unbind can remove its listener.
        view7f090087 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QaListActivity target = this.target;
        // The target is cleared first, so calling unbind again fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMidText = null;
        target.xRefreshView = null;
        target.recyclerView = null;
        target.mFloat = null;
        target.mBall = null;
        target.mAddDynamic = null;
        target.mAddQa = null;
        target.mTopicName = null;

        // Removing the listener drops the view's reference to the activity held through the
        // anonymous listener.
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
    }
}
