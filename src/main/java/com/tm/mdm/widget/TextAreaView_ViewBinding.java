/*
 * Finds the title and input views in a source view, assigns them to a TextAreaView's fields, and
 * clears them on unbind. The one-argument constructor uses the target as its own source.
 */
package com.tm.mdm.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.mdm.R;

public class TextAreaView_ViewBinding implements Unbinder {
  private TextAreaView target;

  public TextAreaView_ViewBinding(TextAreaView target) {
    this(target, target);
  }

  public TextAreaView_ViewBinding(TextAreaView target, View source) {
    this.target = target;

    target.mBaseTitleView = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'mBaseTitleView'", BaseTitleView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    TextAreaView target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseTitleView = null;
    target.mEdit = null;
  }
}
