/*
 * Butter Knife binding for StarHeaderList: it finds three AvatarView header slots and the
 * RelativeLayout container by id, and unbind nulls all four fields. After one unbind the binding
 * is used up, and a second call throws IllegalStateException.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.avatar.AvatarView;

public class StarHeaderList_ViewBinding implements Unbinder {
  private StarHeaderList target;

  public StarHeaderList_ViewBinding(StarHeaderList target) {
    this(target, target);
  }

  public StarHeaderList_ViewBinding(final StarHeaderList target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or of another view
    // type.
    target.mHeader1 = Utils.findRequiredViewAsType(source, R.id.header1, "field 'mHeader1'", AvatarView.class);
    target.mHeader2 = Utils.findRequiredViewAsType(source, R.id.header2, "field 'mHeader2'", AvatarView.class);
    target.mHeader3 = Utils.findRequiredViewAsType(source, R.id.header3, "field 'mHeader3'", AvatarView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StarHeaderList target = this.target;
    // The target reference is the only state here, so clearing it marks the binding as already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader1 = null;
    target.mHeader2 = null;
    target.mHeader3 = null;
    target.mContainer = null;
  }
}
