/*
 * Points SelectView's mContent field at the TextView with id ll_content and clears it again on
 * unbind. The one-argument constructor uses the view itself as the root to search.
 */
package com.dalvavan.customerView.zm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class SelectView_ViewBinding implements Unbinder {
  private SelectView target;

  public SelectView_ViewBinding(SelectView target) {
    this(target, target);
  }

  public SelectView_ViewBinding(SelectView target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a TextView, so a layout mismatch fails at bind time
    // rather than as a null later on.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectView target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
