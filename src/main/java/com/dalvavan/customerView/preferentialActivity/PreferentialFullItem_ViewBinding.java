/*
 * ButterKnife binding for PreferentialFullItem. The constructor looks up each annotated child by
 * id, stores it in the item's fields and routes the container's clicks to onClick, and unbind
 * reverses this. The required-view helpers throw if an id is missing or has the wrong type, so the
 * layout ids and the field types must stay in step.
 */
package com.dalvavan.customerView.preferentialActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;

public class PreferentialFullItem_ViewBinding implements Unbinder {
    private PreferentialFullItem target;

    /**
     * Held so that unbind can detach the listener installed below.
     */
    private View containerView;

    public PreferentialFullItem_ViewBinding(PreferentialFullItem target) {
        // The item is its own source, because its children are inflated into it before binding.
        this(target, target);
    }

    public PreferentialFullItem_ViewBinding(final PreferentialFullItem target, View source) {
        this.target = target;

        target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", SimpleDraweeView.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mName'", TextView.class);
        target.mLimitPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_price, "field 'mLimitPrice'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
        target.mCategory = Utils.findRequiredViewAsType(source, R.id.tv_class_category, "field 'mCategory'", TextView.class);
        containerView = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a quick double tap opens one page.
        containerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreferentialFullItem target = this.target;
        // A second unbind fails fast instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCover = null;
        target.mLabel = null;
        target.mName = null;
        target.mLimitPrice = null;
        target.mPrice = null;
        target.mCategory = null;

        // Removing the listener drops the anonymous listener's reference to the item.
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
