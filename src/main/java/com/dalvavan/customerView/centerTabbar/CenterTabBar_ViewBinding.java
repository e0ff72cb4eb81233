/*
 * Links CenterTabBar to its inflated layout: the constructor finds ll_container in source and
 * stores it in mContainer, and unbind clears that field. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.dalvavan.customerView.centerTabbar;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class CenterTabBar_ViewBinding implements Unbinder {
  private CenterTabBar target;

  public CenterTabBar_ViewBinding(CenterTabBar target) {
    this(target, target);
  }

  public CenterTabBar_ViewBinding(CenterTabBar target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CenterTabBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
