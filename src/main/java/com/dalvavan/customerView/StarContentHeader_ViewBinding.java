/*
 * Wires StarContentHeader's annotated fields and click handler to views in its inflated layout;
 * ButterKnife.bind(this) locates this class by name and builds it with the header as both target
 * and view source. Each required view is looked up by id and cast, failing with the quoted field
 * description if it is missing or of the wrong type. The join button and the view-all container
 * send clicks to target.onClick, and unbind undoes all of it exactly once.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.centerTabbar.CenterTabBar;

public class StarContentHeader_ViewBinding implements Unbinder {
  private StarContentHeader target;

  private View tvJoinView;

  private View llClickContainerView;

  public StarContentHeader_ViewBinding(StarContentHeader target) {
    this(target, target);
  }

  public StarContentHeader_ViewBinding(final StarContentHeader target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    View view;
    // tv_join is both a field and a click source, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mJoin' and method 'onClick'");
    target.mJoin = Utils.castView(view, R.id.tv_join, "field 'mJoin'", TextView.class);
    tvJoinView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", TextView.class);
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'mProfile'", TextView.class);
    target.mStarHeaderList = Utils.findRequiredViewAsType(source, R.id.starHeaderList, "field 'mStarHeaderList'", StarHeaderList.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mMore'", ImageView.class);
    target.mLabelContainer = Utils.findRequiredViewAsType(source, R.id.ll_label_container, "field 'mLabelContainer'", LinearLayout.class);
    target.mAppContainer = Utils.findRequiredViewAsType(source, R.id.ll_app_container, "field 'mAppContainer'", LinearLayout.class);
    target.mCenterTabBar = Utils.findRequiredViewAsType(source, R.id.center_tab_bar, "field 'mCenterTabBar'", CenterTabBar.class);
    view = Utils.findRequiredView(source, R.id.ll_click_container, "method 'onClick'");
    llClickContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling target first makes a second call throw IllegalStateException.
   */
  @Override
  public void unbind() {
    StarContentHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mJoin = null;
    target.mNumber = null;
    target.mProfile = null;
    target.mStarHeaderList = null;
    target.mMore = null;
    target.mLabelContainer = null;
    target.mAppContainer = null;
    target.mCenterTabBar = null;

    // Removing the listeners stops the views from keeping references back to the header.
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    llClickContainerView.setOnClickListener(null);
    llClickContainerView = null;
  }
}
