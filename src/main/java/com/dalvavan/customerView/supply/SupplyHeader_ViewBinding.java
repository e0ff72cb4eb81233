/*
 * Fills the header's view fields: the constructor looks up each view by id in the source view,
 * cast to the field's declared type, and the required lookup throws if a view is missing or of the
 * wrong type. unbind nulls the same fields and works once; a second call throws
 * IllegalStateException because the target is already cleared.
 */
package com.dalvavan.customerView.supply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.topZmTabBar.TopTabBarContainer;

public class SupplyHeader_ViewBinding implements Unbinder {
  private SupplyHeader target;

  public SupplyHeader_ViewBinding(SupplyHeader target) {
    // With one argument the header itself is the view searched for its children.
    this(target, target);
  }

  public SupplyHeader_ViewBinding(SupplyHeader target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopTabBarContainer.class);
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'mStatusBar'", com.tm.trialnet.topTabBar.TopTabBarContainer.class);
    target.mProcessFilterView = Utils.findRequiredViewAsType(source, R.id.process_filter, "field 'mProcessFilterView'", ProcessFilterView.class);
    target.mLLOwnerFilter = Utils.findRequiredViewAsType(source, R.id.ll_owner_filter, "field 'mLLOwnerFilter'", LinearLayout.class);
    target.mFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplyHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.mTopBar = null;
    target.mStatusBar = null;
    target.mProcessFilterView = null;
    target.mLLOwnerFilter = null;
    target.mFilter = null;
  }
}
