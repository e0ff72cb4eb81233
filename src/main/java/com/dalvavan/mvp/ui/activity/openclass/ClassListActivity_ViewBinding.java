/*
 * Binds ClassListActivity's view fields to their layout ids and sends clicks on five views to its
 * onClick; unbind undoes both. Every lookup is a required one, so the layout must already contain
 * each id when the constructor runs. unbind works once: a second call throws.
 */
package com.dalvavan.mvp.ui.activity.openclass;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class ClassListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ClassListActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View ibInnerRightView;

  private View ivBackView;

  private View backView;

  private View tvSearchView;

  private View ivShareView;

  public ClassListActivity_ViewBinding(ClassListActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassListActivity_ViewBinding(final ClassListActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    View view;
    // One lookup for this id serves both the mRightButton field and its click listener.
    view = Utils.findRequiredView(source, R.id.ib_inner_right, "field 'mRightButton' and method 'onClick'");
    target.mRightButton = Utils.castView(view, R.id.ib_inner_right, "field 'mRightButton'", ImageButton.class);
    ibInnerRightView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, then
    // forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mSearchHeader = Utils.findRequiredViewAsType(source, R.id.search_header, "field 'mSearchHeader'", LinearLayout.class);
    target.mRyLeft = Utils.findRequiredViewAsType(source, R.id.ry_left, "field 'mRyLeft'", RecyclerView.class);
    target.mRyLabel = Utils.findRequiredViewAsType(source, R.id.ry_label, "field 'mRyLabel'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mRyRight = Utils.findRequiredViewAsType(source, R.id.ry_right, "field 'mRyRight'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRight'", RelativeLayout.class);
    // iv_back and back are looked up only for their clicks and are stored in no field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassListActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they stop pointing at views of a finished screen.
    target.mToolBar = null;
    target.mRightButton = null;
    target.mMidText = null;
    target.mSearchHeader = null;
    target.mRyLeft = null;
    target.mRyLabel = null;
    target.xRefreshView = null;
    target.mRyRight = null;
    target.mTitle = null;
    target.mRight = null;

    // Detaches the click listeners, which hold the activity through target, then drops the stored
    // views.
    ibInnerRightView.setOnClickListener(null);
    ibInnerRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
