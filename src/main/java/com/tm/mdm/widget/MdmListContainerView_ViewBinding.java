/*
 * Sets MdmListContainerView's mContainer to the LinearLayout with id container found in a source
 * view, and clears it again on unbind.
 */
package com.tm.mdm.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.mdm.R;

public class MdmListContainerView_ViewBinding implements Unbinder {
  private MdmListContainerView target;

  public MdmListContainerView_ViewBinding(MdmListContainerView target) {
    // The one-argument form searches the target's own view tree.
    this(target, target);
  }

  public MdmListContainerView_ViewBinding(MdmListContainerView target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MdmListContainerView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
