/*
 * Binds QaLinkView's annotated fields to views found under a source view and routes taps on the
 * delete icon to QaLinkView.onClick. unbind reverses both so the target can be released.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;

public class QaLinkView_ViewBinding implements Unbinder {
  private QaLinkView target;

  private View ivDeleteView;

  public QaLinkView_ViewBinding(QaLinkView target) {
    // Uses the view itself as the search root, matching ButterKnife.bind(this) after inflating
    // into it.
    this(target, target);
  }

  public QaLinkView_ViewBinding(final QaLinkView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mContainer'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", SimpleDraweeView.class);
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mAppIcon'", ImageView.class);
    target.mPlaceHolder = Utils.findRequiredViewAsType(source, R.id.ll_place_holder, "field 'mPlaceHolder'", LinearLayout.class);
    target.mImgPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_place_holder, "field 'mImgPlaceHolder'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    // Kept so unbind can detach the listener after the target's field is cleared.
    ivDeleteView = view;
    // The debouncing listener ignores clicks fired right after one is handled, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QaLinkView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mName = null;
    target.mCover = null;
    target.mAppIcon = null;
    target.mPlaceHolder = null;
    target.mImgPlaceHolder = null;
    target.mDelete = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
