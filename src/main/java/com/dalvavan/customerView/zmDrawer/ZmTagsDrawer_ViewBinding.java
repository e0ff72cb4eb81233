/*
 * Connects ZmTagsDrawer's annotated fields and click handler to its inflated views. The
 * constructor looks up five views by id, assigns them to the drawer's fields, and routes clicks on
 * the confirm and reset views to onClick through debouncing listeners. unbind reverses this by
 * clearing the fields and detaching both listeners, and it may run only once.
 */
package com.dalvavan.customerView.zmDrawer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseSidebar;
import com.dalvavan.R;
import com.dalvavan.customerView.CommonSearchBar;

public class ZmTagsDrawer_ViewBinding implements Unbinder {
  private ZmTagsDrawer target;

  /**
   * Holds the confirm view so that unbind can detach its click listener.
   */
  private View view2131298008;

  private View view2131297889;

  public ZmTagsDrawer_ViewBinding(ZmTagsDrawer target) {
    // Uses the drawer itself as the root for the view lookups, which matches the drawer calling
    // ButterKnife.bind(this) after inflating into itself.
    this(target, target);
  }

  public ZmTagsDrawer_ViewBinding(final ZmTagsDrawer target, View source) {
    this.target = target;

    View view;
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", CommonSearchBar.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycle'", RecyclerView.class);
    target.sideBarContact = Utils.findRequiredViewAsType(source, R.id.side_bar_contact, "field 'sideBarContact'", EaseSidebar.class);
    target.mShowHeader = Utils.findRequiredViewAsType(source, R.id.tv_show_header, "field 'mShowHeader'", TextView.class);
    // The confirm view is looked up once and serves both as the mZmConfirm field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_zm_confirm, "field 'mZmConfirm' and method 'onClick'");
    target.mZmConfirm = Utils.castView(view, R.id.tv_zm_confirm, "field 'mZmConfirm'", TextView.class);
    view2131298008 = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view2131297889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmTagsDrawer target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mRecycle = null;
    target.sideBarContact = null;
    target.mShowHeader = null;
    target.mZmConfirm = null;

    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    view2131297889.setOnClickListener(null);
    view2131297889 = null;
  }
}
