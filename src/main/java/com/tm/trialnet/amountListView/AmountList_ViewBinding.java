/*
 * Sets AmountList's mContainer to the ll_container view and sends that view's clicks to
 * AmountList.onClick through a debouncing listener. The view is also kept in llContainerView, so
 * unbind can detach the listener as well as null the field.
 */
package com.tm.trialnet.amountListView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.trialnet.R;

public class AmountList_ViewBinding implements Unbinder {
  private AmountList target;

  private View llContainerView;

  public AmountList_ViewBinding(AmountList target) {
    this(target, target);
  }

  public AmountList_ViewBinding(final AmountList target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the description names both for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_container, "field 'mContainer' and method 'onClick'");
    target.mContainer = Utils.castView(view, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    llContainerView = view;
    // The debouncing listener ignores further clicks until a posted reset has run on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmountList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;

    // Clearing the listener drops the anonymous listener's reference to target.
    llContainerView.setOnClickListener(null);
    llContainerView = null;
  }
}
