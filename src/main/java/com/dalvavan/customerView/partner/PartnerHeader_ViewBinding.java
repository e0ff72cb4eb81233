/*
 * Binds PartnerHeader's three view fields by id and clears them again on unbind. The one-argument
 * constructor searches the header itself, and the two-argument one searches a given source view.
 * Each lookup is required and typed, so a missing id or a wrong class throws at bind time. The top
 * bar and the status bar are looked up as two different TopTabBarContainer classes.
 */
package com.dalvavan.customerView.partner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.supply.CommonProcessFilterView;
import com.dalvavan.customerView.topZmTabBar.TopTabBarContainer;

public class PartnerHeader_ViewBinding implements Unbinder {
  private PartnerHeader target;

  public PartnerHeader_ViewBinding(PartnerHeader target) {
    this(target, target);
  }

  public PartnerHeader_ViewBinding(PartnerHeader target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopTabBarContainer.class);
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'mStatusBar'", com.tm.trialnet.topTabBar.TopTabBarContainer.class);
    target.mProcessFilterView = Utils.findRequiredViewAsType(source, R.id.process_filter, "field 'mProcessFilterView'", CommonProcessFilterView.class);
  }

  @Override
  public void unbind() {
    PartnerHeader target = this.target;
    // A second unbind call throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mStatusBar = null;
    target.mProcessFilterView = null;
  }
}
