/*
 * ButterKnife binding for NeedInfoView: the flexBox FlexboxLayout fills mFlexBoxLayout, and
 * ll_container is bound only for clicks, which go to target.onClick. unbind clears the field and
 * the listener and may run only once.
 */
package com.dalvavan.customerView.zm.matchDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.google.android.flexbox.FlexboxLayout;

public class NeedInfoView_ViewBinding implements Unbinder {
  private NeedInfoView target;

  private View llContainerView;

  public NeedInfoView_ViewBinding(NeedInfoView target) {
    this(target, target);
  }

  public NeedInfoView_ViewBinding(final NeedInfoView target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming mFlexBoxLayout if flexBox is missing or is not a
    // FlexboxLayout.
    target.mFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flexBox, "field 'mFlexBoxLayout'", FlexboxLayout.class);
    // ll_container is not stored in the target. llContainerView keeps it so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
    llContainerView = view;
    // A second click on any debounced view is dropped until the posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NeedInfoView target = this.target;
    // A second unbind fails here, since the view field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlexBoxLayout = null;

    // Detaching the listener releases the captured target from the container view.
    llContainerView.setOnClickListener(null);
    llContainerView = null;
  }
}
