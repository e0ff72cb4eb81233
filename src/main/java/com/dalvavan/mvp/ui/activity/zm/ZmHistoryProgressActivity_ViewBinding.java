/*
 * Binds views from a ZmHistoryProgressActivity layout into that activity's fields and routes taps
 * on three views to its onClick method. The constructor looks up each view under one root view,
 * and a missing required view makes it fail. unbind reverses this by clearing the activity's
 * fields and detaching the three listeners. It may run only once per binding.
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

public class ZmHistoryProgressActivity_ViewBinding implements Unbinder {
  private ZmHistoryProgressActivity target;

  private View view7f090087;

  private View view7f0902d7;

  private View view7f0902f7;

  public ZmHistoryProgressActivity_ViewBinding(ZmHistoryProgressActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity view tree is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public ZmHistoryProgressActivity_ViewBinding(final ZmHistoryProgressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mTvGroupProgress = Utils.findRequiredViewAsType(source, R.id.tv_group_progress, "field 'mTvGroupProgress'", TextView.class);
    // The bar views are kept as plain View, so no cast is checked for them.
    target.barGroupProgress = Utils.findRequiredView(source, R.id.bar_group_progress, "field 'barGroupProgress'");
    target.mTvEnrollRecorder = Utils.findRequiredViewAsType(source, R.id.tv_enroll_recorder, "field 'mTvEnrollRecorder'", TextView.class);
    target.barEnrollRecorder = Utils.findRequiredView(source, R.id.bar_enroll_recorder, "field 'barEnrollRecorder'");
    target.mTopSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mTopSeparate'");
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept in a field only so that unbind can detach this listener later.
    view7f090087 = view;
    // A debouncing listener filters out rapid repeated taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enroll_recorder, "method 'onClick'");
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_progress, "method 'onClick'");
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmHistoryProgressActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first marks this binding as cleared before the fields are released.
    this.target = null;

    target.mMidText = null;
    target.mTvGroupProgress = null;
    target.barGroupProgress = null;
    target.mTvEnrollRecorder = null;
    target.barEnrollRecorder = null;
    target.mTopSeparate = null;
    target.xRefreshView = null;
    target.mRecyclerView = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the view
    // no longer holds it.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
