/*
 * Wires ZmHeaderView: it looks up the city label, then attaches debouncing click listeners to four
 * views that all forward to target.onClick. Each clickable view is kept in a field so unbind can
 * remove its listener, and unbind throws IllegalStateException on a second call.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmHeaderView_ViewBinding implements Unbinder {
  private ZmHeaderView target;

  private View view7f0901e2;

  private View view7f090317;

  private View view7f090358;

  private View view7f09049f;

  public ZmHeaderView_ViewBinding(ZmHeaderView target) {
    // Uses the header itself as the root searched for ids.
    this(target, target);
  }

  public ZmHeaderView_ViewBinding(final ZmHeaderView target, View source) {
    this.target = target;

    View view;
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mCityName'", TextView.class);
    // A missing id makes findRequiredView fail at bind time, so layout_zm_header must define all
    // four clickable ids.
    view = Utils.findRequiredView(source, R.id.iv_all_star, "method 'onClick'");
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_container, "method 'onClick'");
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_container, "method 'onClick'");
    view7f09049f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmHeaderView target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityName = null;

    // Removing the listeners ends their hold on the header.
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    view7f09049f.setOnClickListener(null);
    view7f09049f = null;
  }
}
