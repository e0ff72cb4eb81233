/*
 * Binds ZmPatientDetailActivity's title TextView and separator View by id. Clicks on the back
 * button go to the activity's onClick through a debouncing listener. The one-argument constructor
 * searches the window's decor view.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmPatientDetailActivity_ViewBinding implements Unbinder {
  private ZmPatientDetailActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view7f090087;

  public ZmPatientDetailActivity_ViewBinding(ZmPatientDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZmPatientDetailActivity_ViewBinding(final ZmPatientDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmPatientDetailActivity target = this.target;
    if (target == null) {
      // A second unbind throws because target was cleared by the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mMidText = null;
    target.mSeparate = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
