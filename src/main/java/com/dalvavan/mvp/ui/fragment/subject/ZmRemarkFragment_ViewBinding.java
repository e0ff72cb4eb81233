/*
 * Binds the refresh view and the list of a ZmRemarkFragment and sends clicks on the add-remark
 * view to the fragment's onClick. The add-remark view is kept in a field only so that unbind can
 * detach its listener later. unbind clears everything once and throws if it is called again.
 */
package com.dalvavan.mvp.ui.fragment.subject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class ZmRemarkFragment_ViewBinding implements Unbinder {
  private ZmRemarkFragment target;

  private View addRemarkView;

  public ZmRemarkFragment_ViewBinding(final ZmRemarkFragment target, View source) {
    this.target = target;

    View view;
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_remark, "method 'onClick'");
    addRemarkView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, so one gesture
    // cannot trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmRemarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.mRecyclerView = null;

    addRemarkView.setOnClickListener(null);
    addRemarkView = null;
  }
}
