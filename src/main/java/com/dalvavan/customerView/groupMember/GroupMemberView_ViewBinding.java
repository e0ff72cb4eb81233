/*
 * Binds GroupMemberView's member container, count text and add row from source by id, and each
 * lookup must find a view of the right type. unbind sets all three fields to null. A second unbind
 * throws IllegalStateException because the target reference is cleared the first time.
 */
package com.dalvavan.customerView.groupMember;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class GroupMemberView_ViewBinding implements Unbinder {
  private GroupMemberView target;

  public GroupMemberView_ViewBinding(GroupMemberView target) {
    this(target, target);
  }

  public GroupMemberView_ViewBinding(GroupMemberView target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_group_member_container, "field 'mContainer'", LinearLayout.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'mNumber'", TextView.class);
    target.mAddContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_container, "field 'mAddContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupMemberView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mNumber = null;
    target.mAddContainer = null;
  }
}
