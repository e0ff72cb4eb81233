/*
 * Connects SettingActivity's @BindView fields and its @OnClick method to views found under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * that root. Five fields are assigned and seven views get a listener that forwards to
 * target.onClick. Each clicked view is also kept in its own field so that unbind can remove its
 * listener later. The ids used here have to match the ones declared in SettingActivity.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already cleared.
   */
  private SettingActivity target;

  private View view7f0802ca;

  private View view7f08034b;

  private View view7f080104;

  private View view7f0802cb;

  private View view7f0800af;

  private View view7f0802c8;

  private View view7f0802c1;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view only holds the layout after the activity's content view is set, so building
    // the binding earlier would fail the required lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent under source, using the quoted description to
    // name the field or method in the message.
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mLogout' and method 'onClick'");
    // castView checks that the found view is a TextView and fails with a similar message if it is
    // not.
    target.mLogout = Utils.castView(view, R.id.tv_logout, "field 'mLogout'", TextView.class);
    view7f0802ca = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handled, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_info, "field 'mAccountInfo' and method 'onClick'");
    target.mAccountInfo = Utils.castView(view, R.id.ll_account_info, "field 'mAccountInfo'", LinearLayout.class);
    view7f08034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets a field but no listener, so there is no click reference to clear for it.
    target.mSeparateAccount = Utils.findRequiredView(source, R.id.v_sep_account, "field 'mSeparateAccount'");
    view = Utils.findRequiredView(source, R.id.ll_my_info, "field 'mMyInfo' and method 'onClick'");
    target.mMyInfo = Utils.castView(view, R.id.ll_my_info, "field 'mMyInfo'", LinearLayout.class);
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field on the target; only its listener and the view reference are kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onClick'");
    view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    view7f0802c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_permission, "method 'onClick'");
    view7f0802c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding views after unbinding.
    target.mMidText = null;
    target.mLogout = null;
    target.mAccountInfo = null;
    target.mSeparateAccount = null;
    target.mMyInfo = null;

    // Removing each listener drops the reference from the view back to the activity held by the
    // anonymous listener.
    view7f0802ca.setOnClickListener(null);
    view7f0802ca = null;
    view7f08034b.setOnClickListener(null);
    view7f08034b = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
    view7f0802c8.setOnClickListener(null);
    view7f0802c8 = null;
    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;
  }
}
