/*
 * Shows three lesson lists in a ViewPager, built from TrainListFragment with types 1, 2 and 3. A
 * tab bar above follows the pager while scrolling and moves the pager when tapped. A search bar
 * and a right-hand header control apply their input to all three fragments at once: search text
 * goes through setSearchContent and the header's selected position through setTrainStatus. The
 * header control is added to the toolbar container before the rest of the page is set up.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.CommonSearchBar;
import com.dalvavan.customerView.TrainHeaderRight;
import com.dalvavan.customerView.TrainTabBar;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.ViewPagerAdapter;
import com.dalvavan.mvp.ui.fragment.mine.TrainListFragment;

import java.util.ArrayList;

public class TrainActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.v_top_separate)
    View mTopSeparate;
    @BindView(R.id.searchBar)
    CommonSearchBar mSearchBar;
    @BindView(R.id.trainBar)
    TrainTabBar mTabBar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_right_container)
    LinearLayout mRightContainer;


    /**
     * Holds the pager pages in tab order. The search and header loops cast every element to
     * TrainListFragment, so only that type may be added.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    private ViewPagerAdapter mAdapter;

    private TrainListFragment mOpenClassFragment;
    private TrainListFragment mCompanyFragment;
    private TrainListFragment mProjectFragment;

    @OnClick(R.id.back)
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // The right container is filled and shown first.
        initRight();
        mTopSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTopSeparate, View.GONE);
        mMidText.setText(R.string.owned_lessons);
        mSearchBar.setHint(getString(R.string.search_lesson_name));
        mSearchBar.setOnSearchConfirmListener(new CommonSearchBar.OnSearchConfirmListener() {
            @Override
            public void OnSearchConfirm(String content) {
                Log.i("OnSearchConfirm", "content:" + content);
                if (fragments != null) {
                    // Each fragment gets the same query, including pages not on screen.
                    for (int i = 0; i < fragments.size(); i++) {
                        ((TrainListFragment) fragments.get(i)).setSearchContent(content);
                    }
                }
            }
        });
        mTabBar.setInitIndex(0);
        // A tab length of 3 matches the three fragments added below, and tab index i maps to page
        // i.
        mTabBar.setLength(3);
        mTabBar.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mViewPager.setCurrentItem(position);
            }
        });

        // The constructor argument picks the list type: 1, 2 and 3 in tab order.
        mOpenClassFragment = new TrainListFragment(1);
        mCompanyFragment = new TrainListFragment(2);
        mProjectFragment = new TrainListFragment(3);

        fragments.add(mOpenClassFragment);
        fragments.add(mCompanyFragment);
        fragments.add(mProjectFragment);

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every fragment alive, so no page is dropped when
        // paging away.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // Passes the page position and offset so the tab indicator tracks the drag. For
                // example, halfway from page 0 to page 1 gives (0, 0.5).
                mTabBar.setStep(i, v);
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab bar's selection in line with swipes, the reverse of the tab
                // listener above.
                mTabBar.setIndex(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initRight() {
        mRightContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRightContainer, View.VISIBLE);
        TrainHeaderRight right = new TrainHeaderRight(this);
        right.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The header's chosen position is passed unchanged as the status filter to every
                // list.
                if (fragments != null) {
                    for (int i = 0; i < fragments.size(); i++) {
                        ((TrainListFragment) fragments.get(i)).setTrainStatus(position);
                    }
                }
            }
        });
        mRightContainer.addView(right);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train;
    }
}
