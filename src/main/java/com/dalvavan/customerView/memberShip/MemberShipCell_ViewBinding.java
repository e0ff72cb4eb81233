/*
 * Connects MemberShipCell to its container, name and status views with ButterKnife and sends
 * clicks on ll_wrapper to the cell's onClick. unbind clears the fields and the listener and may
 * run only once.
 */
package com.dalvavan.customerView.memberShip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class MemberShipCell_ViewBinding implements Unbinder {
  private MemberShipCell target;

  private View llWrapperView;

  public MemberShipCell_ViewBinding(MemberShipCell target) {
    this(target, target);
  }

  public MemberShipCell_ViewBinding(final MemberShipCell target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when its id is missing, so a layout
    // lacking any of these views fails at construction.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
    View view;
    // ll_wrapper has no field in the cell. It is kept in llWrapperView only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_wrapper, "method 'onClick'");
    llWrapperView = view;
    // Debounced, so rapid repeat taps on the wrapper do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberShipCell target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mName = null;
    target.mStatus = null;

    // Detaching the listener releases its reference to the cell.
    llWrapperView.setOnClickListener(null);
    llWrapperView = null;
  }
}
