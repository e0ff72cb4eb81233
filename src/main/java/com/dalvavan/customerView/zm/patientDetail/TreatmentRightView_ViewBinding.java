/*
 * Finds the type label and the detail text of a TreatmentRightView in the given root and assigns
 * them to its fields. unbind() nulls both fields and throws if it is called a second time. Both
 * ids must exist in the inflated layout.
 */
package com.dalvavan.customerView.zm.patientDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class TreatmentRightView_ViewBinding implements Unbinder {
  private TreatmentRightView target;

  public TreatmentRightView_ViewBinding(TreatmentRightView target) {
    this(target, target);
  }

  public TreatmentRightView_ViewBinding(TreatmentRightView target, View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mType'", TextView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    TreatmentRightView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mDetail = null;
  }
}
