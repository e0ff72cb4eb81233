/*
 * Connects ZmProjectTagActivity to its layout: the constructor looks up the four bound views and
 * wires the exit and confirm buttons to the activity's onClick, and unbind undoes both so the
 * activity no longer holds the views.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseSidebar;
import com.dalvavan.R;
import com.dalvavan.customerView.CommonSearchBar;

public class ZmProjectTagActivity_ViewBinding implements Unbinder {
  private ZmProjectTagActivity target;

  private View tvExitPageView;
  private View tvConfirmView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set.
   */
  public ZmProjectTagActivity_ViewBinding(ZmProjectTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZmProjectTagActivity_ViewBinding(final ZmProjectTagActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", CommonSearchBar.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycle'", RecyclerView.class);
    target.sideBarContact = Utils.findRequiredViewAsType(source, R.id.side_bar_contact, "field 'sideBarContact'", EaseSidebar.class);
    target.mShowHeader = Utils.findRequiredViewAsType(source, R.id.tv_show_header, "field 'mShowHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit_page, "method 'onClick'");
    tvExitPageView = view;
    // DebouncingOnClickListener drops a click that arrives right after one already handled, so a
    // quick double tap yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmProjectTagActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mRecycle = null;
    target.sideBarContact = null;
    target.mShowHeader = null;

    tvExitPageView.setOnClickListener(null);
    tvExitPageView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
