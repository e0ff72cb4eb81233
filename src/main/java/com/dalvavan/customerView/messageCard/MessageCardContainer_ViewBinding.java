/*
 * Binds the views and click handling of a MessageCardContainer card with six message rows
 * (approve, task, zm, train, visit, star), an empty-state container and two "more" controls. The
 * two-argument constructor looks up every view in the source, writes it into the target's fields
 * and attaches click listeners. Every click listener forwards to the single target.onClick, which
 * has to tell the views apart by id. unbind reverses this: it nulls each field, detaches each
 * listener and can run only once per binding.
 */
package com.dalvavan.customerView.messageCard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps the returned instance and calls unbind
 * when the card's views go away.
 */
public class MessageCardContainer_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MessageCardContainer target;

  /**
   * Each view* field keeps a clicked view only so unbind can remove its listener; the rows also
   * sit in target fields, but unbind clears those first.
   */
  private View viewLlApprove;

  private View viewIvMore;

  private View viewLlTask;

  private View viewLlTrain;

  private View viewLlVisit;

  private View viewTvMore;

  private View viewLlZm;

  private View viewLlStar;

  /**
   * Binds against the card itself, for a container that has already inflated its own layout into
   * itself.
   */
  public MessageCardContainer_ViewBinding(MessageCardContainer target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous listeners below capture it. source is where the ids are
   * looked up, which can be a view other than the target.
   */
  public MessageCardContainer_ViewBinding(final MessageCardContainer target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another type, so a layout change shows up here and not as a later
    // NullPointerException.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // ll_approve is both a field and a click target. It is looked up again below for the listener,
    // and both lookups return the same view.
    target.mApproveContainer = Utils.findRequiredViewAsType(source, R.id.ll_approve, "field 'mApproveContainer'", LinearLayout.class);
    target.mApproveContent = Utils.findRequiredViewAsType(source, R.id.tv_content_approve, "field 'mApproveContent'", TextView.class);
    target.mApproveTime = Utils.findRequiredViewAsType(source, R.id.tv_approve_time, "field 'mApproveTime'", TextView.class);
    target.mApproveRed = Utils.findRequiredViewAsType(source, R.id.tv_approve_red, "field 'mApproveRed'", TextView.class);
    target.mTaskContainer = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'mTaskContainer'", LinearLayout.class);
    target.mTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_content_task, "field 'mTaskContent'", TextView.class);
    target.mTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'mTaskTime'", TextView.class);
    target.mTaskRed = Utils.findRequiredViewAsType(source, R.id.tv_task_red, "field 'mTaskRed'", TextView.class);
    target.mZmContainer = Utils.findRequiredViewAsType(source, R.id.ll_zm, "field 'mZmContainer'", LinearLayout.class);
    target.mZmContent = Utils.findRequiredViewAsType(source, R.id.tv_content_zm, "field 'mZmContent'", TextView.class);
    target.mZmTime = Utils.findRequiredViewAsType(source, R.id.tv_zm_time, "field 'mZmTime'", TextView.class);
    target.mZmRed = Utils.findRequiredViewAsType(source, R.id.tv_zm_red, "field 'mZmRed'", TextView.class);
    target.mTrainContainer = Utils.findRequiredViewAsType(source, R.id.ll_train, "field 'mTrainContainer'", LinearLayout.class);
    target.mTrainContent = Utils.findRequiredViewAsType(source, R.id.tv_content_train, "field 'mTrainContent'", TextView.class);
    target.mTrainTime = Utils.findRequiredViewAsType(source, R.id.tv_train_time, "field 'mTrainTime'", TextView.class);
    target.mTrainRed = Utils.findRequiredViewAsType(source, R.id.tv_train_red, "field 'mTrainRed'", TextView.class);
    target.mVisitContainer = Utils.findRequiredViewAsType(source, R.id.ll_visit, "field 'mVisitContainer'", LinearLayout.class);
    target.mVisitContent = Utils.findRequiredViewAsType(source, R.id.tv_content_visit, "field 'mVisitContent'", TextView.class);
    target.mVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'mVisitTime'", TextView.class);
    target.mVisitRed = Utils.findRequiredViewAsType(source, R.id.tv_visit_red, "field 'mVisitRed'", TextView.class);
    target.mStarContainer = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'mStarContainer'", LinearLayout.class);
    target.mStarContent = Utils.findRequiredViewAsType(source, R.id.tv_content_star, "field 'mStarContent'", TextView.class);
    target.mStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'mStarTime'", TextView.class);
    target.mStarRed = Utils.findRequiredViewAsType(source, R.id.tv_star_red, "field 'mStarRed'", TextView.class);
    // The empty container is bound but gets no listener.
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.ll_empty_container, "field 'mEmptyContainer'", LinearLayout.class);
    // The description passed here ("method 'onClick'") is only used in the exception message if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_approve, "method 'onClick'");
    viewLlApprove = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any of these views is dropped until the re-enable posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_more is only clickable. No field in the target holds it, so this binding is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onClick'");
    viewLlTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_train, "method 'onClick'");
    viewLlTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visit, "method 'onClick'");
    viewLlVisit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_more, like iv_more, is bound only for clicks and calls the same onClick. The target can
    // handle both ids alike or treat them separately.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The zm and star rows are wired last. Listener order does not matter, because every listener
    // calls the same method.
    view = Utils.findRequiredView(source, R.id.ll_zm, "method 'onClick'");
    viewLlZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star, "method 'onClick'");
    viewLlStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCardContainer target = this.target;
    // A second unbind fails fast, because the view fields would already be null and the
    // setOnClickListener calls below would throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that, even if a later line throws, the binding counts as spent.
    this.target = null;

    // Nulling the target's fields stops the card from holding views after unbind. Any code in
    // MessageCardContainer that uses them afterwards gets a NullPointerException.
    target.mTitle = null;
    target.mApproveContainer = null;
    target.mApproveContent = null;
    target.mApproveTime = null;
    target.mApproveRed = null;
    target.mTaskContainer = null;
    target.mTaskContent = null;
    target.mTaskTime = null;
    target.mTaskRed = null;
    target.mZmContainer = null;
    target.mZmContent = null;
    target.mZmTime = null;
    target.mZmRed = null;
    target.mTrainContainer = null;
    target.mTrainContent = null;
    target.mTrainTime = null;
    target.mTrainRed = null;
    target.mVisitContainer = null;
    target.mVisitContent = null;
    target.mVisitTime = null;
    target.mVisitRed = null;
    target.mStarContainer = null;
    target.mStarContent = null;
    target.mStarTime = null;
    target.mStarRed = null;
    target.mEmptyContainer = null;

    // Removing each listener drops the anonymous listener, which captured target, so the view no
    // longer refers to the card.
    viewLlApprove.setOnClickListener(null);
    viewLlApprove = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewLlTask.setOnClickListener(null);
    viewLlTask = null;
    viewLlTrain.setOnClickListener(null);
    viewLlTrain = null;
    viewLlVisit.setOnClickListener(null);
    viewLlVisit = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewLlZm.setOnClickListener(null);
    viewLlZm = null;
    viewLlStar.setOnClickListener(null);
    viewLlStar = null;
  }
}
