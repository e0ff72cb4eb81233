/*
 * Assigns the tab_recycler_view RecyclerView to ScrollableTabContainer.mRecycle and clears it on
 * unbind.
 */
package com.dalvavan.customerView.scrollableTabBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ScrollableTabContainer_ViewBinding implements Unbinder {
  private ScrollableTabContainer target;

  public ScrollableTabContainer_ViewBinding(ScrollableTabContainer target) {
    this(target, target);
  }

  public ScrollableTabContainer_ViewBinding(ScrollableTabContainer target, View source) {
    this.target = target;

    // Required lookup: binding fails if the layout has no tab_recycler_view of type RecyclerView.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.tab_recycler_view, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScrollableTabContainer target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
  }
}
