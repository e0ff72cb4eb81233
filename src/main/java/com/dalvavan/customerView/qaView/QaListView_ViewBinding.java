/*
 * Binds QaListView's mRecycle field to the RecyclerView with id recycler_view, found inside the
 * given source view, and clears that field again on unbind. The one-argument constructor uses the
 * target itself as the source.
 */
package com.dalvavan.customerView.qaView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class QaListView_ViewBinding implements Unbinder {
  private QaListView target;

  public QaListView_ViewBinding(QaListView target) {
    this(target, target);
  }

  public QaListView_ViewBinding(QaListView target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QaListView target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
  }
}
