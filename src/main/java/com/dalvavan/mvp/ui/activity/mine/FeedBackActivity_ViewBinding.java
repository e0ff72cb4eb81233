/*
 * Binds FeedBackActivity's title, the two type buttons and the three input fields to the layout.
 * Clicks on the two type buttons, the back view and the submit view are sent to target.onClick.
 * Each lookup fails at once if its view is missing or has the wrong type. unbind nulls every
 * field, detaches all four listeners and throws if called again.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f0a007a;

  private View view7f0a07b9;

  private View view7f0a07ba;

  private View view7f0a07a2;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    // Each type button is found once and used both as a field and as a click source. The error
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_type_feedback, "field 'mTypeFeedBack' and method 'onClick'");
    target.mTypeFeedBack = Utils.castView(view, R.id.tv_type_feedback, "field 'mTypeFeedBack'", TextView.class);
    view7f0a07b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_safe_problem, "field 'mTypeSafeProblem' and method 'onClick'");
    target.mTypeSafeProblem = Utils.castView(view, R.id.tv_type_safe_problem, "field 'mTypeSafeProblem'", TextView.class);
    view7f0a07ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_contact_user, "field 'mEtUser'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtPhone'", EditText.class);
    // The back and submit views are only click sources, so they are kept only for unbind and never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f0a07a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A cleared target marks a binding already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mTypeFeedBack = null;
    target.mTypeSafeProblem = null;
    target.mEtContent = null;
    target.mEtUser = null;
    target.mEtPhone = null;

    // Every listener set in the constructor is removed, so no bound view still points to the
    // activity.
    view7f0a07b9.setOnClickListener(null);
    view7f0a07b9 = null;
    view7f0a07ba.setOnClickListener(null);
    view7f0a07ba = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
    view7f0a07a2.setOnClickListener(null);
    view7f0a07a2 = null;
  }
}
