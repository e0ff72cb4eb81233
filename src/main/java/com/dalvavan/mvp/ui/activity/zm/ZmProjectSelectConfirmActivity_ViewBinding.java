/*
 * Binds the activity's annotated fields to views found under a root view and routes clicks on four
 * views to ZmProjectSelectConfirmActivity.onClick. The one-argument constructor uses the window's
 * decor view as the root, and the two-argument one does the lookups, failing through Utils when a
 * required view is absent. The four clickable views are kept so unbind can detach their listeners
 * after it clears the activity's fields.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class ZmProjectSelectConfirmActivity_ViewBinding implements Unbinder {
  private ZmProjectSelectConfirmActivity target;

  /**
   * Clickable views, held only so unbind can remove their listeners.
   */
  private View view7f090281;

  private View view7f090094;

  private View view7f09058b;

  private View view7f090087;

  public ZmProjectSelectConfirmActivity_ViewBinding(ZmProjectSelectConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZmProjectSelectConfirmActivity_ViewBinding(final ZmProjectSelectConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // The description strings name the field or method in any error Utils raises for a missing or
    // mistyped view.
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
    target.mBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mBar'", Toolbar.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.big_add, "field 'mBigAdd' and method 'onClick'");
    target.mBigAdd = Utils.castView(view, R.id.big_add, "field 'mBigAdd'", LinearLayout.class);
    view7f090094 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_enroll, "field 'mAddEnroll' and method 'onClick'");
    target.mAddEnroll = Utils.castView(view, R.id.ll_add_enroll, "field 'mAddEnroll'", LinearLayout.class);
    view7f090281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and tv_confirm only get a click handler, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f09058b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmProjectSelectConfirmActivity target = this.target;
    // unbind works once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mSeparate = null;
    target.mBar = null;
    target.xRefreshView = null;
    target.mRecyclerView = null;
    target.mBigAdd = null;
    target.mAddEnroll = null;

    // Clearing the listeners drops the anonymous objects that still reference the activity.
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f09058b.setOnClickListener(null);
    view7f09058b = null;
  }
}
