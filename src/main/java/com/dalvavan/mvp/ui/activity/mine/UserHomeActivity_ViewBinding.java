/*
 * Binds a UserHomeActivity's refresh view, cover image, toolbar, overlay and separator views,
 * list, add button, right-side container and button, and static tab bar to views found by id.
 * Three views, back, ll_add_qa and ib_inner_right, send clicks to the activity's single onClick,
 * and this binding keeps them so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.centerTabbar.CenterTabBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserHomeActivity_ViewBinding implements Unbinder {
  private UserHomeActivity target;

  private View backView;

  private View llAddQaView;

  private View ibInnerRightView;

  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    // The activity's content must already be set, since every lookup searches the decor view and a
    // missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  public UserHomeActivity_ViewBinding(final UserHomeActivity target, View source) {
    this.target = target;

    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mBac = Utils.findRequiredViewAsType(source, R.id.user_bac, "field 'mBac'", SimpleDraweeView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Requested as View.class, so any view type at these ids passes the type check.
    target.mFloat = Utils.findRequiredViewAsType(source, R.id.v_float, "field 'mFloat'", View.class);
    target.mSeparate = Utils.findRequiredViewAsType(source, R.id.v_top_separate, "field 'mSeparate'", View.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Reused for each view that is both a field and a click source, so each is looked up only
    // once.
    View view;
    // Cast to LinearLayout after lookup; a view of another type throws IllegalStateException
    // naming field mQa.
    view = Utils.findRequiredView(source, R.id.ll_add_qa, "field 'mQa' and method 'onClick'");
    target.mQa = Utils.castView(view, R.id.ll_add_qa, "field 'mQa'", LinearLayout.class);
    llAddQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRightContainer = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRightContainer'", RelativeLayout.class);
    // Same pattern as ll_add_qa: one lookup, a cast to ImageButton, and a debounced listener
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.ib_inner_right, "field 'mRightButton' and method 'onClick'");
    target.mRightButton = Utils.castView(view, R.id.ib_inner_right, "field 'mRightButton'", ImageButton.class);
    ibInnerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCenterStatic = Utils.findRequiredViewAsType(source, R.id.center_tab_bar_static, "field 'mCenterStatic'", CenterTabBar.class);
    // No activity field is bound for back; only backView in this binding references it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserHomeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.mBac = null;
    target.mToolbar = null;
    target.mFloat = null;
    target.mSeparate = null;
    target.recyclerView = null;
    target.mQa = null;
    target.mRightContainer = null;
    target.mRightButton = null;
    target.mCenterStatic = null;

    // Every listener attached in the constructor is removed here, so none of the three views keeps
    // the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    llAddQaView.setOnClickListener(null);
    llAddQaView = null;
    ibInnerRightView.setOnClickListener(null);
    ibInnerRightView = null;
  }
}
