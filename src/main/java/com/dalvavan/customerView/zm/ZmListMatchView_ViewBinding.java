/*
 * Maps ZmListMatchView's four fields to their views by id and nulls them on unbind. The
 * one-argument form searches under the view itself.
 */
package com.dalvavan.customerView.zm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmListMatchView_ViewBinding implements Unbinder {
  private ZmListMatchView target;

  public ZmListMatchView_ViewBinding(ZmListMatchView target) {
    this(target, target);
  }

  /**
   * Any of the four ids missing or mistyped in the inflated layout throws here, before setData can
   * run against a null field.
   */
  public ZmListMatchView_ViewBinding(ZmListMatchView target, View source) {
    this.target = target;

    target.mRate = Utils.findRequiredViewAsType(source, R.id.tv_percent_number, "field 'mRate'", TextView.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mSign'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
    // ll_container is bound as a RelativeLayout in this class but as a LinearLayout in other
    // bindings in this package, so the type depends on each layout file.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZmListMatchView target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRate = null;
    target.mSign = null;
    target.mStatus = null;
    target.mContainer = null;
  }
}
