/*
 * Binds QaStarView's container, hint, title and select-icon fields by id. It also hooks a
 * debounced click listener onto ll_first that calls the target's onClick. ll_first has no field of
 * its own and is kept only in llFirstClickView, so that unbind can remove its listener.
 */
package com.dalvavan.customerView.qaView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class QaStarView_ViewBinding implements Unbinder {
  private QaStarView target;

  private View llFirstClickView;

  public QaStarView_ViewBinding(QaStarView target) {
    this(target, target);
  }

  public QaStarView_ViewBinding(final QaStarView target, View source) {
    this.target = target;

    View view;
    target.mStarContainer = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'mStarContainer'", LinearLayout.class);
    target.mStarHint = Utils.findRequiredViewAsType(source, R.id.tv_star_hint, "field 'mStarHint'", TextView.class);
    target.mStarTitle = Utils.findRequiredViewAsType(source, R.id.tv_star_title, "field 'mStarTitle'", TextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelect'", ImageView.class);
    // ll_first is looked up as a required view, so a layout without it fails at bind time rather
    // than when tapped.
    view = Utils.findRequiredView(source, R.id.ll_first, "method 'onClick'");
    llFirstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QaStarView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStarContainer = null;
    target.mStarHint = null;
    target.mStarTitle = null;
    target.mSelect = null;

    llFirstClickView.setOnClickListener(null);
    llFirstClickView = null;
  }
}
