/*
 * Wires TrainActivity to its layout. It fills six view fields with required lookups in the source
 * view and attaches a debouncing click listener to the back view that forwards to onClick. unbind
 * clears these fields and the listener, and it may run only once.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.CommonSearchBar;
import com.dalvavan.customerView.TrainTabBar;

public class TrainActivity_ViewBinding implements Unbinder {
  private TrainActivity target;

  private View mBackView;


  /**
   * When no root is given, lookups search the activity window's decor view.
   */
  public TrainActivity_ViewBinding(TrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainActivity_ViewBinding(final TrainActivity target, View source) {
    this.target = target;

    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mTopSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mTopSeparate'");
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'mSearchBar'", CommonSearchBar.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.trainBar, "field 'mTabBar'", TrainTabBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRightContainer = Utils.findRequiredViewAsType(source, R.id.ll_right_container, "field 'mRightContainer'", LinearLayout.class);

    View view;
    // The back view has no field. It is kept here only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView){
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TrainActivity target = this.target;
    // The first unbind sets target to null, so a repeat call throws instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mTopSeparate = null;
    target.mSearchBar = null;
    target.mTabBar = null;
    target.mViewPager = null;
    target.mRightContainer = null;

    // Removing the listener drops its reference to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
