/*
 * Sets SelectView's title view and RecyclerView from ids base_title and recycler_view in a source
 * view, and nulls both on unbind, which may run only once.
 */
package com.tm.mdm.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.mdm.R;

public class SelectView_ViewBinding implements Unbinder {
  private SelectView target;

  public SelectView_ViewBinding(SelectView target) {
    // Uses the target as its own source, so both views must be in SelectView's own tree.
    this(target, target);
  }

  public SelectView_ViewBinding(SelectView target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mBaseTitleView = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'mBaseTitleView'", BaseTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseTitleView = null;
    target.recyclerView = null;
  }
}
