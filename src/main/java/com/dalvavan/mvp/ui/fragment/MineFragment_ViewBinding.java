/*
 * Connects MineFragment to its inflated layout. The constructor finds each required view by ID in
 * the source tree, casts it to the field's type and stores it on the fragment. It also wires two
 * clickable views to the fragment's onClick, and keeps those views here so unbind can detach their
 * listeners later. unbind may be called only once after construction: it clears every view field
 * on the fragment and both listeners, and a second call throws.
 */
package com.dalvavan.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;
import com.dalvavan.customerView.centerTabbar.CenterTabBar;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings already released,
   * which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove the click listener from the debug button.
   */
  private View mDebugClickView;

  private View mHamburgClickView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mRlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting_bar, "field 'mRlSetting'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", RelativeLayout.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", SimpleDraweeView.class);
    // Bound as a plain View with no cast, so any view type under that ID is accepted.
    target.mFloat = Utils.findRequiredView(source, R.id.v_float, "field 'mFloat'");
    View view;
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing view reports which bindings needed it.
    view = Utils.findRequiredView(source, R.id.bt_debug, "field 'mDebug' and method 'onClick'");
    target.mDebug = Utils.castView(view, R.id.bt_debug, "field 'mDebug'", Button.class);
    mDebugClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view to the
    // fragment's shared onClick, which must branch on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCenterStatic = Utils.findRequiredViewAsType(source, R.id.center_tab_bar_static, "field 'mCenterStatic'", CenterTabBar.class);
    target.mVideoCheckContainer = Utils.findRequiredViewAsType(source, R.id.ll_video_check_container, "field 'mVideoCheckContainer'", LinearLayout.class);
    target.mVideoCheckHeader = Utils.findRequiredViewAsType(source, R.id.iv_video_check, "field 'mVideoCheckHeader'", SimpleDraweeView.class);
    target.mImgVideoStatus = Utils.findRequiredViewAsType(source, R.id.iv_video_status, "field 'mImgVideoStatus'", ImageView.class);
    target.mTextVideoStatus = Utils.findRequiredViewAsType(source, R.id.tv_video_status, "field 'mTextVideoStatus'", TextView.class);
    // This view gets only a click handler and no field on the fragment, so the reference is held
    // here alone.
    view = Utils.findRequiredView(source, R.id.iv_hamburg, "method 'onClick'");
    mHamburgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind hits the check above instead of running
    // the cleanup twice.
    this.target = null;

    target.mRlSetting = null;
    target.mContainer = null;
    target.xRefreshView = null;
    target.recyclerView = null;
    target.mCover = null;
    target.mFloat = null;
    target.mDebug = null;
    target.mCenterStatic = null;
    target.mVideoCheckContainer = null;
    target.mVideoCheckHeader = null;
    target.mImgVideoStatus = null;
    target.mTextVideoStatus = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    mDebugClickView.setOnClickListener(null);
    mDebugClickView = null;
    mHamburgClickView.setOnClickListener(null);
    mHamburgClickView = null;
  }
}
