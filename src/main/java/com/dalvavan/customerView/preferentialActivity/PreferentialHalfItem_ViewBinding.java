/*
 * ButterKnife binding for PreferentialHalfItem. It stores each child view in the item's fields and
 * routes clicks on the container to onClick, and unbind clears the fields and that listener. Every
 * lookup throws if its id is missing or has the wrong type, so the layout ids must match the field
 * types.
 */
package com.dalvavan.customerView.preferentialActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;

public class PreferentialHalfItem_ViewBinding implements Unbinder {
    private PreferentialHalfItem target;

    /**
     * The container serves as both the mContainer field and the click source, and unbind must
     * clear its listener, so it is held here.
     */
    private View containerView;

    public PreferentialHalfItem_ViewBinding(PreferentialHalfItem target) {
        // The item is its own source, because its layout is inflated into it before binding.
        this(target, target);
    }

    public PreferentialHalfItem_ViewBinding(final PreferentialHalfItem target, View source) {
        this.target = target;

        target.mCoverContainer = Utils.findRequiredViewAsType(source, R.id.rl_cover_container, "field 'mCoverContainer'", RelativeLayout.class);
        // One lookup feeds both the click listener and the typed field. castView throws if the
        // view is not a LinearLayout.
        containerView = Utils.findRequiredView(source, R.id.ll_container, "field 'mContainer' and method 'onClick'");
        target.mContainer = Utils.castView(containerView, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
        // Repeat clicks that arrive before the debouncing listener re-enables itself are dropped,
        // so a double tap opens one page.
        containerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", SimpleDraweeView.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mName'", TextView.class);
        target.mLimitPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_price, "field 'mLimitPrice'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
        target.mCategory = Utils.findRequiredViewAsType(source, R.id.tv_class_category, "field 'mCategory'", TextView.class);
    }

    @Override
    public void unbind() {
        PreferentialHalfItem target = this.target;
        // A second unbind fails fast instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverContainer = null;
        target.mContainer = null;
        target.mCover = null;
        target.mLabel = null;
        target.mName = null;
        target.mLimitPrice = null;
        target.mPrice = null;
        target.mCategory = null;

        // Detaching the listener drops the anonymous listener's reference to the item.
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
