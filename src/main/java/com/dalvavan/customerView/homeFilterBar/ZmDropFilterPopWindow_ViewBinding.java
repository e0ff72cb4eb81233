/*
 * Connects ZmDropFilterPopWindow's container and flex layout fields to views under the popup's
 * content view and sends taps on the reset and confirm buttons to its onClick through debouncing
 * click listeners. Both button views are kept so that unbind can detach their listeners and clear
 * the bound fields.
 */
package com.dalvavan.customerView.homeFilterBar;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dalvavan.R;

public class ZmDropFilterPopWindow_ViewBinding implements Unbinder {
  private ZmDropFilterPopWindow target;

  private View view7f090661;

  private View view7f0906d8;

  public ZmDropFilterPopWindow_ViewBinding(final ZmDropFilterPopWindow target, View source) {
    this.target = target;

    View view;
    // The container and the flex layout must both be present with these types, or binding stops
    // here.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    target.mFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlexBoxLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view7f090661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zm_confirm, "method 'onClick'");
    view7f0906d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmDropFilterPopWindow target = this.target;
    // Throws on a second unbind, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mFlexBoxLayout = null;

    // The reset and confirm buttons lose their listeners, so they no longer reach the popup.
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
    view7f0906d8.setOnClickListener(null);
    view7f0906d8 = null;
  }
}
