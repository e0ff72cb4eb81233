/*
 * Binds the popup's container and its two filter labels from the inflated content view, and nulls
 * them again on unbind. There is no single-argument constructor, because the popup itself has no
 * view hierarchy to search.
 */
package com.dalvavan.customerView.zm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmFastMatchFilterPopWindow_ViewBinding implements Unbinder {
  private ZmFastMatchFilterPopWindow target;

  /**
   * source is the popup's content view. Each lookup throws if its id is absent or has the wrong
   * type, so all three fields are set or construction fails.
   */
  public ZmFastMatchFilterPopWindow_ViewBinding(ZmFastMatchFilterPopWindow target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    target.mMatchRate = Utils.findRequiredViewAsType(source, R.id.tv_match_rate, "field 'mMatchRate'", TextView.class);
    target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mUpdateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ZmFastMatchFilterPopWindow target = this.target;
    // Unbind works only once; after it, target is null and the popup's view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mMatchRate = null;
    target.mUpdateTime = null;
  }
}
