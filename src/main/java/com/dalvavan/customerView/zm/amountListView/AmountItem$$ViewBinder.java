/*
 * Connects an AmountItem to its amount and status text views and returns an unbinder that sets
 * both fields to null. bind finds each view by id in source and casts it before assigning it. The
 * unbinder can be used once, and a second unbind call throws.
 */
package com.dalvavan.customerView.zm.amountListView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvavan.R;

public class AmountItem$$ViewBinder<T extends AmountItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'mAmount'"), R.id.tv_amount, "field 'mAmount'");
    target.mStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mStatus'"), R.id.tv_status, "field 'mStatus'");
    return unbinder;
  }

  /**
   * This factory can be overridden so a subclass binder can return its own unbinder that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AmountItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The stored target is cleared after the fields are reset, so any later call fails the null
     * check.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mAmount = null;
      target.mStatus = null;
    }
  }
}
