/*
 * Wires ThirdBindActivity to its layout. Each annotated field is filled by a required lookup in
 * the source view. The verification, back and confirm views get debouncing click listeners that
 * all forward to the activity's onClick. Those view references are kept so that unbind can remove
 * the listeners and null every field.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ThirdBindActivity_ViewBinding implements Unbinder {
  private ThirdBindActivity target;

  private View mVerificationView;
  private View mBackView;
  private View mConfirmView;


  /**
   * When no root is given, lookups search the activity window's decor view.
   */
  public ThirdBindActivity_ViewBinding(ThirdBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdBindActivity_ViewBinding(final ThirdBindActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
    View view;
    // The verification view is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_verificaion, "field 'mTvVerification' and method 'onClick'");
    target.mTvVerification = Utils.castView(view, R.id.tv_verificaion, "field 'mTvVerification'", TextView.class);
    mVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView){
        target.onClick(clickedView);
      }
    });
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'mEtVerification'", EditText.class);

    // The back and confirm views have no field. They are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView){
        target.onClick(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView){
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdBindActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSeparate = null;
    target.mTvVerification = null;
    target.mEtMobile = null;
    target.mEtVerification = null;

    // The listeners are removed because each one holds the activity through target.
    mVerificationView.setOnClickListener(null);
    mVerificationView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
