/*
 * Binds UnRegisterSecondActivity to its layout and routes four clickable views, agree, disagree,
 * the check row and back, to the activity's single onClick. The title and check image are only
 * assigned to fields, while the agree button is both assigned and clickable. Each clickable view
 * is kept so unbind can detach its listener; unbind also nulls the three activity fields and
 * refuses a second call.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class UnRegisterSecondActivity_ViewBinding implements Unbinder {
  private UnRegisterSecondActivity target;

  private View agreeView;
  private View backView;
  private View llCheckView;
  private View unAgreeView;

  public UnRegisterSecondActivity_ViewBinding(UnRegisterSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnRegisterSecondActivity_ViewBinding(final UnRegisterSecondActivity target, View source) {
    this.target = target;

    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    // mCheck must be an ImageView; a view of another type under iv_check makes this call throw.
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mCheck'", ImageView.class);
    View view;
    // Field and handler share this lookup, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mAgree' and method 'onClick'");
    target.mAgree = Utils.castView(view, R.id.tv_agree, "field 'mAgree'", TextView.class);
    agreeView = view;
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
    // Clicks are taken from the ll_check container, not from the mCheck image bound above.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onClick'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unagree, "method 'onClick'");
    unAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnRegisterSecondActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mCheck = null;
    target.mAgree = null;

    // Listeners are cleared before their fields are nulled, so the views stop referring to the
    // activity.
    agreeView.setOnClickListener(null);
    agreeView = null;
    backView.setOnClickListener(null);
    backView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    unAgreeView.setOnClickListener(null);
    unAgreeView = null;
  }
}
