/*
 * Stores StarContentActivity's header, floating ball, join text, action containers, toolbar,
 * refresh view and list in its fields, and sends clicks on the back button and the join text to
 * the activity's onClick. The two clickable views are also kept privately so unbind can remove
 * their listeners. Unbind nulls everything once, and a second call throws.
 */
package com.dalvavan.mvp.ui.activity.star;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.AddBall;
import com.facebook.drawee.view.SimpleDraweeView;

public class StarContentActivity_ViewBinding implements Unbinder {
  private StarContentActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View backView;

  /**
   * Kept only so unbind can remove the join text's listener.
   */
  private View tvJoinStaticView;

  public StarContentActivity_ViewBinding(StarContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must be present under source; any missing one throws while binding.
   */
  public StarContentActivity_ViewBinding(final StarContentActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is kept apart from the cast because the same View gets both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debounce drops repeat taps until the listener re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBall and the views bound after it carry no listener, so unbind only has to null their
    // fields.
    target.mBall = Utils.findRequiredViewAsType(source, R.id.allBall, "field 'mBall'", AddBall.class);
    target.mSeparate = Utils.findRequiredViewAsType(source, R.id.v_top_separate, "field 'mSeparate'", View.class);
    // tv_join_static is a TextView, yet it shares onClick with the back button; onClick has to
    // branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_join_static, "field 'mJoinStatic' and method 'onClick'");
    // castView throws if the layout ever changes this view to something other than a TextView.
    target.mJoinStatic = Utils.castView(view, R.id.tv_join_static, "field 'mJoinStatic'", TextView.class);
    tvJoinStaticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStaticContainer = Utils.findRequiredViewAsType(source, R.id.static_container, "field 'mStaticContainer'", LinearLayout.class);
    target.mBac = Utils.findRequiredViewAsType(source, R.id.bac, "field 'mBac'", SimpleDraweeView.class);
    target.mAddQa = Utils.findRequiredViewAsType(source, R.id.ll_add_qa, "field 'mAddQa'", LinearLayout.class);
    target.mAddDynamic = Utils.findRequiredViewAsType(source, R.id.ll_add_dynamic, "field 'mAddDynamic'", LinearLayout.class);
    target.mFloat = Utils.findRequiredViewAsType(source, R.id.rl_float, "field 'mFloat'", RelativeLayout.class);
    target.mBallHeader = Utils.findRequiredViewAsType(source, R.id.ball_header, "field 'mBallHeader'", SimpleDraweeView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarContentActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mBall = null;
    target.mSeparate = null;
    target.mJoinStatic = null;
    target.mStaticContainer = null;
    target.mBac = null;
    target.mAddQa = null;
    target.mAddDynamic = null;
    target.mFloat = null;
    target.mBallHeader = null;
    target.mToolBar = null;
    target.xRefreshView = null;
    target.recyclerView = null;

    // Detaching the listeners drops their captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvJoinStaticView.setOnClickListener(null);
    tvJoinStaticView = null;
  }
}
