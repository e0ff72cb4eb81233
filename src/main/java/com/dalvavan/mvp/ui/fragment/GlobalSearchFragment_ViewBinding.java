/*
 * Binds GlobalSearchFragment's refresh view and its two search blocks from the inflated layout by
 * id, failing with the named field if a view is missing or has the wrong type. unbind sets all
 * three fields to null so the fragment no longer holds the views. A second call to unbind throws,
 * because target is already null.
 */
package com.dalvavan.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.globalSearchBlock.CenterBlock;
import com.dalvavan.customerView.globalSearchBlock.ZmBlock;

public class GlobalSearchFragment_ViewBinding implements Unbinder {
  private GlobalSearchFragment target;

  public GlobalSearchFragment_ViewBinding(GlobalSearchFragment target, View source) {
    this.target = target;

    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mZmBlock = Utils.findRequiredViewAsType(source, R.id.zm_block, "field 'mZmBlock'", ZmBlock.class);
    target.mCenterBlock = Utils.findRequiredViewAsType(source, R.id.center_block, "field 'mCenterBlock'", CenterBlock.class);
  }

  @Override
  public void unbind() {
    GlobalSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.mZmBlock = null;
    target.mCenterBlock = null;
  }
}
