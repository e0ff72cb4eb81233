/*
 * Shows a pioneer's totals in two tabs, index 0 and 1, and each tab is backed by a BenefitFragment
 * in a pager. initViews styles the toolbar, adds the two fragments in tab order and selects tab 0.
 * Clicks on the tab headers go through onClick to shiftTab, which highlights the chosen header,
 * requests that tab's total and moves the pager to it. The tab index is used as the page index and
 * as the settlementStatus request value, so the fragment order must match the header order.
 * mCurrentPosition is shared between shiftTab and the asynchronous response, and a response is
 * dropped if its tab is no longer selected.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.BigPhotoViewPager;
import com.dalvavan.mvp.entity.TotalAmountEntity;
import com.dalvavan.mvp.interactor.impl.TotalAmountInteractorImpl;
import com.dalvavan.mvp.presenter.impl.TotalAmountPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.ViewPagerAdapter;
import com.dalvavan.mvp.ui.fragment.mine.BenefitFragment;
import com.dalvavan.mvp.view.TotalAmountView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PioneerBenefitActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    @BindView(R.id.tv_money)
    TextView mMoney;
    @BindView(R.id.tv_no_check)
    TextView mTvNoCheck;
    @BindView(R.id.v_sp_no_check)
    View mSpNoCheck;
    @BindView(R.id.tv_has_check)
    TextView mTvHasCheck;
    @BindView(R.id.v_sp_has_check)
    View mSpHasCheck;
    @BindView(R.id.viewPager)
    BigPhotoViewPager mViewPager;
    private BenefitFragment mNoBenefitFragment;
    private BenefitFragment mHasBenefitFragment;
    private ViewPagerAdapter mAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the selected tab, 0 or 1. shiftTab writes it before each request, and
     * totalAmountCompleted compares against it.
     */
    private int mCurrentPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pioneer_benefit;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mBack.setImageResource(R.drawable.ico_white_back);
        mMidText.setText("我的收益");
        mMidText.setTextColor(Color.parseColor("#FFFFFF"));
        mToolBar.setBackgroundColor(Color.parseColor("#ed6242"));
        mSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);
        // The constructor argument equals the tab index. Adding the fragments in this order puts
        // fragment 0 on page 0 and fragment 1 on page 1, which shiftTab relies on.
        mNoBenefitFragment = new BenefitFragment(0);
        mHasBenefitFragment = new BenefitFragment(1);
        fragments.add(mNoBenefitFragment);
        fragments.add(mHasBenefitFragment);
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setViewPager(false);
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 is larger than the two pages, so both fragments stay alive after the first
        // layout and switching tabs does not rebuild either one.
        mViewPager.setOffscreenPageLimit(3);
        // Every callback is empty, so a page change made in the pager itself does not call
        // shiftTab; the headers and the total follow header clicks only.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting tab 0 here also sends the first total request.
        shiftTab(0);
    }

    @OnClick({R.id.back, R.id.ll_has_check, R.id.ll_no_check})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The back id closes the screen, and each tab container passes its own index to shiftTab.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_no_check:
                shiftTab(0);
                break;
            case R.id.ll_has_check:
                shiftTab(1);
                break;
            default:
                break;
        }
    }

    private void shiftTab(int position) {
        // Set before the request, because the response callback reads this field to check that
        // its tab is still selected.
        mCurrentPosition = position;
        // Both headers are reset to the unselected look before one is highlighted, so exactly one
        // header is marked whichever tab was selected before.
        mTvNoCheck.setTextColor(Color.parseColor("#000000"));
        mSpNoCheck.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSpNoCheck, View.GONE);
        mTvHasCheck.setTextColor(Color.parseColor("#000000"));
        mSpHasCheck.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSpHasCheck, View.GONE);
        // Any position other than 0 highlights the second header.
        if (position == 0) {
            mTvNoCheck.setTextColor(Color.parseColor("#0A47ED"));
            mSpNoCheck.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mSpNoCheck, View.VISIBLE);
        } else {
            mTvHasCheck.setTextColor(Color.parseColor("#0A47ED"));
            mSpHasCheck.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mSpHasCheck, View.VISIBLE);
        }
        // The request is sent before the pager moves, and its result arrives later through the
        // callback.
        getTotalAmount(position);
        mViewPager.setCurrentItem(position, true);
    }

    /**
     * Builds a new presenter and view on every call, so each tab switch sends its own request.
     * searchParameter is captured by the callback, which uses it to pick the field to show and to
     * check the tab. Example: tap tab 1, then tab 0 before tab 1's reply arrives; mCurrentPosition
     * is then 0, so the reply for 1 fails the check and is not shown.
     */
    private void getTotalAmount(final int searchParameter) {
        TotalAmountPresenterImpl presenter = new TotalAmountPresenterImpl(new TotalAmountInteractorImpl());
        presenter.attachView(new TotalAmountView() {
            @Override
            public void showErrorMsg(String reqType, String msg) {
                // An error only shows a toast, and the amount text keeps its previous value.
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void totalAmountCompleted(TotalAmountEntity datas) {
                if (datas != null && searchParameter == mCurrentPosition) {
                    // The field shown is chosen from the tab that made the request; responses for
                    // a tab no longer selected are not shown.
                    if (searchParameter == 0) {
                        // Tab 0 shows the prepare total, and the "" prefix turns the value into
                        // text.
                        mMoney.setText("" + datas.getData().getPrepareTotalAmount());
                    } else {
                        mMoney.setText("" + datas.getData().getFinishedTotalAmount());
                    }
                }
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("pioneerId", AppUtils.getPioneerId());
        // The tab index is sent directly as settlementStatus: 0 for the first tab and 1 for the
        // second.
        params.put("settlementStatus", searchParameter);
        // The map becomes the request body, and the reply comes back through totalAmountCompleted.
        presenter.totalAmount(createRequestBody(params));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
