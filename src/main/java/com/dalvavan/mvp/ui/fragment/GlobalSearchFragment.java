/*
 * Runs one keyword search through two embedded blocks and shows a single loading state and empty
 * view for both. getData resets a completion counter and a has-data flag, then starts each block's
 * request. Each block's listener raises the counter, records whether it found data and calls
 * checkReqCompletedStatus. Only when the counter reaches MAX_REQ_NUMBER does the fragment close
 * the dialog, choose the empty view and end the refresh. The first load waits until the views
 * exist and the fragment is visible, while setSearchContent reloads at once.
 */
package com.dalvavan.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.globalSearchBlock.CenterBlock;
import com.dalvavan.customerView.globalSearchBlock.ZmBlock;
import com.dalvavan.listener.OnReqCompletedListener;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;

public class GlobalSearchFragment extends BaseFragment {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.zm_block)
    ZmBlock mZmBlock;
    @BindView(R.id.center_block)
    CenterBlock mCenterBlock;

    /**
     * Equals the number of blocks whose listeners are set in initViews; adding a block without
     * raising it would end loading before that block answered.
     */
    private static int MAX_REQ_NUMBER = 2;

    private int reqCompletedNumber = 0;
    /**
     * Becomes true if any block reports data, so the empty view shows only when both blocks come
     * back empty.
     */
    private boolean hasReqData = false;
    private String keyWord = "";
    public void setSearchContent(String content) {
        keyWord = content;
        if (isVisible) {
            showLoadingDialog();
        }
        getData();
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        initRecycleView();
        // Both listeners are set before the first getData below, so each block's first completion
        // is counted.
        mZmBlock.setOnReqCompletedListener(new OnReqCompletedListener() {
            @Override
            public void onReqCompleted(boolean hasData) {
                reqCompletedNumber++;
                if (hasData) {
                    hasReqData = true;
                }
                GlobalSearchFragment.this.checkReqCompletedStatus();
            }
        });
        mCenterBlock.setOnReqCompletedListener(new OnReqCompletedListener() {
            @Override
            public void onReqCompleted(boolean hasData) {
                reqCompletedNumber++;
                if (hasData) {
                    hasReqData = true;
                }
                GlobalSearchFragment.this.checkReqCompletedStatus();
            }
        });
        if (isLoaded && isVisible && isFirstLoaded) {
            isFirstLoaded = false;
            showLoadingDialog();
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isLoaded && isVisible && isFirstLoaded) {
            isFirstLoaded = false;
            showLoadingDialog();
            getData();
        }
    }

    private void getData() {
        // Resetting first keeps completions from an earlier search from reaching MAX_REQ_NUMBER
        // early.
        reqCompletedNumber = 0;
        hasReqData = false;
        mZmBlock.getData(keyWord);
        mCenterBlock.getData(keyWord);
    }

    private void initRecycleView() {
        xRefreshView.setPinnedTime(0); // 设置header停留一段时间
        xRefreshView.setMoveForHorizontal(true);

        // Paging is off here; only pull-to-refresh remains, and it reruns both block searches.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(false);
        XRefreshViewHeader xRefreshViewHeader = new XRefreshViewHeader(getActivity());
        xRefreshView.setCustomHeaderView(xRefreshViewHeader);
        xRefreshView.setEmptyView(R.layout.comp_place_holder_2);
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getData();
            }
        });
    }

    private void checkReqCompletedStatus() {
        // Uses ==, so a third completion in one round makes the count 3 and is ignored.
        if (reqCompletedNumber == MAX_REQ_NUMBER) {
            dismissLoadingDialog();
            if (!hasReqData) {
                xRefreshView.enableEmptyView(true);
            } else {
                xRefreshView.enableEmptyView(false);
            }

            xRefreshView.stopRefresh(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_global_search;
    }
}
