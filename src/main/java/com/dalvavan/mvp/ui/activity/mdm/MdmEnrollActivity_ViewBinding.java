/*
 * Binds MdmEnrollActivity's annotated views and its back-button click handler. The constructor
 * looks up each view in source, requiring it to exist, and wires the back view to target.onClick
 * through a debouncing listener. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.dalvavan.mvp.ui.activity.mdm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class MdmEnrollActivity_ViewBinding implements Unbinder {
  private MdmEnrollActivity target;

  private View backView;

  public MdmEnrollActivity_ViewBinding(MdmEnrollActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MdmEnrollActivity_ViewBinding(final MdmEnrollActivity target, View source) {
    this.target = target;

    View view;
    target.mMdmContainer = Utils.findRequiredViewAsType(source, R.id.ll_mdm_container, "field 'mMdmContainer'", LinearLayout.class);
    target.mAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mAction'", TextView.class);
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MdmEnrollActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMdmContainer = null;
    target.mAction = null;
    target.mMidText = null;
    target.mSeparate = null;

    // Removing the listener drops the back view's reference to the activity through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
