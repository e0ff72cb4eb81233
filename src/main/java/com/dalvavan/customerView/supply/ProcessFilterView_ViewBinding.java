/*
 * Connects the view's mRecycle field to the RecyclerView with id zm_recycler_view found in the
 * source view, and releases it on unbind. Passing only the target uses that view as the source.
 */
package com.dalvavan.customerView.supply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ProcessFilterView_ViewBinding implements Unbinder {
  private ProcessFilterView target;

  public ProcessFilterView_ViewBinding(ProcessFilterView target) {
    this(target, target);
  }

  public ProcessFilterView_ViewBinding(ProcessFilterView target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.zm_recycler_view, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProcessFilterView target = this.target;
    // unbind clears the target on its first call, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
  }
}
