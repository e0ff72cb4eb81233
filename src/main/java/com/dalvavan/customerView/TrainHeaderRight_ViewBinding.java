/*
 * Binds TrainHeaderRight's tv_title view to its mTitle field and routes clicks on it to
 * target.onClick through a debouncing listener; unbind clears both and may run only once.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class TrainHeaderRight_ViewBinding implements Unbinder {
  private TrainHeaderRight target;

  private View viewTvTitle;

  public TrainHeaderRight_ViewBinding(TrainHeaderRight target) {
    // The target itself is the view root that is searched.
    this(target, target);
  }

  public TrainHeaderRight_ViewBinding(final TrainHeaderRight target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The same view is looked up again for the click handler and kept in viewTvTitle, so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainHeaderRight target = this.target;
    // target is nulled below, so a second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
