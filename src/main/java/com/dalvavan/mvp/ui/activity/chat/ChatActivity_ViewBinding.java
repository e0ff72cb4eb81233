/*
 * Connects ChatActivity's view fields to the views of its layout and routes four of them to the
 * activity's onClick. The one-argument constructor uses the window's decor view as the root to
 * search. Each lookup throws if the id is missing or the view has another type, with the quoted
 * field name in the message. Views with a click handler are also kept here so unbind can clear
 * their listeners. unbind nulls every bound field on the activity and removes the listeners, and
 * it may run only once: a second call throws IllegalStateException.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as cleared.
   */
  private ChatActivity target;

  private View ibInnerRightView;

  private View atFloatView;

  private View leftTextView;

  private View backView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // The activity must already have set its content view, or the required lookups below find no
    // views and throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRight'", RelativeLayout.class);
    View view;
    // One lookup serves both the field and the click listener, and the description names both for
    // the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.ib_inner_right, "field 'mRightButton' and method 'onClick'");
    target.mRightButton = Utils.castView(view, R.id.ib_inner_right, "field 'mRightButton'", ImageButton.class);
    ibInnerRightView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopicContainer = Utils.findRequiredViewAsType(source, R.id.ll_topic_container, "field 'mTopicContainer'", LinearLayout.class);
    // The separators are bound as plain View, so no cast is requested for them.
    target.mTopSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mTopSeparate'");
    target.mTopicSeparate = Utils.findRequiredView(source, R.id.v_topic_separate, "field 'mTopicSeparate'");
    target.mMidImg = Utils.findRequiredViewAsType(source, R.id.iv_mid_image, "field 'mMidImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_at_float, "field 'mAtFloat' and method 'onClick'");
    target.mAtFloat = Utils.castView(view, R.id.tv_at_float, "field 'mAtFloat'", TextView.class);
    atFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_text, "field 'mLeftText' and method 'onClick'");
    target.mLeftText = Utils.castView(view, R.id.tv_left_text, "field 'mLeftText'", TextView.class);
    leftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBacQrContainer = Utils.findRequiredViewAsType(source, R.id.ll_bac_qr_container, "field 'mBacQrContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // Guards against a second unbind, since by then the listener-holding views below are already
    // null and clearing them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mRight = null;
    target.mRightButton = null;
    target.mTopicContainer = null;
    target.mTopSeparate = null;
    target.mTopicSeparate = null;
    target.mMidImg = null;
    target.mAtFloat = null;
    target.mLeftText = null;
    target.mBack = null;
    target.mBacQrContainer = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // activity reachable through its views.
    ibInnerRightView.setOnClickListener(null);
    ibInnerRightView = null;
    atFloatView.setOnClickListener(null);
    atFloatView = null;
    leftTextView.setOnClickListener(null);
    leftTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
