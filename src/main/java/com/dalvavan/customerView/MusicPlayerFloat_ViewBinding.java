/*
 * Binds a MusicPlayerFloat to its layout. The constructor assigns the container, play icon and
 * loading indicator fields, and attaches debouncing click listeners on ll_dismiss and ll_play.
 * Both listeners call the view's onClick, which tells them apart by id. unbind clears the fields
 * and removes both listeners, and it works only once.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MusicPlayerFloat_ViewBinding implements Unbinder {
  private MusicPlayerFloat target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View llDismissView;

  private View llPlayView;

  public MusicPlayerFloat_ViewBinding(MusicPlayerFloat target) {
    this(target, target);
  }

  public MusicPlayerFloat_ViewBinding(final MusicPlayerFloat target, View source) {
    this.target = target;

    // This local is reused for each click target in turn; the fields keep a reference to each one.
    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mPlay'", SimpleDraweeView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'mProgress'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.ll_dismiss, "method 'onClick'");
    this.llDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onClick'");
    this.llPlayView = view;
    // Uses the same handler as ll_dismiss; MusicPlayerFloat.onClick switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicPlayerFloat target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mPlay = null;
    target.mProgress = null;

    llDismissView.setOnClickListener(null);
    llDismissView = null;
    llPlayView.setOnClickListener(null);
    llPlayView = null;
  }
}
