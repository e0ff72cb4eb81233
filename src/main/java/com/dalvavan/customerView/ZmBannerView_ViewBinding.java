/*
 * Does the view lookups and click wiring for a ZmBannerView. The constructor finds each required
 * view by id in source, casts it and stores it in the target's fields, then attaches debouncing
 * click listeners to the two filter containers, which call target.onClick. The two clickable views
 * are kept in fields so that unbind can detach their listeners. unbind clears every field it set
 * and can run only once.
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
import com.dalvavan.customerView.carousel.Carousel;

public class ZmBannerView_ViewBinding implements Unbinder {
  private ZmBannerView target;

  private View view7f0902e8;

  private View view7f0902c9;

  public ZmBannerView_ViewBinding(ZmBannerView target) {
    // With one argument, the banner is both the target and the root searched for views.
    this(target, target);
  }

  public ZmBannerView_ViewBinding(final ZmBannerView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or the view has a different type, so
    // layout_zm_banner must contain every id used here.
    target.mCarousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'mCarousel'", Carousel.class);
    target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTotalNumber'", TextView.class);
    target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mFilterNumber = Utils.findRequiredViewAsType(source, R.id.tv_filter_number, "field 'mFilterNumber'", TextView.class);
    target.mIvDisease = Utils.findRequiredViewAsType(source, R.id.iv_disease, "field 'mIvDisease'", ImageView.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    target.mDiseaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_disease_number, "field 'mDiseaseNumber'", TextView.class);
    target.mPlaceHolder = Utils.findRequiredViewAsType(source, R.id.ll_place_holder, "field 'mPlaceHolder'", LinearLayout.class);
    target.mFilterBarFloat = Utils.findRequiredViewAsType(source, R.id.ll_filter_bar_float, "field 'mFilterBarFloat'", LinearLayout.class);
    target.mFilterBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_home_bar_container, "field 'mFilterBarContainer'", LinearLayout.class);
    // Both containers route to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_filter_container, "method 'onClick'");
    view7f0902e8 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // so a quick double tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_disease_container, "method 'onClick'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmBannerView target = this.target;
    // Guards against a second unbind; because target is set to null right after, any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarousel = null;
    target.mTotalNumber = null;
    target.mIvFilter = null;
    target.mTvFilter = null;
    target.mFilterNumber = null;
    target.mIvDisease = null;
    target.mTvDisease = null;
    target.mDiseaseNumber = null;
    target.mPlaceHolder = null;
    target.mFilterBarFloat = null;
    target.mFilterBarContainer = null;

    // Removing the listeners drops the anonymous classes' reference to the banner.
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
  }
}
