/*
 * ButterKnife binding that finds carouselView in the source view and assigns it to
 * Carousel.mCarouselView, failing if the view is missing or not a Banner. unbind clears the field,
 * and a second unbind throws IllegalStateException.
 */
package com.dalvavan.customerView.carousel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.youth.banner.Banner;

public class Carousel_ViewBinding implements Unbinder {
  private Carousel target;

  public Carousel_ViewBinding(Carousel target) {
    this(target, target);
  }

  public Carousel_ViewBinding(Carousel target, View source) {
    this.target = target;

    target.mCarouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'mCarouselView'", Banner.class);
  }

  @Override
  public void unbind() {
    Carousel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarouselView = null;
  }
}
