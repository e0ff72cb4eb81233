/*
 * Connects EntryCardView's annotated fields to the views inside source and routes the code bar's
 * clicks to EntryCardView.onClick. Each lookup is required, so a missing or wrongly typed view
 * fails at bind time rather than later. unbind reverses this: it nulls every field, removes the
 * click listener, and throws IllegalStateException if it is called twice.
 */
package com.dalvavan.customerView.entryCard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;

public class EntryCardView_ViewBinding implements Unbinder {
  private EntryCardView target;

  private View codeBarView;

  public EntryCardView_ViewBinding(EntryCardView target) {
    this(target, target);
  }

  public EntryCardView_ViewBinding(final EntryCardView target, View source) {
    this.target = target;

    View view;
    target.mBac = Utils.findRequiredViewAsType(source, R.id.iv_bac, "field 'mBac'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mSubTitle'", TextView.class);
    // ll_code_bar is looked up once and serves both as mCodeBarContainer and as the click source.
    // codeBarView keeps it so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_code_bar, "field 'mCodeBarContainer' and method 'onClick'");
    target.mCodeBarContainer = Utils.castView(view, R.id.ll_code_bar, "field 'mCodeBarContainer'", LinearLayout.class);
    codeBarView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mCode'", TextView.class);
  }

  @Override
  public void unbind() {
    EntryCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBac = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mCodeBarContainer = null;
    target.mCode = null;

    codeBarView.setOnClickListener(null);
    codeBarView = null;
  }
}
