/*
 * Connects TrainHomeActivity to its layout. It looks up the title text view and eight clickable
 * views in a source view tree, assigns the title to the activity field, and forwards every click
 * to the activity's single onClick. Each clickable view is kept in its own field so unbind can
 * later detach its listener. Construct the binding once the layout is in place and call unbind
 * once; a second unbind throws.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class TrainHomeActivity_ViewBinding implements Unbinder {
  private TrainHomeActivity target;

  private View llMyTrainView;
  private View llLearnCoinView;
  private View llMyOrderView;
  private View llMyInvoiceView;
  private View llMyVoucherView;
  private View llMyCertificateView;
  private View backView;
  private View llShoppingCarView;

  /**
   * Without an explicit root, the window's decor view is searched, so the layout must already be
   * set or the required lookups below throw.
   */
  public TrainHomeActivity_ViewBinding(TrainHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainHomeActivity_ViewBinding(final TrainHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so the layout and the activity must stay in step.
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    View view;
    // The lookup fails the same way for each clickable id; the quoted text only appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_my_train, "method 'onClick'");
    llMyTrainView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any bound view before the main thread resets that flag is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target, which is why unbind must detach it again.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_learn_coin, "method 'onClick'");
    llLearnCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onClick'");
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_invoice, "method 'onClick'");
    llMyInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_voucher, "method 'onClick'");
    llMyVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_certificate, "method 'onClick'");
    llMyCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopping_car, "method 'onClick'");
    llShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainHomeActivity target = this.target;
    // Clearing target right after this check turns any repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's reference to the title view.
    target.mMidText = null;

    // Removing each listener releases the anonymous object that still holds the activity, so the
    // views no longer keep it reachable.
    llMyTrainView.setOnClickListener(null);
    llMyTrainView = null;
    llLearnCoinView.setOnClickListener(null);
    llLearnCoinView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llMyInvoiceView.setOnClickListener(null);
    llMyInvoiceView = null;
    llMyVoucherView.setOnClickListener(null);
    llMyVoucherView = null;
    llMyCertificateView.setOnClickListener(null);
    llMyCertificateView = null;
    backView.setOnClickListener(null);
    backView = null;
    llShoppingCarView.setOnClickListener(null);
    llShoppingCarView = null;
  }
}
