/*
 * Assigns the zm_recycler_view RecyclerView to ZmTabContainer.mRecycle and clears it on unbind.
 */
package com.dalvavan.customerView.scrollableTabBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmTabContainer_ViewBinding implements Unbinder {
  private ZmTabContainer target;

  public ZmTabContainer_ViewBinding(ZmTabContainer target) {
    this(target, target);
  }

  public ZmTabContainer_ViewBinding(ZmTabContainer target, View source) {
    this.target = target;

    // This must run before ZmTabContainer.init, which sets the layout manager and adapter on
    // mRecycle.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.zm_recycler_view, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZmTabContainer target = this.target;
    // A repeated unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
  }
}
