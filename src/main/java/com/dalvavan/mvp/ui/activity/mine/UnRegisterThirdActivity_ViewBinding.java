/*
 * Binds UnRegisterThirdActivity to its layout. It assigns the title, mobile, verification button,
 * code input and confirm button to the activity's fields, and forwards clicks on the verification,
 * confirm and back views to onClick. The three clickable views are kept so unbind can detach their
 * listeners after nulling the five fields; a second unbind throws.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class UnRegisterThirdActivity_ViewBinding implements Unbinder {
  private UnRegisterThirdActivity target;

  private View verificationView;
  private View confirmView;
  private View backView;

  /**
   * Searches the window's decor view, so the layout must be set before this runs.
   */
  public UnRegisterThirdActivity_ViewBinding(UnRegisterThirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnRegisterThirdActivity_ViewBinding(final UnRegisterThirdActivity target, View source) {
    this.target = target;

    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobile'", TextView.class);
    View view;
    // A missing view or one that is not a TextView throws here, and the quoted text names both the
    // field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_verificaion, "field 'mTvVerification' and method 'onClick'");
    target.mTvVerification = Utils.castView(view, R.id.tv_verificaion, "field 'mTvVerification'", TextView.class);
    verificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code input is only a field and gets no click handler.
    target.mEtVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'mEtVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mConfirm'", TextView.class);
    confirmView = view;
    // Like the other listeners, this one drops a second tap that comes before the shared debounce
    // flag resets, which limits duplicate cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnRegisterThirdActivity target = this.target;
    // Nulling target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mMobile = null;
    target.mTvVerification = null;
    target.mEtVerification = null;
    target.mConfirm = null;

    // Removing the listeners frees the activity they captured.
    verificationView.setOnClickListener(null);
    verificationView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
