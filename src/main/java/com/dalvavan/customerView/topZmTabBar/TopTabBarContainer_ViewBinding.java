/*
 * Binds the topZmTabBar TopTabBarContainer's mRecycle and mContainer fields to views looked up by
 * id in a source view, and clears them again on unbind.
 */
package com.dalvavan.customerView.topZmTabBar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class TopTabBarContainer_ViewBinding implements Unbinder {
  private TopTabBarContainer target;

  @UiThread
  public TopTabBarContainer_ViewBinding(TopTabBarContainer target) {
    this(target, target);
  }

  @UiThread
  public TopTabBarContainer_ViewBinding(TopTabBarContainer target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.tab_recycler_view, "field 'mRecycle'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopTabBarContainer target = this.target;
    // unbind can succeed only once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mContainer = null;
  }
}
