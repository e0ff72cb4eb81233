/*
 * Shows three search result pages (all, zm and research center) in a ViewPager that stays in step
 * with a top tab bar. A search confirmed in the bar goes to all three fragments at once, so each
 * page holds the same query whichever tab is visible. Tab taps, page swipes and
 * GlobalSearchTabChangeEvent posts on RxBus all move the same selection. The RxBus subscription is
 * made in initViews and cancelled in onDestroy. onCreate turns off the base translucent status bar
 * before super.onCreate, and initStatusBarColor paints the bar with common_bac and dark icons.
 */
package com.dalvavan.mvp.ui.activity.search;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hyphenate.easeui.utils.RxBus;
import com.dalvavan.R;
import com.dalvavan.customerView.GlobalSearchBar;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;
import com.dalvavan.event.GlobalSearchTabChangeEvent;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.ViewPagerAdapter;
import com.dalvavan.mvp.ui.fragment.CenterSearchFragment;
import com.dalvavan.mvp.ui.fragment.GlobalSearchFragment;
import com.dalvavan.mvp.ui.fragment.ZmSearchFragment;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class GlobalSearchActivity extends BaseActivity {

    @BindView(R.id.searchBar)
    GlobalSearchBar mSearchBar;
    @BindView(R.id.topBar)
    TopTabBarContainer mTopBar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * The order must match tabList (0 all, 1 zm, 2 research center), because tab indexes and page
     * positions are used interchangeably.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    private ViewPagerAdapter mAdapter;
    private GlobalSearchFragment mAllFragment;
    private ZmSearchFragment mZmFragment;
    private CenterSearchFragment mCenterFragment;

    /**
     * Kept so that onDestroy can cancel it; otherwise the RxBus subscriber would keep calling into
     * this activity's ViewPager after destruction.
     */
    private Subscription mGlobalSearchTabChangeSubscription;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initStatusBarColor();
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add(getString(R.string.tab_all));
        tabList.add(getString(R.string.tab_zm));
        tabList.add(getString(R.string.research_center));
        mTopBar.setDataSource(tabList);
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
        mSearchBar.setHint(getString(R.string.hint_search_zm_center));
        mSearchBar.setBackGroundColor("#F8F8F8");
        mSearchBar.setOnSearchConfirmListener(new GlobalSearchBar.OnSearchConfirmListener() {
            @Override
            public void OnSearchConfirm(String content) {
                // The three fragments are assigned a few lines below, but this callback only runs
                // on a user confirm after initViews has returned, when all are set.
                mZmFragment.setSearchContent(content);
                mCenterFragment.setSearchContent(content);
                mAllFragment.setSearchContent(content);
            }
        });

        mAllFragment = new GlobalSearchFragment();
        mZmFragment = new ZmSearchFragment();
        mCenterFragment = new CenterSearchFragment();

        fragments.add(mAllFragment);
        fragments.add(mZmFragment);
        fragments.add(mCenterFragment);

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 is more than the two off-screen pages that three fragments can have, so
        // every page stays alive and keeps its search state across swipes.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the tab bar whenever the page changes, whether by a swipe, a tab tap or an
                // RxBus event.
                mTopBar.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mGlobalSearchTabChangeSubscription = RxBus.getInstance().toObservable(GlobalSearchTabChangeEvent.class).subscribe(new Action1<GlobalSearchTabChangeEvent>() {
            @Override
            public void call(GlobalSearchTabChangeEvent event) {
                // The event's index is used directly as a page position; ViewPager clamps an
                // out-of-range value to the first or last page.
                mViewPager.setCurrentItem(event.getTabIndex());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already false while the base class's
        // onCreate runs.
        mIsStatusTranslucent = false;
        super.onCreate(savedInstanceState);
    }

    private void initStatusBarColor() {
        // setSystemUiVisibility replaces all system UI flags with the light-status one, giving
        // dark icons on the light background colour.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android5.0及以上系统，设置状态栏背景色
            getWindow().setStatusBarColor(getResources().getColor(R.color.common_bac));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_global_sesrch;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mGlobalSearchTabChangeSubscription);
    }
}
