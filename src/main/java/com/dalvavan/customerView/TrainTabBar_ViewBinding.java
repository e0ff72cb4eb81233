/*
 * Connects a TrainTabBar to the views in its layout. It looks up the slide bar and the three tab
 * texts, stores them in the tab bar's fields, and routes clicks on each tab to TrainTabBar.onClick
 * through DebouncingOnClickListener. unbind reverses this once, clearing the fields and the click
 * listeners.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class TrainTabBar_ViewBinding implements Unbinder {
  private TrainTabBar target;

  /**
   * The clickable tab views are kept here so that unbind can remove their listeners.
   */
  private View view2131297611;

  private View view2131297612;

  private View view2131297613;

  public TrainTabBar_ViewBinding(TrainTabBar target) {
    // With one argument, the tab bar itself is the root searched for views.
    this(target, target);
  }

  public TrainTabBar_ViewBinding(final TrainTabBar target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the view is missing, and the text names the field in that
    // error.
    target.mSliderBar = Utils.findRequiredView(source, R.id.v_slide_bar, "field 'mSliderBar'");
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv1' and method 'onClick'");
    // castView checks that the found view is a TextView before it is stored.
    target.mTv1 = Utils.castView(view, R.id.tv_1, "field 'mTv1'", TextView.class);
    view2131297611 = view;
    // Debounced clicks go to the shared onClick, which tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'mTv2' and method 'onClick'");
    target.mTv2 = Utils.castView(view, R.id.tv_2, "field 'mTv2'", TextView.class);
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'mTv3' and method 'onClick'");
    target.mTv3 = Utils.castView(view, R.id.tv_3, "field 'mTv3'", TextView.class);
    view2131297613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainTabBar target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSliderBar = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;

    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
  }
}
