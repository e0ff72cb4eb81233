/*
 * Links TopTabBarContainer's mRecycle and mContainer fields to the views with ids
 * tab_recycler_view and ll_container inside a source view, and clears both on unbind. The
 * one-argument constructor uses the container itself as the source.
 */
package com.tm.trialnet.topTabBar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.trialnet.R;

public class TopTabBarContainer_ViewBinding implements Unbinder {
  private TopTabBarContainer target;

  public TopTabBarContainer_ViewBinding(TopTabBarContainer target) {
    this(target, target);
  }

  public TopTabBarContainer_ViewBinding(TopTabBarContainer target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.tab_recycler_view, "field 'mRecycle'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopTabBarContainer target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mContainer = null;
  }
}
