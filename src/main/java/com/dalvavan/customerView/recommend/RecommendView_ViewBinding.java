/*
 * Connects RecommendView's mFlContainer to the fl_container view found in the source hierarchy,
 * and clears it again on unbind.
 */
package com.dalvavan.customerView.recommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dalvavan.R;

public class RecommendView_ViewBinding implements Unbinder {
  private RecommendView target;

  public RecommendView_ViewBinding(RecommendView target) {
    this(target, target);
  }

  public RecommendView_ViewBinding(RecommendView target, View source) {
    this.target = target;

    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    RecommendView target = this.target;
    // A second unbind call throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
  }
}
