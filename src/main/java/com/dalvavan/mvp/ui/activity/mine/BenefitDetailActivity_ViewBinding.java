/*
 * Connects BenefitDetailActivity's annotated fields and its click handler to the views of its
 * layout, and later removes those links. The constructor looks up each required view by id and
 * assigns it to the matching field, failing at once if a view is missing or of the wrong type. The
 * back and search views get listeners that forward to target.onClick. unbind reverses all of this
 * and may run only once per binding.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class BenefitDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private BenefitDetailActivity target;

  /**
   * Holds the view found by R.id.back so unbind can remove its listener.
   */
  private View view7f0a007a;

  private View view7f0a07cb;

  public BenefitDetailActivity_ViewBinding(BenefitDetailActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BenefitDetailActivity_ViewBinding(final BenefitDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mNoContainer = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'mNoContainer'", LinearLayout.class);
    // Looked up without a type check, because the field is declared as a plain View.
    target.mSpNo = Utils.findRequiredView(source, R.id.v_sp_no, "field 'mSpNo'");
    target.mAuthType = Utils.findRequiredViewAsType(source, R.id.tv_auth_type, "field 'mAuthType'", TextView.class);
    target.mAuthAmount = Utils.findRequiredViewAsType(source, R.id.tv_auth_amount, "field 'mAuthAmount'", TextView.class);
    target.mPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mPayStatus'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mProjectName'", TextView.class);
    target.mProjectNo = Utils.findRequiredViewAsType(source, R.id.tv_project_no, "field 'mProjectNo'", TextView.class);
    target.mSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'mSite'", TextView.class);
    target.mSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'mSubjectName'", TextView.class);
    target.mSubjectStatus = Utils.findRequiredViewAsType(source, R.id.tv_subject_status, "field 'mSubjectStatus'", TextView.class);
    target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mUpdateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a007a = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view7f0a07cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BenefitDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mTvNo = null;
    target.mNoContainer = null;
    target.mSpNo = null;
    target.mAuthType = null;
    target.mAuthAmount = null;
    target.mPayStatus = null;
    target.mProjectName = null;
    target.mProjectNo = null;
    target.mSite = null;
    target.mSubjectName = null;
    target.mSubjectStatus = null;
    target.mUpdateTime = null;

    // Listeners are detached so the views no longer reach the activity through the anonymous
    // listener objects.
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
    view7f0a07cb.setOnClickListener(null);
    view7f0a07cb = null;
  }
}
