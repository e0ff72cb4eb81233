/*
 * Connects FastFilterItem to its views with ButterKnife. It finds tv_name and ll_container in the
 * source view, stores them in the item's fields and routes container clicks to the item's onClick.
 * unbind undoes this once.
 */
package com.dalvavan.customerView.homeFilterBar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class FastFilterItem_ViewBinding implements Unbinder {
  private FastFilterItem target;

  private View llContainerView;

  public FastFilterItem_ViewBinding(FastFilterItem target) {
    // The item itself is the view searched for the ids.
    this(target, target);
  }

  public FastFilterItem_ViewBinding(final FastFilterItem target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source, so
    // binding fails here for a layout without it.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_container, "field 'mContainer' and method 'onClick'");
    target.mContainer = Utils.castView(view, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    llContainerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastFilterItem target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mName = null;

    // Removing the listener drops the inner class that still refers to the item.
    llContainerView.setOnClickListener(null);
    llContainerView = null;
  }
}
