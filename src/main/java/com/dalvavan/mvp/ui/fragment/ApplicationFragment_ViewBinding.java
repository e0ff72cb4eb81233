/*
 * Connects the fragment's four view fields to the views with matching ids in the given layout, and
 * sets those fields back to null on unbind.
 */
package com.dalvavan.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class ApplicationFragment_ViewBinding implements Unbinder {
  private ApplicationFragment target;

  public ApplicationFragment_ViewBinding(ApplicationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.mOutContainer = Utils.findRequiredViewAsType(source, R.id.ll_out_container, "field 'mOutContainer'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    target.mAppContainer = Utils.findRequiredViewAsType(source, R.id.ll_app_container, "field 'mAppContainer'", LinearLayout.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    ApplicationFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOutContainer = null;
    target.mContainer = null;
    target.mAppContainer = null;
    target.xRefreshView = null;
  }
}
