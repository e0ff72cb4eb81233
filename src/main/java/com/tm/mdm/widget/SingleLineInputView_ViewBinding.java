/*
 * Finds the title, input and delete views in a source view, assigns them to a
 * SingleLineInputView's fields, and clears those fields again on unbind. The one-argument
 * constructor uses the target itself as the source. A missing view, or one of the wrong type,
 * makes the lookup fail with an error.
 */
package com.tm.mdm.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.mdm.R;

public class SingleLineInputView_ViewBinding implements Unbinder {
  private SingleLineInputView target;

  public SingleLineInputView_ViewBinding(SingleLineInputView target) {
    this(target, target);
  }

  public SingleLineInputView_ViewBinding(SingleLineInputView target, View source) {
    this.target = target;

    target.mBaseTitleView = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'mBaseTitleView'", BaseTitleView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEdit'", EditText.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingleLineInputView target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseTitleView = null;
    target.mEdit = null;
    target.mDelete = null;
  }
}
