/*
 * ButterKnife binding for ZmQaView: the carouselView Banner fills mCarouselView, and tv_sub_title
 * is bound only for clicks, sent to target.onClick. unbind nulls the field, detaches the listener
 * and may run once.
 */
package com.dalvavan.customerView.zm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.youth.banner.Banner;

public class ZmQaView_ViewBinding implements Unbinder {
  private ZmQaView target;

  private View tvSubTitleView;

  public ZmQaView_ViewBinding(ZmQaView target) {
    this(target, target);
  }

  public ZmQaView_ViewBinding(final ZmQaView target, View source) {
    this.target = target;

    // The view with id carouselView must be a com.youth.banner Banner, or this throws
    // IllegalStateException.
    target.mCarouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'mCarouselView'", Banner.class);
    View view;
    // tv_sub_title has no field in the target. This binding holds the only reference, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sub_title, "method 'onClick'");
    tvSubTitleView = view;
    // The debouncing listener drops a second click until its posted re-enable runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmQaView target = this.target;
    // A repeated unbind throws here, before it reaches the already-null listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarouselView = null;

    tvSubTitleView.setOnClickListener(null);
    tvSubTitleView = null;
  }
}
