/*
 * Connects a ZmDrawerView to its layout: the constructor finds each required view under source,
 * stores it in the target's fields, and routes clicks on the outer container, the confirm view and
 * the reset view to target.onClick through DebouncingOnClickListener. unbind undoes this once,
 * nulling the fields and removing the click listeners; a second call throws IllegalStateException.
 */
package com.dalvavan.customerView.zmDrawer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmDrawerView_ViewBinding implements Unbinder {
  private ZmDrawerView target;

  private View view7f090465;

  private View view7f0906d8;

  private View view7f090661;

  public ZmDrawerView_ViewBinding(ZmDrawerView target) {
    // The drawer is its own root, so every lookup searches its inflated children.
    this(target, target);
  }

  public ZmDrawerView_ViewBinding(final ZmDrawerView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_container, "field 'mContainer' and method 'onClick'");
    target.mContainer = Utils.castView(view, R.id.rl_container, "field 'mContainer'", RelativeLayout.class);
    // The view is kept so unbind can later remove its click listener.
    view7f090465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'mContentContainer'", LinearLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_zm_confirm, "field 'mZmConfirm' and method 'onClick'");
    target.mZmConfirm = Utils.castView(view, R.id.tv_zm_confirm, "field 'mZmConfirm'", TextView.class);
    view7f0906d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reset has no field on the drawer, so only its click listener is set.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view7f090661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmDrawerView target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mContentContainer = null;
    target.mRecycle = null;
    target.mZmConfirm = null;

    view7f090465.setOnClickListener(null);
    view7f090465 = null;
    view7f0906d8.setOnClickListener(null);
    view7f0906d8 = null;
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
  }
}
