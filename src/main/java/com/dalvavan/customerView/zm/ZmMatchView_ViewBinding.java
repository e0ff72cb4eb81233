/*
 * ButterKnife binding for ZmMatchView that only fills three TextView fields (rate, sub rate,
 * status). With no click bindings, it keeps no views of its own, and unbind just nulls the fields
 * once.
 */
package com.dalvavan.customerView.zm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmMatchView_ViewBinding implements Unbinder {
  private ZmMatchView target;

  public ZmMatchView_ViewBinding(ZmMatchView target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException naming the field if its id is missing in source or is
   * not a TextView.
   */
  public ZmMatchView_ViewBinding(ZmMatchView target, View source) {
    this.target = target;

    target.mRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mRate'", TextView.class);
    target.mSubRate = Utils.findRequiredViewAsType(source, R.id.tv_sub_rate, "field 'mSubRate'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ZmMatchView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, ZmMatchView code that touches these fields gets a NullPointerException.
    target.mRate = null;
    target.mSubRate = null;
    target.mStatus = null;
  }
}
