/*
 * Binds OpenClassTypeBar's mContainer to its ll_container child, and clears it on unbind, which
 * throws if called a second time.
 */
package com.dalvavan.customerView.openClassType;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class OpenClassTypeBar_ViewBinding implements Unbinder {
  private OpenClassTypeBar target;

  public OpenClassTypeBar_ViewBinding(OpenClassTypeBar target) {
    this(target, target);
  }

  public OpenClassTypeBar_ViewBinding(OpenClassTypeBar target, View source) {
    this.target = target;

    // Fails with an exception when ll_container is missing from the source view or is not a
    // LinearLayout.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenClassTypeBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first is what makes any later unbind call throw.
    this.target = null;

    target.mContainer = null;
  }
}
