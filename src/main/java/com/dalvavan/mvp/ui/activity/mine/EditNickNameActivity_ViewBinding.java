/*
 * Binds EditNickNameActivity's title, confirm text, confirm container and nickname field to the
 * layout. Clicks on the confirm text and on the back view are routed to target.onClick. unbind
 * clears these fields and listeners, and throws if called a second time.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  private View view7f0a0775;

  private View view7f0a007a;

  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    // The confirm view is both a field and a click source, so it is found once, cast to TextView
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_inner_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.tv_inner_right, "field 'mRight'", TextView.class);
    view7f0a0775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRightContainer = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRightContainer'", RelativeLayout.class);
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNickNameActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mRight = null;
    target.mRightContainer = null;
    target.mEtNickName = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbinding.
    view7f0a0775.setOnClickListener(null);
    view7f0a0775 = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
  }
}
