/*
 * Binds the activity's annotated views and click handlers, using ButterKnife's generated-binder
 * pattern. The constructor looks up each id in the source view, stores it in the activity's field,
 * and attaches debouncing listeners that forward the seven clickable ids to target.onClick. Those
 * clickable views are kept in fields so unbind can detach their listeners. unbind then nulls every
 * bound field and refuses a second call.
 */
package com.dalvavan.mvp.ui.activity.approve;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ApproveHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binder as already cleared.
   */
  private ApproveHomeActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View approveView;

  private View trainView;

  private View visitView;

  private View taskView;

  private View starContainerView;

  private View zmView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public ApproveHomeActivity_ViewBinding(ApproveHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApproveHomeActivity_ViewBinding(final ApproveHomeActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail at bind time when an id is missing or has the wrong type; the
    // string names the field for the error message.
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mApproveContent = Utils.findRequiredViewAsType(source, R.id.tv_content_approve, "field 'mApproveContent'", TextView.class);
    target.mApproveTime = Utils.findRequiredViewAsType(source, R.id.tv_approve_time, "field 'mApproveTime'", TextView.class);
    target.mTrainContent = Utils.findRequiredViewAsType(source, R.id.tv_content_train, "field 'mTrainContent'", TextView.class);
    target.mTrainTime = Utils.findRequiredViewAsType(source, R.id.tv_train_time, "field 'mTrainTime'", TextView.class);
    target.mVisitContent = Utils.findRequiredViewAsType(source, R.id.tv_content_visit, "field 'mVisitContent'", TextView.class);
    target.mVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'mVisitTime'", TextView.class);
    target.mTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_content_task, "field 'mTaskContent'", TextView.class);
    target.mTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'mTaskTime'", TextView.class);
    target.mZmContent = Utils.findRequiredViewAsType(source, R.id.tv_content_zm, "field 'mZmContent'", TextView.class);
    target.mZmTime = Utils.findRequiredViewAsType(source, R.id.tv_zm_time, "field 'mZmTime'", TextView.class);
    // ll_star is both a field and a click target, so it is found once, cast to LinearLayout, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_star, "field 'mStarContainer' and method 'onClick'");
    target.mStarContainer = Utils.castView(view, R.id.ll_star, "field 'mStarContainer'", LinearLayout.class);
    starContainerView = view;
    // ButterKnife's debouncer drops a click that arrives while another debounced click in the same
    // frame is still pending, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'mStarTime'", TextView.class);
    target.mStarRed = Utils.findRequiredViewAsType(source, R.id.tv_star_red, "field 'mStarRed'", TextView.class);
    target.mStarContent = Utils.findRequiredViewAsType(source, R.id.tv_content_star, "field 'mStarContent'", TextView.class);
    target.mTrainRed = Utils.findRequiredViewAsType(source, R.id.tv_train_red, "field 'mTrainRed'", TextView.class);
    target.mApproveRed = Utils.findRequiredViewAsType(source, R.id.tv_approve_red, "field 'mApproveRed'", TextView.class);
    target.mVisitRed = Utils.findRequiredViewAsType(source, R.id.tv_visit_red, "field 'mVisitRed'", TextView.class);
    target.mTaskRed = Utils.findRequiredViewAsType(source, R.id.tv_task_red, "field 'mTaskRed'", TextView.class);
    target.mZmRed = Utils.findRequiredViewAsType(source, R.id.tv_zm_red, "field 'mZmRed'", TextView.class);
    // back has only a method binding, so no cast or field assignment is needed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_approve, "method 'onClick'");
    approveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_train, "method 'onClick'");
    trainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visit, "method 'onClick'");
    visitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onClick'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "method 'onClick'");
    zmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all references so the activity's views can be released; call it once, after which the
   * activity's view fields are null.
   */
  @Override
  public void unbind() {
    ApproveHomeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mApproveContent = null;
    target.mApproveTime = null;
    target.mTrainContent = null;
    target.mTrainTime = null;
    target.mVisitContent = null;
    target.mVisitTime = null;
    target.mTaskContent = null;
    target.mTaskTime = null;
    target.mZmContent = null;
    target.mZmTime = null;
    target.mStarContainer = null;
    target.mStarTime = null;
    target.mStarRed = null;
    target.mStarContent = null;
    target.mTrainRed = null;
    target.mApproveRed = null;
    target.mVisitRed = null;
    target.mTaskRed = null;
    target.mZmRed = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity alive.
    starContainerView.setOnClickListener(null);
    starContainerView = null;
    backView.setOnClickListener(null);
    backView = null;
    approveView.setOnClickListener(null);
    approveView = null;
    trainView.setOnClickListener(null);
    trainView = null;
    visitView.setOnClickListener(null);
    visitView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    zmView.setOnClickListener(null);
    zmView = null;
  }
}
