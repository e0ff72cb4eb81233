/*
 * Wires a LoginView to its layout. The constructor fills the four view fields and sends clicks on
 * ll_container to LoginView.onClick through a debouncing listener, and unbind undoes both. The
 * one-argument constructor searches the view itself for the ids, and unbind may be called only
 * once.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;

public class LoginView_ViewBinding implements Unbinder {
  private LoginView target;

  /**
   * Held so unbind can remove the click listener set on it.
   */
  private View llContainerView;

  public LoginView_ViewBinding(LoginView target) {
    this(target, target);
  }

  public LoginView_ViewBinding(final LoginView target, View source) {
    this.target = target;

    View view;
    // The quoted text names the member in the error raised when the id is missing from source.
    target.mPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mPlaceHolder'", SimpleDraweeView.class);
    target.mHintName = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mHintName'", TextView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mLogin'", TextView.class);
    target.mWrapper = Utils.findRequiredViewAsType(source, R.id.ll_wrapper, "field 'mWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
    this.llContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginView target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceHolder = null;
    target.mHintName = null;
    target.mLogin = null;
    target.mWrapper = null;

    llContainerView.setOnClickListener(null);
    llContainerView = null;
  }
}
