/*
 * Binds a HotBar's container and two text views from a source view, and routes taps on the
 * container to the target's onClick through a debouncing listener that drops rapid repeats. unbind
 * clears the fields and the listener once.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class HotBar_ViewBinding implements Unbinder {
  private HotBar target;

  private View mContainerView;

  public HotBar_ViewBinding(HotBar target) {
    this(target, target);
  }

  public HotBar_ViewBinding(final HotBar target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mContainer field and the click binding.
    view = Utils.findRequiredView(source, R.id.ll_container, "field 'mContainer' and method 'onClick'");
    target.mContainer = Utils.castView(view, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    // The view is held here so unbind can detach the listener after target.mContainer has been
    // nulled.
    mContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mText1'", TextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mText2'", TextView.class);
  }

  @Override
  public void unbind() {
    HotBar target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mText1 = null;
    target.mText2 = null;

    mContainerView.setOnClickListener(null);
    mContainerView = null;
  }
}
