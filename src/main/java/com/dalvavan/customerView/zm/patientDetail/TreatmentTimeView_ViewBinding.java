/*
 * Binds a TreatmentTimeView's date text, date container and content container from a root view.
 * Every id must be present, or the constructor throws. unbind() clears the three fields once; a
 * second call throws IllegalStateException.
 */
package com.dalvavan.customerView.zm.patientDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class TreatmentTimeView_ViewBinding implements Unbinder {
  private TreatmentTimeView target;

  public TreatmentTimeView_ViewBinding(TreatmentTimeView target) {
    this(target, target);
  }

  public TreatmentTimeView_ViewBinding(TreatmentTimeView target, View source) {
    this.target = target;

    target.mTimer = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimer'", TextView.class);
    target.mTimerContainer = Utils.findRequiredViewAsType(source, R.id.ll_time_container, "field 'mTimerContainer'", LinearLayout.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'mContentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so the view fields can still be
    // cleared afterwards.
    TreatmentTimeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimer = null;
    target.mTimerContainer = null;
    target.mContentContainer = null;
  }
}
