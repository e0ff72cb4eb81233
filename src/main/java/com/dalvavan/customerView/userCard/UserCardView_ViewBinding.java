/*
 * Connects UserCardView's annotated fields and click handler to the views of its inflated layout,
 * and detaches them again. The constructor looks up each required id in the source view and casts
 * it to the field's type. It gives every clickable view a debouncing listener that forwards the
 * click to the target's onClick. It keeps those views so unbind can remove the listeners and null
 * every field. unbind works once per binding.
 */
package com.dalvavan.customerView.userCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.avatar.AvatarView;

public class UserCardView_ViewBinding implements Unbinder {
  private UserCardView target;

  private View noLoginContainerView;
  private View cardAvatarView;
  private View editInfoView;
  private View focusContainerView;
  private View fanContainerView;

  /**
   * Uses the card itself as the view source, since the layout is inflated directly into it.
   */
  public UserCardView_ViewBinding(UserCardView target) {
    this(target, target);
  }

  public UserCardView_ViewBinding(final UserCardView target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong
    // type; the quoted text names the field or method in that error.
    target.mLoginContainer = Utils.findRequiredViewAsType(source, R.id.login_container, "field 'mLoginContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.no_login_container, "field 'mNoLoginContainer' and method 'onClick'");
    target.mNoLoginContainer = Utils.castView(view, R.id.no_login_container, "field 'mNoLoginContainer'", CardView.class);
    noLoginContainerView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick, so a
    // double tap doesn't launch two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_avatar, "field 'mAvatar' and method 'onClick'");
    target.mAvatar = Utils.castView(view, R.id.card_avatar, "field 'mAvatar'", AvatarView.class);
    cardAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mIntroduce'", TextView.class);
    target.mZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'mZanNum'", TextView.class);
    target.mFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'mFocusNum'", TextView.class);
    target.mFanNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mFanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_info, "field 'mEditInfo' and method 'onClick'");
    target.mEditInfo = Utils.castView(view, R.id.tv_edit_info, "field 'mEditInfo'", TextView.class);
    editInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
    target.mTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'mTeacher'", ImageView.class);
    target.mUserInfoBar = Utils.findRequiredViewAsType(source, R.id.ll_user_info_bar, "field 'mUserInfoBar'", LinearLayout.class);
    target.mLabelContainer = Utils.findRequiredViewAsType(source, R.id.ll_label_container, "field 'mLabelContainer'", LinearLayout.class);
    // The follow and fan containers have no fields on the card; their views are kept here only so
    // unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.ll_focus_container, "method 'onClick'");
    focusContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan_container, "method 'onClick'");
    fanContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCardView target = this.target;
    // Clearing target first makes any second unbind call fail with this exception instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginContainer = null;
    target.mNoLoginContainer = null;
    target.mAvatar = null;
    target.mName = null;
    target.mIntroduce = null;
    target.mZanNum = null;
    target.mFocusNum = null;
    target.mFanNum = null;
    target.mEditInfo = null;
    target.mStatus = null;
    target.mTeacher = null;
    target.mUserInfoBar = null;
    target.mLabelContainer = null;

    // Removing each listener drops the inner classes' reference to the card, then the stored view
    // reference is cleared.
    noLoginContainerView.setOnClickListener(null);
    noLoginContainerView = null;
    cardAvatarView.setOnClickListener(null);
    cardAvatarView = null;
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    focusContainerView.setOnClickListener(null);
    focusContainerView = null;
    fanContainerView.setOnClickListener(null);
    fanContainerView = null;
  }
}
