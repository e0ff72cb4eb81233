/*
 * Binds the fragment's four views by their ids: the constructor looks up each one with a required
 * lookup and stores it in the target's field. unbind sets those fields back to null and drops the
 * target.
 */
package com.dalvavan.mvp.ui.fragment.subject;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class ZmEnrollHomeFragment_ViewBinding implements Unbinder {
  private ZmEnrollHomeFragment target;

  public ZmEnrollHomeFragment_ViewBinding(ZmEnrollHomeFragment target, View source) {
    this.target = target;

    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mDummyContainer = Utils.findRequiredViewAsType(source, R.id.ll_dummy_container, "field 'mDummyContainer'", LinearLayout.class);
    target.mUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mUpload'", TextView.class);
  }

  @Override
  public void unbind() {
    ZmEnrollHomeFragment target = this.target;
    // A second call to unbind finds the target already null and throws, because each binding can
    // be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.mDummyContainer = null;
    target.mUpload = null;
  }
}
