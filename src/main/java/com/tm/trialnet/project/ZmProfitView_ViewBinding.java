/*
 * Connects ZmProfitView's recyclerView field to the RecyclerView with id recyclerView under a
 * source view, and sets that field back to null on unbind.
 */
package com.tm.trialnet.project;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.trialnet.R;

public class ZmProfitView_ViewBinding implements Unbinder {
  private ZmProfitView target;

  public ZmProfitView_ViewBinding(ZmProfitView target) {
    // The target is itself the view that is searched.
    this(target, target);
  }

  public ZmProfitView_ViewBinding(ZmProfitView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZmProfitView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
