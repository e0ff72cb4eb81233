/*
 * Connects an InviteCodeContainer to its six EditText children by looking each one up by id in a
 * source view and storing it in the container's matching field. unbind clears the same fields
 * again, and the target reference serves as the bound/unbound flag, so each binding can be unbound
 * only once.
 */
package com.dalvavan.customerView.invite;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class InviteCodeContainer_ViewBinding implements Unbinder {
    private InviteCodeContainer target;

    public InviteCodeContainer_ViewBinding(InviteCodeContainer target) {
        this(target, target);
    }

    /**
     * Each lookup throws, naming the field, if the id is absent or the view is not an EditText, so
     * the source must contain et_1 through et_6.
     */
    public InviteCodeContainer_ViewBinding(InviteCodeContainer target, View source) {
        this.target = target;

        target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'mEt1'", EditText.class);
        target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'mEt2'", EditText.class);
        target.mEt3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'mEt3'", EditText.class);
        target.mEt4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'mEt4'", EditText.class);
        target.mEt5 = Utils.findRequiredViewAsType(source, R.id.et_5, "field 'mEt5'", EditText.class);
        target.mEt6 = Utils.findRequiredViewAsType(source, R.id.et_6, "field 'mEt6'", EditText.class);
    }

    @Override
    public void unbind() {
        InviteCodeContainer target = this.target;
        // A second unbind call lands here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEt1 = null;
        target.mEt2 = null;
        target.mEt3 = null;
        target.mEt4 = null;
        target.mEt5 = null;
        target.mEt6 = null;
    }
}
