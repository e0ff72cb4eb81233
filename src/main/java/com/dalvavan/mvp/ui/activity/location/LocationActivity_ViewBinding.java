/*
 * Fills LocationActivity's four view fields from a source view and attaches debounced click
 * listeners to ll_location_city, iv_exit and tv_all that call the activity's onClick, matching the
 * ids it switches on there. The one-argument constructor uses the window's decor view as the
 * source. unbind nulls the fields and detaches the three listeners, and it throws if it is called
 * a second time.
 */
package com.dalvavan.mvp.ui.activity.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the binding as already cleared.
   */
  private LocationActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners; iv_exit and
   * tv_all have no field in the activity.
   */
  private View view7f090204;

  private View view7f090318;

  private View view7f09055d;

  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    target.mLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'mLocationCity'", TextView.class);
    target.mRyLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'mRyLeft'", RecyclerView.class);
    target.mRyRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'mRyRight'", RecyclerView.class);
    // The located-city row is both a field, whose visibility updateLocationCity toggles, and a
    // click target, so it is looked up once and cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_location_city, "field 'mLocationCityContainer' and method 'onClick'");
    target.mLocationCityContainer = Utils.castView(view, R.id.ll_location_city, "field 'mLocationCityContainer'", LinearLayout.class);
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as click targets; a missing view makes the lookup throw with the quoted method
    // name in the message.
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onClick'");
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    view7f09055d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure in the steps below still leaves the binding marked as unbound.
    this.target = null;

    target.mLocationCity = null;
    target.mRyLeft = null;
    target.mRyRight = null;
    target.mLocationCityContainer = null;

    // Removing the listeners drops their captured reference to the activity, and later clicks on
    // these views do nothing.
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f09055d.setOnClickListener(null);
    view7f09055d = null;
  }
}
