/*
 * Connects RemainingQuotaView's mSp and mNumber fields to their views by id. Lookups fail if a
 * view is missing, and unbind clears both fields.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class RemainingQuotaView_ViewBinding implements Unbinder {
  private RemainingQuotaView target;

  public RemainingQuotaView_ViewBinding(RemainingQuotaView target) {
    this(target, target);
  }

  public RemainingQuotaView_ViewBinding(RemainingQuotaView target, View source) {
    this.target = target;

    target.mSp = Utils.findRequiredView(source, R.id.v_sp, "field 'mSp'");
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    RemainingQuotaView target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSp = null;
    target.mNumber = null;
  }
}
