/*
 * Wires a ZmSettlementView's three views to its mMoney, mEye and mBean fields by looking each up
 * by id under a source view, and clears those fields again on unbind.
 */
package com.dalvavan.customerView.zm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmSettlementView_ViewBinding implements Unbinder {
    private ZmSettlementView target;

    public ZmSettlementView_ViewBinding(ZmSettlementView target) {
        this(target, target);
    }

    /**
     * findRequiredViewAsType fails when an id is missing from source or names a view of another
     * type, so the layout must hold all three views.
     */
    public ZmSettlementView_ViewBinding(ZmSettlementView target, View source) {
        this.target = target;

        target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
        target.mEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'mEye'", ImageView.class);
        target.mBean = Utils.findRequiredViewAsType(source, R.id.iv_bean, "field 'mBean'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZmSettlementView target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMoney = null;
        target.mEye = null;
        target.mBean = null;
    }
}
