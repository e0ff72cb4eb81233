/*
 * Connects the preview activity's annotated fields to the views in its layout and forwards clicks
 * on the back, share and download buttons to the activity's onClick. All lookups happen once, in
 * the constructor, and unbind undoes them: it clears the fields and removes the listeners. unbind
 * may be called only once.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.BigPhotoViewPager;

public class LifeDailyPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is also how a second unbind is detected.
   */
  private LifeDailyPreviewActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View backView;

  private View rightImg1View;

  private View rightImg2View;

  public LifeDailyPreviewActivity_ViewBinding(LifeDailyPreviewActivity target) {
    // Binds against the activity's whole window by using its decor view as the root for every id
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LifeDailyPreviewActivity_ViewBinding(final LifeDailyPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or has the wrong
    // view type, and the message names the field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not start two downloads or open two group pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", BigPhotoViewPager.class);
    target.mTopSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mTopSeparate'");
    target.mRightContainer = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRightContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_inner_right, "field 'mRightImg1' and method 'onClick'");
    target.mRightImg1 = Utils.castView(view, R.id.ib_inner_right, "field 'mRightImg1'", ImageButton.class);
    rightImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_inner_right2, "field 'mRightImg2' and method 'onClick'");
    target.mRightImg2 = Utils.castView(view, R.id.ib_inner_right2, "field 'mRightImg2'", ImageButton.class);
    rightImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeDailyPreviewActivity target = this.target;
    // A second unbind throws instead of clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mBack = null;
    target.mMidText = null;
    target.mViewPager = null;
    target.mTopSeparate = null;
    target.mRightContainer = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.mNumber = null;

    // Removing the listeners stops late clicks from reaching an activity whose fields are now
    // null.
    backView.setOnClickListener(null);
    backView = null;
    rightImg1View.setOnClickListener(null);
    rightImg1View = null;
    rightImg2View.setOnClickListener(null);
    rightImg2View = null;
  }
}
