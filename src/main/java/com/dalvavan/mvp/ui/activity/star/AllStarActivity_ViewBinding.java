/*
 * Looks up AllStarActivity's toolbar, buttons, title, list, refresh view and background views,
 * stores them in the activity's fields, and sends clicks on three image buttons to the activity's
 * onClick. Each clickable view is also kept in a private field so unbind can remove its listener.
 * Unbind nulls every field and listener once; a second call throws.
 */
package com.dalvavan.mvp.ui.activity.star;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AllStarActivity_ViewBinding implements Unbinder {
  private AllStarActivity target;

  /**
   * Held only so unbind can detach the back button's listener; the activity's own mBack field is
   * cleared separately.
   */
  private View backView;

  private View ibInnerRightView;

  private View ibInnerRight2View;

  /**
   * Uses the decor view as the search root, so every id below must exist somewhere in the
   * activity's window.
   */
  public AllStarActivity_ViewBinding(AllStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllStarActivity_ViewBinding(final AllStarActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the type cast are split because the same View is needed both for the typed
    // field and for the listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same target.onClick, which has to tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_inner_right, "field 'mRightImg' and method 'onClick'");
    target.mRightImg = Utils.castView(view, R.id.ib_inner_right, "field 'mRightImg'", ImageButton.class);
    ibInnerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_inner_right2, "field 'mImgSetting' and method 'onClick'");
    target.mImgSetting = Utils.castView(view, R.id.ib_inner_right2, "field 'mImgSetting'", ImageButton.class);
    ibInnerRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to the end of the constructor get no listeners, so unbind only needs to
    // null their fields.
    target.mSeparate = Utils.findRequiredViewAsType(source, R.id.v_top_separate, "field 'mSeparate'", View.class);
    target.mRightContainer = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRightContainer'", RelativeLayout.class);
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mBac = Utils.findRequiredViewAsType(source, R.id.bac, "field 'mBac'", SimpleDraweeView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllStarActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRightImg = null;
    target.mImgSetting = null;
    target.mSeparate = null;
    target.mRightContainer = null;
    target.mMidText = null;
    target.mToolBar = null;
    target.recyclerView = null;
    target.xRefreshView = null;
    target.mBac = null;
    target.mContainer = null;

    // The listeners hold the final target captured by the constructor, so removing them stops the
    // views from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    ibInnerRightView.setOnClickListener(null);
    ibInnerRightView = null;
    ibInnerRight2View.setOnClickListener(null);
    ibInnerRight2View = null;
  }
}
