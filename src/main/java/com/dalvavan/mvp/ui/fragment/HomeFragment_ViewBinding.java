/*
 * Binds the home fragment's list, refresh view and container to HomeFragment's fields and routes
 * clicks from three views, the scan area, the all-star icon and the search row, to the fragment's
 * single onClick. Since one method handles all three, it must tell them apart by view id. The
 * binder keeps each clicked view so unbind can detach its listener. unbind also nulls the fields
 * and throws on a second call.
 */
package com.dalvavan.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewScanContainer;

  private View viewIvAllStar;

  private View viewLlSearch;

  /**
   * The fragment passes its inflated root as source; all six ids are required within it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycle'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    // The scan area has no field, so viewScanContainer is the binder's only hold on it, used just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.scan_container, "method 'onClick'");
    viewScanContainer = view;
    // Debouncing means a quick second tap across any of these views is dropped, not queued.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_star, "method 'onClick'");
    viewIvAllStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above reject a repeated unbind.
    this.target = null;

    target.mRecycle = null;
    target.xRefreshView = null;
    target.mContainer = null;

    // Each anonymous listener holds the fragment, so all three are removed to free it from views
    // that may outlive it.
    viewScanContainer.setOnClickListener(null);
    viewScanContainer = null;
    viewIvAllStar.setOnClickListener(null);
    viewIvAllStar = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
