/*
 * Wires a GroupSettingActivity to its layout by filling the activity's view fields and sending
 * clicks on eleven views to the activity's single onClick(View), then undoes both in unbind. The
 * two-argument constructor does all lookups against a source view, and the one-argument form
 * passes the activity window's decor view. Each view that gets a listener is also kept in a
 * private field, so unbind can detach that listener after the activity's fields are nulled. The
 * binding is good for one unbind: after that, target is null and a second call throws.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.customerView.groupMember.GroupMemberView;

public class GroupSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private GroupSettingActivity target;

  /**
   * This and the following View fields hold each view that got a click listener, so unbind can
   * remove the listener later; the last three (back, ib_inner_right, ll_remark_container) have no
   * activity field and are reachable only through this class.
   */
  private View view7f09023b;

  private View view7f09023e;

  private View view7f09023a;

  private View view7f090381;

  private View view7f0902d3;

  private View view7f0905c4;

  private View view7f0902fb;

  private View view7f090346;

  private View view7f090087;

  private View view7f0901b6;

  private View view7f090348;

  public GroupSettingActivity_ViewBinding(GroupSettingActivity target) {
    // Searches the whole window hierarchy, so every id bound below must already be present in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupSettingActivity_ViewBinding(final GroupSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
    // Views that are both a field and a click target are looked up once as a plain View; castView
    // narrows the type for the field, and the untyped reference gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_switch_disturb, "field 'mSwitchDisturb' and method 'onClick'");
    target.mSwitchDisturb = Utils.castView(view, R.id.iv_switch_disturb, "field 'mSwitchDisturb'", ImageView.class);
    view7f09023b = view;
    // ButterKnife's debouncing listeners share one enabled flag that is switched back on by a
    // posted runnable, so a second tap on any bound view before the main thread runs that runnable
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, so the activity must tell the views apart
        // by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_top, "field 'mSwitchTop' and method 'onClick'");
    target.mSwitchTop = Utils.castView(view, R.id.iv_switch_top, "field 'mSwitchTop'", ImageView.class);
    view7f09023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_confirm, "field 'mSwitchConfirm' and method 'onClick'");
    target.mSwitchConfirm = Utils.castView(view, R.id.iv_switch_confirm, "field 'mSwitchConfirm'", ImageView.class);
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer_container, "field 'mTransferContainer' and method 'onClick'");
    target.mTransferContainer = Utils.castView(view, R.id.ll_transfer_container, "field 'mTransferContainer'", LinearLayout.class);
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The separators and the confirm container are bound as fields only and receive no listener.
    target.mConfirmSeparate = Utils.findRequiredView(source, R.id.v_confirm_separate, "field 'mConfirmSeparate'");
    target.mTransferSeparate = Utils.findRequiredView(source, R.id.v_transfer_separate, "field 'mTransferSeparate'");
    target.mConfirmContainer = Utils.findRequiredViewAsType(source, R.id.ll_confirm_container, "field 'mConfirmContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_name, "field 'mEditName' and method 'onClick'");
    target.mEditName = Utils.castView(view, R.id.ll_edit_name, "field 'mEditName'", LinearLayout.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mExit' and method 'onClick'");
    target.mExit = Utils.castView(view, R.id.tv_exit, "field 'mExit'", TextView.class);
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mGroupName'", TextView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", AvatarView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_edit, "field 'mHeaderEdit' and method 'onClick'");
    target.mHeaderEdit = Utils.castView(view, R.id.ll_header_edit, "field 'mHeaderEdit'", LinearLayout.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGroupMemberView = Utils.findRequiredViewAsType(source, R.id.groupMember, "field 'mGroupMemberView'", GroupMemberView.class);
    view = Utils.findRequiredView(source, R.id.ll_qr_container, "field 'mQrContainer' and method 'onClick'");
    target.mQrContainer = Utils.castView(view, R.id.ll_qr_container, "field 'mQrContainer'", LinearLayout.class);
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemark'", TextView.class);
    // Bound only as click targets: the activity has no field for back, ib_inner_right or
    // ll_remark_container.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_inner_right, "method 'onClick'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark_container, "method 'onClick'");
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupSettingActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, the binding already counts as
    // unbound.
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.mToolbar = null;
    target.mMidText = null;
    target.mSeparate = null;
    target.mSwitchDisturb = null;
    target.mSwitchTop = null;
    target.mSwitchConfirm = null;
    target.mTransferContainer = null;
    target.mConfirmSeparate = null;
    target.mTransferSeparate = null;
    target.mConfirmContainer = null;
    target.mEditName = null;
    target.mExit = null;
    target.mGroupName = null;
    target.mAvatarView = null;
    target.mHeaderEdit = null;
    target.mGroupMemberView = null;
    target.mQrContainer = null;
    target.mRemark = null;

    // The anonymous listeners capture target, so each is removed from its view; after this, clicks
    // on these views no longer reach the activity.
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f09023e.setOnClickListener(null);
    view7f09023e = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
  }
}
