/*
 * Builds the home screen header from a layout holding a carousel, a hot bar, an app card container
 * and a recruit section. The constructor binds them with ButterKnife so that getData, addApps and
 * refreshFavorite can use them afterwards. getData starts loading the carousel and the recruit
 * section but hides the hot bar, which is also reported to VdsAgent.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.applicationCard.ApplicationCardContainer;
import com.dalvavan.customerView.carousel.Carousel;
import com.dalvavan.customerView.recruit.RecruitView;

public class HomeHeaderView extends LinearLayout {

    @BindView(R.id.carousel)
    Carousel mCarousel;
    @BindView(R.id.hotBar)
    HotBar mHotBar;
    @BindView(R.id.ll_app_container)
    LinearLayout mAppContainer;
    @BindView(R.id.recruit)
    RecruitView mRecruitView;

    private Context context;

    public HomeHeaderView(Context context) {
        this(context, null);
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before ButterKnife.bind runs, or the bound
        // ids could not be found.
        LayoutInflater.from(context).inflate(R.layout.layout_home_header, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public void getData() {
        mCarousel.getData("app-home");
        mHotBar.setVisibility(GONE);
        VdsAgent.onSetViewVisibility((View) mHotBar, GONE);
        mRecruitView.getData();
    }

    public void addApps(ApplicationCardContainer appContainer) {
        // Clearing first keeps only the latest card container, so repeated calls do not stack
        // containers.
        mAppContainer.removeAllViews();
        mAppContainer.addView(appContainer);
    }

    public void refreshFavorite() {
        mRecruitView.refreshFavorite();
    }
}
