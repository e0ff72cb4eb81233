/*
 * Connects OpenClassFragment to its inflated layout: each annotated field is found by ID in the
 * source tree, cast to its declared type and assigned on the fragment. Three card images and the
 * search icon also get click listeners that forward to the fragment's single onClick, and those
 * four views are held here so unbind can detach the listeners. unbind reverses everything once: it
 * releases the fragment, nulls its view fields and removes each listener, and any later call
 * throws.
 */
package com.dalvavan.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.carousel.Carousel;
import com.dalvavan.customerView.hotTeacher.HotTeacherView;
import com.dalvavan.customerView.openClassType.OpenClassTypeBar;
import com.dalvavan.customerView.preferentialActivity.PreferentialView;
import com.dalvavan.customerView.ranking.RankingView;
import com.dalvavan.customerView.recommend.RecommendView;

public class OpenClassFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on that to reject a second call.
   */
  private OpenClassFragment target;

  /**
   * Holds the first card's view only for listener removal in unbind; the other click-view fields
   * below do the same for their own views.
   */
  private View mThreeCard1ClickView;

  private View mThreeCard2ClickView;

  private View mThreeCard3ClickView;

  private View mSearchClickView;

  public OpenClassFragment_ViewBinding(final OpenClassFragment target, View source) {
    this.target = target;

    // A required lookup fails at once if the layout lacks this ID or the view has another type, so
    // the layout and the field declarations must agree.
    target.mCarousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'mCarousel'", Carousel.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    View view;
    // Each card view is looked up once and serves both as a field value and as a click source;
    // castView checks the type after the lookup.
    view = Utils.findRequiredView(source, R.id.iv_three_card_1, "field 'mThreeCard1' and method 'onClick'");
    target.mThreeCard1 = Utils.castView(view, R.id.iv_three_card_1, "field 'mThreeCard1'", ImageView.class);
    mThreeCard1ClickView = view;
    // Each listener ignores rapid repeat taps and passes the tapped view on, so the fragment's
    // onClick must tell the cards apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_card_2, "field 'mThreeCard2' and method 'onClick'");
    target.mThreeCard2 = Utils.castView(view, R.id.iv_three_card_2, "field 'mThreeCard2'", ImageView.class);
    mThreeCard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_card_3, "field 'mThreeCard3' and method 'onClick'");
    target.mThreeCard3 = Utils.castView(view, R.id.iv_three_card_3, "field 'mThreeCard3'", ImageView.class);
    mThreeCard3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target. mClassTypeBar = Utils.findRequiredViewAsType(source, R.id.open_class_type_bar, "field 'mClassTypeBar'", OpenClassTypeBar.class);
    target.mPreferentialView = Utils.findRequiredViewAsType(source, R.id.preferential, "field 'mPreferentialView'", PreferentialView.class);
    target.mHotTeacherView = Utils.findRequiredViewAsType(source, R.id.hotTeacher, "field 'mHotTeacherView'", HotTeacherView.class);
    target.mRvNew = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'mRvNew'", RankingView.class);
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", RankingView.class);
    target.mRvFine = Utils.findRequiredViewAsType(source, R.id.rv_fine, "field 'mRvFine'", RankingView.class);
    target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommendView'", RecommendView.class);
    // The search icon has only a click binding and no fragment field, so this reference is its
    // only handle.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    mSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first means a second unbind fails the check above rather than touching
    // already cleared fields.
    this.target = null;

    target.mCarousel = null;
    target.mContainer = null;
    target.mThreeCard1 = null;
    target.mThreeCard2 = null;
    target.mThreeCard3 = null;
    target.xRefreshView = null;
    target. mClassTypeBar = null;
    target.mPreferentialView = null;
    target.mHotTeacherView = null;
    target.mRvNew = null;
    target.mRvHot = null;
    target.mRvFine = null;
    target.mRecommendView = null;

    // Detaching each listener drops its anonymous class and the fragment it captured, so the views
    // stop holding the fragment.
    mThreeCard1ClickView.setOnClickListener(null);
    mThreeCard1ClickView = null;
    mThreeCard2ClickView.setOnClickListener(null);
    mThreeCard2ClickView = null;
    mThreeCard3ClickView.setOnClickListener(null);
    mThreeCard3ClickView = null;
    mSearchClickView.setOnClickListener(null);
    mSearchClickView = null;
  }
}
