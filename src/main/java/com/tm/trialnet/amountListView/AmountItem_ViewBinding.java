/*
 * Sets AmountItem's amount text, bean image and status text from the views with ids tv_amount,
 * iv_bean and tv_status in a source view, and nulls all three on unbind.
 */
package com.tm.trialnet.amountListView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.trialnet.R;

public class AmountItem_ViewBinding implements Unbinder {
  private AmountItem target;

  public AmountItem_ViewBinding(AmountItem target) {
    this(target, target);
  }

  /**
   * Each lookup throws at once if its id is missing or the view is not the expected type.
   */
  public AmountItem_ViewBinding(AmountItem target, View source) {
    this.target = target;

    target.mAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmount'", TextView.class);
    target.mBean = Utils.findRequiredViewAsType(source, R.id.iv_bean, "field 'mBean'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AmountItem target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmount = null;
    target.mBean = null;
    target.mStatus = null;
  }
}
