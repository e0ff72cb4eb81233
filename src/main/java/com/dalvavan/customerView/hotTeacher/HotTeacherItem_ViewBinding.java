/*
 * Connects HotTeacherItem to its views with ButterKnife. It fills the avatar, name, position and
 * container fields from the source view and sends clicks on ll_container to the item's onClick.
 * unbind clears the fields and the listener and may run only once.
 */
package com.dalvavan.customerView.hotTeacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.avatar.AvatarView;

public class HotTeacherItem_ViewBinding implements Unbinder {
  private HotTeacherItem target;

  private View viewLlContainer;

  /**
   * The item itself is the view searched for the ids.
   */
  public HotTeacherItem_ViewBinding(HotTeacherItem target) {
    this(target, target);
  }

  public HotTeacherItem_ViewBinding(final HotTeacherItem target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when its id is missing, so a layout
    // lacking any of these views fails at construction.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'mAvatar'", AvatarView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPosition'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    // ll_container is looked up again for the click listener; it is the same view stored in
    // mContainer.
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
    viewLlContainer = view;
    // Debounced, so rapid repeat taps on the container do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotTeacherItem target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mPosition = null;
    target.mContainer = null;

    // Detaching the listener releases its reference to the item.
    viewLlContainer.setOnClickListener(null);
    viewLlContainer = null;
  }
}
