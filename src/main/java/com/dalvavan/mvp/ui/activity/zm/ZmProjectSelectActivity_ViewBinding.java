/*
 * Binds the activity's views and click handlers, and releases them again. The constructor looks up
 * each view by id under the root and stores it in the activity's fields; it fails with the field
 * name if a view is missing or has the wrong type. The choose and back views get debouncing
 * listeners that forward to the activity's onClick. unbind clears the fields and listeners.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.CommonSearchBar;
import com.dalvavan.customerView.ZmBannerView;

public class ZmProjectSelectActivity_ViewBinding implements Unbinder {
  private ZmProjectSelectActivity target;

  private View view2131297666;

  private View view2131296391;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set.
   */
  public ZmProjectSelectActivity_ViewBinding(ZmProjectSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZmProjectSelectActivity_ViewBinding(final ZmProjectSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
    target.mBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mBar'", Toolbar.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", CommonSearchBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.zm_banner_view, "field 'mBanner'", ZmBannerView.class);
    // This single view both fills mChoose and receives the click listener, so both parts are named
    // in the failure message.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'mChoose' and method 'onClick'");
    target.mChoose = Utils.castView(view, R.id.tv_choose, "field 'mChoose'", TextView.class);
    view2131297666 = view;
    // A debouncing listener ignores a fast second tap, so a double tap does not post the selection
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmProjectSelectActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mSeparate = null;
    target.mBar = null;
    target.xRefreshView = null;
    target.mRecyclerView = null;
    target.mSearchBar = null;
    target.mBanner = null;
    target.mChoose = null;

    // The listeners are removed so these views no longer hold references back to the activity.
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
