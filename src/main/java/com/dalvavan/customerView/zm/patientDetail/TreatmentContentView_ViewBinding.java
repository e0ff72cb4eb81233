/*
 * Binds the name text and the right-hand container of a TreatmentContentView from a root view, and
 * clears both fields in unbind(). Both ids must be present in the layout, or the constructor
 * throws.
 */
package com.dalvavan.customerView.zm.patientDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class TreatmentContentView_ViewBinding implements Unbinder {
  private TreatmentContentView target;

  public TreatmentContentView_ViewBinding(TreatmentContentView target) {
    this(target, target);
  }

  public TreatmentContentView_ViewBinding(TreatmentContentView target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mRightContainer = Utils.findRequiredViewAsType(source, R.id.ll_right_container, "field 'mRightContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; calling unbind twice
    // throws.
    TreatmentContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mRightContainer = null;
  }
}
