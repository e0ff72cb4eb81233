/*
 * ButterKnife binding that finds iv_img in the source view and assigns it to CarouselImg.mImg,
 * failing if the view is missing or of another type. unbind clears the field, and a second unbind
 * throws IllegalStateException.
 */
package com.dalvavan.customerView.carousel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;

public class CarouselImg_ViewBinding implements Unbinder {
  private CarouselImg target;

  public CarouselImg_ViewBinding(CarouselImg target) {
    this(target, target);
  }

  public CarouselImg_ViewBinding(CarouselImg target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    CarouselImg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
  }
}
