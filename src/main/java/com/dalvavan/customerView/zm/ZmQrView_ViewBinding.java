/*
 * Binds ZmQrView's outer container, QR container and QR image by id, and nulls all three on
 * unbind. The one-argument constructor searches under the view itself.
 */
package com.dalvavan.customerView.zm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmQrView_ViewBinding implements Unbinder {
  private ZmQrView target;

  public ZmQrView_ViewBinding(ZmQrView target) {
    this(target, target);
  }

  /**
   * Each lookup throws if its id is absent or not of the declared type, so the layout ids and
   * types must match what ZmQrView declares.
   */
  public ZmQrView_ViewBinding(ZmQrView target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    // rl_qr_container must be a RelativeLayout here, even though ZmQrView casts its layout params
    // to LinearLayout params; that cast depends on the parent, not on the view.
    target.mQrContainer = Utils.findRequiredViewAsType(source, R.id.rl_qr_container, "field 'mQrContainer'", RelativeLayout.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZmQrView target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mQrContainer = null;
    target.mQrCode = null;
  }
}
