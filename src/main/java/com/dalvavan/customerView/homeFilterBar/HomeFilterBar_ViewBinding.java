/*
 * Connects HomeFilterBar's annotated fields to views found under a source view and routes taps on
 * the disease and "more" containers to HomeFilterBar.onClick through debouncing click listeners.
 * The clicked views are kept so that unbind can detach their listeners and clear every bound
 * field.
 */
package com.dalvavan.customerView.homeFilterBar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class HomeFilterBar_ViewBinding implements Unbinder {
  private HomeFilterBar target;

  private View view7f0902c9;

  private View view7f090326;

  public HomeFilterBar_ViewBinding(HomeFilterBar target) {
    // Uses the bar itself as the root in which views are looked up.
    this(target, target);
  }

  public HomeFilterBar_ViewBinding(final HomeFilterBar target, View source) {
    this.target = target;

    View view;
    // Each lookup is a required one; a missing id or a wrong view type stops the binding here.
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    target.mFastFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_fast_filter_container, "field 'mFastFilterContainer'", LinearLayout.class);
    target.mCityFastFilterBar = Utils.findRequiredViewAsType(source, R.id.city_bar, "field 'mCityFastFilterBar'", CityFastFilterBar.class);
    view = Utils.findRequiredView(source, R.id.ll_disease_container, "method 'onClick'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_container, "method 'onClick'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFilterBar target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDisease = null;
    target.mTvMore = null;
    target.mContainer = null;
    target.mFastFilterContainer = null;
    target.mCityFastFilterBar = null;

    // The stored container views let the click listeners be removed, which drops the listeners'
    // references to the bar.
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
