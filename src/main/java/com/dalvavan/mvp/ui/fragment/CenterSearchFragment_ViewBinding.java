/*
 * Assigns the search fragment's XRefreshView and RecyclerView to CenterSearchFragment's fields
 * from the fragment's inflated view. Only the two-argument form exists, so the fragment must pass
 * its own root view. unbind nulls both fields and throws if run twice.
 */
package com.dalvavan.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class CenterSearchFragment_ViewBinding implements Unbinder {
  private CenterSearchFragment target;

  /**
   * source must be the fragment's inflated root; both ids are required and a missing one fails
   * here.
   */
  public CenterSearchFragment_ViewBinding(final CenterSearchFragment target, View source) {
    this.target = target;

    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CenterSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the check above catch a second unbind.
    this.target = null;

    target.xRefreshView = null;
    target.mRecyclerView = null;
  }
}
