/*
 * Wires QaCommentReplyView's list, see-more container and text to their layout ids, and routes
 * clicks on the container to the view's onClick. unbind clears the fields, removes that click
 * listener, and refuses to run a second time.
 */
package com.dalvavan.customerView.qaView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class QaCommentReplyView_ViewBinding implements Unbinder {
    private QaCommentReplyView target;

    /**
     * Keeps the container so that unbind can remove the listener set on it.
     */
    private View view7f09035a;

    public QaCommentReplyView_ViewBinding(QaCommentReplyView target) {
        this(target, target);
    }

    public QaCommentReplyView_ViewBinding(final QaCommentReplyView target, View source) {
        this.target = target;

        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycle'", RecyclerView.class);
        View view;
        // The container is both a bound field and the click source, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.ll_see_more_container, "field 'mSeeMoreContainer' and method 'onClick'");
        target.mSeeMoreContainer = Utils.castView(view, R.id.ll_see_more_container, "field 'mSeeMoreContainer'", LinearLayout.class);
        view7f09035a = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding a click to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSeeMoreText = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mSeeMoreText'", TextView.class);
    }

    @Override
    public void unbind() {
        QaCommentReplyView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycle = null;
        target.mSeeMoreContainer = null;
        target.mSeeMoreText = null;

        // Removing the listener drops the reference it holds to the target view.
        view7f09035a.setOnClickListener(null);
        view7f09035a = null;
    }
}
