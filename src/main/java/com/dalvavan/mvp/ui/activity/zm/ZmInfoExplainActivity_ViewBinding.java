/*
 * Stores ZmInfoExplainActivity's title, separator, refresh view and list in its fields, and sends
 * back-button clicks to the activity's onClick. The back view is kept privately so unbind can
 * detach its listener. Unbind clears everything once, and a second call throws.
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

public class ZmInfoExplainActivity_ViewBinding implements Unbinder {
  private ZmInfoExplainActivity target;

  /**
   * This is the only reference to the back button, which has no field in the activity; unbind uses
   * it to remove the listener.
   */
  private View backView;

  public ZmInfoExplainActivity_ViewBinding(ZmInfoExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZmInfoExplainActivity_ViewBinding(final ZmInfoExplainActivity target, View source) {
    this.target = target;

    View view;
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    // Plain findRequiredView is used because the field is a View, so any view class with this id
    // is accepted without a cast check.
    target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The lookup still throws if back is missing, even though only a listener is attached.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debounce means a double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmInfoExplainActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mSeparate = null;
    target.xRefreshView = null;
    target.mRecyclerView = null;

    // Clearing the listener drops the activity reference captured by the anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
