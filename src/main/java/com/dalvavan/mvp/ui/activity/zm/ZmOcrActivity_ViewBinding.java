/*
 * Wires the OCR result screen to ZmOcrActivity by assigning its toolbar, title, separator, time,
 * tag and container views to the activity's fields. Clicks on the back button and the copy row
 * both go to the same onClick, so that method must tell them apart by view id. The binder keeps
 * each clicked view so unbind can detach its listener after clearing the fields. A second unbind
 * throws.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmOcrActivity_ViewBinding implements Unbinder {
  private ZmOcrActivity target;

  private View backView;

  private View llCopyView;

  public ZmOcrActivity_ViewBinding(ZmOcrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZmOcrActivity_ViewBinding(final ZmOcrActivity target, View source) {
    this.target = target;

    View view;
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // Bound as a plain View, so no type check is made and any view type at this id is accepted.
    target.mTopSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mTopSeparate'");
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTag'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    // One lookup serves both the mBack field and the click listener. castView fails with an error
    // naming mBack if the view at this id is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_copy has no field on the activity, only a click route, so llCopyView is the only
    // reference to it and exists just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onClick'");
    llCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmOcrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind hits the null check above and
    // fails instead of clearing twice.
    this.target = null;

    target.mBack = null;
    target.mMidText = null;
    target.mToolBar = null;
    target.mTopSeparate = null;
    target.mTime = null;
    target.mTag = null;
    target.mContainer = null;

    backView.setOnClickListener(null);
    backView = null;

    llCopyView.setOnClickListener(null);
    llCopyView = null;
  }
}
