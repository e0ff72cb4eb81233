/*
 * Binds the platform fragment's three layout views to its fields and sends clicks on tv_to_apply
 * to its onClick through a debouncing listener. unbind clears those fields and removes the
 * listener, and it throws if called a second time.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.topZmTabBar.TopTabBarContainer;

public class ZmPlatFormFragment_ViewBinding implements Unbinder {
  private ZmPlatFormFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment has no field for this view.
   */
  private View tvToApplyView;

  public ZmPlatFormFragment_ViewBinding(final ZmPlatFormFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopTabBarContainer.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'mContentContainer'", LinearLayout.class);
    target.mPlaceHolder = Utils.findRequiredViewAsType(source, R.id.ll_apply_pioneer, "field 'mPlaceHolder'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_apply, "method 'onClick'");
    tvToApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmPlatFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mTopBar = null;
    target.mContentContainer = null;
    target.mPlaceHolder = null;

    tvToApplyView.setOnClickListener(null);
    tvToApplyView = null;
  }
}
