/*
 * Links ScrollableTabContainer's mRecycle field to the RecyclerView with id tab_recycler_view
 * inside a source view, and clears that field on unbind. The one-argument constructor uses the
 * container itself as the source.
 */
package com.tm.trialnet.scrollableTabBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.trialnet.R;

public class ScrollableTabContainer_ViewBinding implements Unbinder {
  private ScrollableTabContainer target;

  public ScrollableTabContainer_ViewBinding(ScrollableTabContainer target) {
    this(target, target);
  }

  public ScrollableTabContainer_ViewBinding(ScrollableTabContainer target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.tab_recycler_view, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScrollableTabContainer target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
  }
}
