/*
 * ButterKnife binding for NeedInfoItemView that fills a container, an icon and a name field and
 * sets no listeners. unbind nulls those three fields and throws if called again.
 */
package com.dalvavan.customerView.zm.matchDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class NeedInfoItemView_ViewBinding implements Unbinder {
  private NeedInfoItemView target;

  public NeedInfoItemView_ViewBinding(NeedInfoItemView target) {
    this(target, target);
  }

  public NeedInfoItemView_ViewBinding(NeedInfoItemView target, View source) {
    this.target = target;

    // Each id has to exist in source with the stated type, or construction throws
    // IllegalStateException naming the field. Here that is a LinearLayout, then an ImageView, then
    // a TextView.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    NeedInfoItemView target = this.target;
    // target is nulled first, so a later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, NeedInfoItemView code that touches them gets a
    // NullPointerException.
    target.mContainer = null;
    target.mIcon = null;
    target.mName = null;
  }
}
