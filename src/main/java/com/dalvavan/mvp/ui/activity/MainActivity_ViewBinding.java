/*
 * Binds MainActivity's view fields and click handling to views found in a layout tree. The
 * constructor looks up each id under a source view, casts the view to the field's type and stores
 * it on the activity. For clickable views it also installs a debouncing listener that forwards the
 * click to the activity's single onClick method, and keeps the view in a private field. unbind
 * reverses this: it nulls the activity fields, detaches each listener and drops its own
 * references, and it may run only once.
 */
package com.dalvavan.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.AddBall;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, where null marks
   * the bindings as already released.
   */
  private MainActivity target;

  /**
   * Each ...Click field holds a view whose listener was set in the constructor, kept so unbind can
   * clear that listener. Some of these views are also stored on the activity and some are not.
   */
  private View swMoneyClick;

  private View accountInfoClick;

  private View logOutClick;

  private View homeContainerClick;

  private View applyClick;

  private View roleContainerClick;

  private View applicationClick;

  private View mineClick;

  private View privacyClick;

  private View privacyUserClick;

  private View permissionClick;

  private View aboutUsClick;

  private View feedBackClick;

  private View messageClick;

  /**
   * Uses the activity window's decor view as the root to search, so every id must be somewhere in
   * the window's hierarchy. The content view must already be set, otherwise the required lookups
   * fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or if the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", ImageView.class);
    target.mApplication = Utils.findRequiredViewAsType(source, R.id.iv_application, "field 'mApplication'", ImageView.class);
    target.mMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mMine'", ImageView.class);
    // A view that is both a field and a click target is looked up once as a plain View, cast
    // separately, and reused for the listener, so the field and the listener refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.sw_money, "field 'mSwMoney' and method 'onClick'");
    target.mSwMoney = Utils.castView(view, R.id.sw_money, "field 'mSwMoney'", Switch.class);
    swMoneyClick = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap does not run onClick twice. Every bound view routes to the same onClick, which must tell
    // the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mMessage'", ImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mWindow = Utils.findRequiredViewAsType(source, R.id.ll_drawer_window, "field 'mWindow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_account_info, "field 'mAccountInfo' and method 'onClick'");
    target.mAccountInfo = Utils.castView(view, R.id.ll_account_info, "field 'mAccountInfo'", LinearLayout.class);
    accountInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mLogOut' and method 'onClick'");
    target.mLogOut = Utils.castView(view, R.id.tv_logout, "field 'mLogOut'", TextView.class);
    logOutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    // Looked up as a plain View with no type check.
    target.mAccountSeparate = Utils.findRequiredView(source, R.id.v_account_separate, "field 'mAccountSeparate'");
    target.mUnReadBall = Utils.findRequiredViewAsType(source, R.id.tv_message_unread_ball, "field 'mUnReadBall'", TextView.class);
    target.mAppBall = Utils.findRequiredViewAsType(source, R.id.tv_app_unread_ball, "field 'mAppBall'", TextView.class);
    target.mBall = Utils.findRequiredViewAsType(source, R.id.addBall, "field 'mBall'", AddBall.class);
    target.mFloat = Utils.findRequiredViewAsType(source, R.id.rl_float, "field 'mFloat'", RelativeLayout.class);
    target.mMoneyContainer = Utils.findRequiredViewAsType(source, R.id.ll_money_show_switch, "field 'mMoneyContainer'", LinearLayout.class);
    target.mAddDynamic = Utils.findRequiredViewAsType(source, R.id.ll_add_dynamic, "field 'mAddDynamic'", LinearLayout.class);
    target.mAddFastMatch = Utils.findRequiredViewAsType(source, R.id.ll_add_fast_match, "field 'mAddFastMatch'", LinearLayout.class);
    target.mHelpEnroll = Utils.findRequiredViewAsType(source, R.id.ll_help_enroll, "field 'mHelpEnroll'", LinearLayout.class);
    target.mAddQa = Utils.findRequiredViewAsType(source, R.id.ll_add_qa, "field 'mAddQa'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mHomeContainer' and method 'onClick'");
    target.mHomeContainer = Utils.castView(view, R.id.ll_home, "field 'mHomeContainer'", LinearLayout.class);
    homeContainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "field 'mApply' and method 'onClick'");
    target.mApply = Utils.castView(view, R.id.ll_apply, "field 'mApply'", LinearLayout.class);
    applyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    target.mApplySeparate = Utils.findRequiredView(source, R.id.v_apply_separate, "field 'mApplySeparate'");
    target.mRoleSwitch = Utils.findRequiredViewAsType(source, R.id.tv_role_switch, "field 'mRoleSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_role_switch, "field 'mRoleContainer' and method 'onClick'");
    target.mRoleContainer = Utils.castView(view, R.id.ll_role_switch, "field 'mRoleContainer'", LinearLayout.class);
    roleContainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    target.mRoleSeparate = Utils.findRequiredView(source, R.id.role_separate, "field 'mRoleSeparate'");
    // From here on the views are click targets only. No activity field receives them, so they live
    // solely in the private fields, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_application, "method 'onClick'");
    applicationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    mineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onClick'");
    privacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_user, "method 'onClick'");
    privacyUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_permission, "method 'onClick'");
    permissionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    aboutUsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "method 'onClick'");
    feedBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    messageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
  }

  /**
   * Calling it a second time throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a repeated call fails at the check above
    // rather than working on a half-cleared activity.
    this.target = null;

    // Only fields set in the constructor are nulled here, which releases the activity's hold on
    // the views. Code in the activity that reads these fields after unbind sees null.
    target.mHome = null;
    target.mApplication = null;
    target.mMine = null;
    target.mSwMoney = null;
    target.mMessage = null;
    target.mDrawerLayout = null;
    target.mWindow = null;
    target.mAccountInfo = null;
    target.mLogOut = null;
    target.mAccountSeparate = null;
    target.mUnReadBall = null;
    target.mAppBall = null;
    target.mBall = null;
    target.mFloat = null;
    target.mMoneyContainer = null;
    target.mAddDynamic = null;
    target.mAddFastMatch = null;
    target.mHelpEnroll = null;
    target.mAddQa = null;
    target.mHomeContainer = null;
    target.mApply = null;
    target.mApplySeparate = null;
    target.mRoleSwitch = null;
    target.mRoleContainer = null;
    target.mRoleSeparate = null;

    // Detaching each listener drops the anonymous class's reference to the activity, so a view
    // that outlives this binding no longer calls onClick on it.
    swMoneyClick.setOnClickListener(null);
    swMoneyClick = null;
    accountInfoClick.setOnClickListener(null);
    accountInfoClick = null;
    logOutClick.setOnClickListener(null);
    logOutClick = null;
    homeContainerClick.setOnClickListener(null);
    homeContainerClick = null;
    applyClick.setOnClickListener(null);
    applyClick = null;
    roleContainerClick.setOnClickListener(null);
    roleContainerClick = null;
    applicationClick.setOnClickListener(null);
    applicationClick = null;
    mineClick.setOnClickListener(null);
    mineClick = null;
    privacyClick.setOnClickListener(null);
    privacyClick = null;
    privacyUserClick.setOnClickListener(null);
    privacyUserClick = null;
    permissionClick.setOnClickListener(null);
    permissionClick = null;
    aboutUsClick.setOnClickListener(null);
    aboutUsClick = null;
    feedBackClick.setOnClickListener(null);
    feedBackClick = null;
    messageClick.setOnClickListener(null);
    messageClick = null;
  }
}
