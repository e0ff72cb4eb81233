/*
 * Fills StageView's mContent field from the TextView with id ll_content under the given source
 * view. Unbind nulls that field and drops the target.
 */
package com.dalvavan.customerView.zm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class StageView_ViewBinding implements Unbinder {
  private StageView target;

  public StageView_ViewBinding(StageView target) {
    this(target, target);
  }

  public StageView_ViewBinding(StageView target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this lookup throw during construction, so the field is
    // never left half-bound.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    StageView target = this.target;
    // Guards against a repeated unbind; target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
