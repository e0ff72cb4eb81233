/*
 * ButterKnife binding for a RecommendViewItem: tv_recommend is stored in mRecommend and its clicks
 * go to target.onClick through a debouncing listener. unbind nulls the field and the listener and
 * fails on a second call.
 */
package com.dalvavan.customerView.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class RecommendViewItem_ViewBinding implements Unbinder {
  private RecommendViewItem target;

  private View viewTvRecommend;

  public RecommendViewItem_ViewBinding(RecommendViewItem target) {
    this(target, target);
  }

  public RecommendViewItem_ViewBinding(final RecommendViewItem target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming mRecommend if the id is missing or the view is not a
    // TextView.
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mRecommend'", TextView.class);
    // The same id is looked up again for the click binding, and the lookup returns the same view
    // as the field.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onClick'");
    // Held apart from the target's field so the listener can be removed after that field is
    // nulled.
    viewTvRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendViewItem target = this.target;
    // Guards against a second unbind, whose null view field would otherwise throw below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommend = null;

    // Dropping the listener releases the captured target.
    viewTvRecommend.setOnClickListener(null);
    viewTvRecommend = null;
  }
}
