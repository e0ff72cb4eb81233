/*
 * Assigns AvatarView's image and text fields from views found by id, and clears them on unbind.
 */
package com.dalvavan.customerView.avatar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;

public class AvatarView_ViewBinding implements Unbinder {
  private AvatarView target;

  public AvatarView_ViewBinding(AvatarView target) {
    this(target, target);
  }

  public AvatarView_ViewBinding(AvatarView target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view type differs.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvHeader'", SimpleDraweeView.class);
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'mTvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    AvatarView target = this.target;
    // Calling unbind again throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvHeader = null;
  }
}
