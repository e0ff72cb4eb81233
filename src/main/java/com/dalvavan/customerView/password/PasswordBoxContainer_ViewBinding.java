/*
 * Fills PasswordBoxContainer's four EditText fields from ids et_1 to et_4 and nulls them again on
 * unbind. Every lookup is required, so a layout that lacks any of these ids, or holds a view of
 * another type, throws while binding. The stored target reference is what guards against unbinding
 * twice.
 */
package com.dalvavan.customerView.password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class PasswordBoxContainer_ViewBinding implements Unbinder {
  private PasswordBoxContainer target;

  public PasswordBoxContainer_ViewBinding(PasswordBoxContainer target) {
    this(target, target);
  }

  public PasswordBoxContainer_ViewBinding(PasswordBoxContainer target, View source) {
    this.target = target;

    // Fields are assigned in order from et_1 to et_4, and each view must be an EditText.
    target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'mEt1'", EditText.class);
    target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'mEt2'", EditText.class);
    target.mEt3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'mEt3'", EditText.class);
    target.mEt4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'mEt4'", EditText.class);
  }

  @Override
  public void unbind() {
    PasswordBoxContainer target = this.target;
    // Throws if the bindings were already cleared; target is nulled before the fields, so any
    // repeat call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEt1 = null;
    target.mEt2 = null;
    target.mEt3 = null;
    target.mEt4 = null;
  }
}
