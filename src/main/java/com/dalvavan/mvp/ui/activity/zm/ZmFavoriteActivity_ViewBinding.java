/*
 * Stores ZmFavoriteActivity's title, list and refresh view in its fields and sends back-button
 * clicks to the activity's onClick. The back view is kept privately so unbind can remove its
 * listener. Unbind runs once; a second call throws.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class ZmFavoriteActivity_ViewBinding implements Unbinder {
  private ZmFavoriteActivity target;

  /**
   * The back button has no field in the activity, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View backView;

  public ZmFavoriteActivity_ViewBinding(ZmFavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZmFavoriteActivity_ViewBinding(final ZmFavoriteActivity target, View source) {
    this.target = target;

    View view;
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    // The description names only the method, because this view is looked up just to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debounced listener ignores repeat taps until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmFavoriteActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mRecyclerView = null;
    target.xRefreshView = null;

    // Removing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
