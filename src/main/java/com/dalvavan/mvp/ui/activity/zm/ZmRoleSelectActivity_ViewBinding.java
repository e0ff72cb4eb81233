/*
 * Assigns the role selection screen's RecyclerView, back button and separator to
 * ZmRoleSelectActivity's fields. No click routes are set up here, so the back button reacts only
 * to whatever the activity attaches itself, and unbind has no listeners to remove; it only nulls
 * the three fields and throws if called again.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmRoleSelectActivity_ViewBinding implements Unbinder {
  private ZmRoleSelectActivity target;

  public ZmRoleSelectActivity_ViewBinding(ZmRoleSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZmRoleSelectActivity_ViewBinding(ZmRoleSelectActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Bound only as a field; any click handling on it is left to the activity.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
  }

  @Override
  public void unbind() {
    ZmRoleSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBack = null;
    target.mSeparate = null;
  }
}
