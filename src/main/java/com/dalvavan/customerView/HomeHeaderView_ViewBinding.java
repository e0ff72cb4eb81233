/*
 * Assigns the four child views of a HomeHeaderView, found by id under a source view, to its
 * fields, and clears them again on unbind. A missing id or a view of the wrong class makes the
 * required-view lookup throw during construction.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.carousel.Carousel;
import com.dalvavan.customerView.recruit.RecruitView;

public class HomeHeaderView_ViewBinding implements Unbinder {
  private HomeHeaderView target;

  public HomeHeaderView_ViewBinding(HomeHeaderView target) {
    // The header view serves as its own source root.
    this(target, target);
  }

  public HomeHeaderView_ViewBinding(HomeHeaderView target, View source) {
    this.target = target;

    target.mCarousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'mCarousel'", Carousel.class);
    target.mHotBar = Utils.findRequiredViewAsType(source, R.id.hotBar, "field 'mHotBar'", HotBar.class);
    target.mAppContainer = Utils.findRequiredViewAsType(source, R.id.ll_app_container, "field 'mAppContainer'", LinearLayout.class);
    target.mRecruitView = Utils.findRequiredViewAsType(source, R.id.recruit, "field 'mRecruitView'", RecruitView.class);
  }

  @Override
  public void unbind() {
    HomeHeaderView target = this.target;
    // Unbinding is one-shot: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarousel = null;
    target.mHotBar = null;
    target.mAppContainer = null;
    target.mRecruitView = null;
  }
}
