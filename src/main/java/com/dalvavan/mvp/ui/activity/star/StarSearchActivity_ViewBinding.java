/*
 * Binds StarSearchActivity's annotated view fields and its exit click handler, and releases them
 * again. The constructor looks up each required view by id under the given root view, stores it in
 * the activity, and wires the exit view to the activity's onClick through a debouncing listener.
 * unbind clears those fields and the listener. It may run only once per binding.
 */
package com.dalvavan.mvp.ui.activity.star;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;
import com.dalvavan.customerView.CommonSearchBar;

public class StarSearchActivity_ViewBinding implements Unbinder {
  private StarSearchActivity target;

  private View tvExitView;

  /**
   * Uses the window's decor view as the root, so all the ids are looked up across the whole
   * activity layout.
   */
  public StarSearchActivity_ViewBinding(StarSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarSearchActivity_ViewBinding(final StarSearchActivity target, View source) {
    this.target = target;

    View view;
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", RelativeLayout.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'mSearchContainer'", LinearLayout.class);
    target.commonSearchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'commonSearchBar'", CommonSearchBar.class);
    target.mBac = Utils.findRequiredViewAsType(source, R.id.bac, "field 'mBac'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    tvExitView = view;
    // The debouncing listener filters out rapid repeated taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StarSearchActivity target = this.target;
    // A second unbind fails fast, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.mContainer = null;
    target.mSearchContainer = null;
    target.commonSearchBar = null;
    target.mBac = null;

    // Removes the click listener, which holds a reference to the activity, and then drops the view
    // reference.
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
