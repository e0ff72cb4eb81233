/*
 * Connects ModifyPasswordActivity's fields and click handler to views under a root view. The
 * constructor looks up each required id, writes the view into the matching activity field, and
 * sends taps on submit and back to target.onClick through debouncing listeners. It keeps both
 * clickable views so unbind can remove their listeners later. unbind clears the fields and
 * listeners and may run only once per instance.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards is how a repeated unbind is
     * detected.
     */
    private ModifyPasswordActivity target;

    private View viewSubmit;

    private View viewBack;

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of the wrong class fails here, with the
        // quoted field name in the error.
        target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
        target.mAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mAccount'", TextView.class);
        target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mOldPassword'", EditText.class);
        target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPassword'", EditText.class);
        target.mNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'mNewPasswordAgain'", EditText.class);
        // One lookup serves both the mSubmit field and the click handler, so the same view is
        // cast, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back has no field; it is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMidText = null;
        target.mAccount = null;
        target.mOldPassword = null;
        target.mNewPassword = null;
        target.mNewPasswordAgain = null;
        target.mSubmit = null;

        // Listeners are removed so the views no longer call back into the released activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
