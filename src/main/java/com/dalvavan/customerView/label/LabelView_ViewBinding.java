/*
 * Connects LabelView to its label image, name text and container with ButterKnife. Only the fields
 * are set, with no click handling; unbind nulls them and may run only once.
 */
package com.dalvavan.customerView.label;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class LabelView_ViewBinding implements Unbinder {
  private LabelView target;

  public LabelView_ViewBinding(LabelView target) {
    // The view itself is the source searched for the ids.
    this(target, target);
  }

  public LabelView_ViewBinding(final LabelView target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when its id is missing from source, so a
    // layout lacking any of the three fails here.
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LabelView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLabel = null;
    target.mName = null;
    target.mContainer = null;
  }
}
