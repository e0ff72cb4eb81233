/*
 * Paged list of either the accounts the user follows (type 0) or the user's followers (type 1).
 * Each row has a follow/unfollow button, and tapping a row opens that person's home page. A
 * pull-down refresh resets to page 1 and replaces the list, while load-more moves to the next page
 * and appends; each request sends pageNum, pageSize 20 and the type. Follow and unfollow requests
 * remember the tapped row and, on success, rewrite that row's followType locally instead of
 * reloading the list. The page and hasMore fields, and the initPage/nextPage hooks, are inherited.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.FollowEntity;
import com.dalvavan.mvp.presenter.impl.CancelFollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.FollowListAdapter;
import com.dalvavan.mvp.view.CancelFollowView;
import com.dalvavan.mvp.view.FollowListView;
import com.dalvavan.mvp.view.FollowView;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * @ClassName: FollowListActivity
 * @Description: 我的关注（type 0）/ 我的粉丝（type 1），可关注、取消关注，点击进入个人主页
 */
public class FollowListActivity extends BaseActivity implements FollowListView, FollowView, CancelFollowView {

    /**
     * A response with fewer rows than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    FollowListPresenterImpl mFollowListPresenterImpl;
    @Inject
    FollowPresenterImpl mFollowPresenterImpl;
    @Inject
    CancelFollowPresenterImpl mCancelFollowPresenterImpl;

    /**
     * Set to 0 or 1 from the "type" extra; it picks the title and is passed to the list request
     * and to the follow-success handler.
     */
    private int type = 0;
    private XRefreshView xRefreshView;
    private FollowListAdapter mAdapter;
    private ArrayList<FollowEntity.DataEntity.List> dataSource = new ArrayList<>();
    /**
     * Row waiting for a follow or unfollow response; -1 means none.
     */
    private int mFocusPosition = -1;
    /**
     * True only while a load-more request is pending, so showErrorMsg knows whether page was
     * advanced and must be rolled back.
     */
    private boolean mLoadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_list;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mFollowListPresenterImpl.attachView(this);
        mFollowPresenterImpl.attachView(this);
        mCancelFollowPresenterImpl.attachView(this);
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.midText)).setText(type == 0 ? R.string.followed : R.string.befollowed);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        xRefreshView = findViewById(R.id.xrefreshview);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new FollowListAdapter(dataSource, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRefreshView.setPinnedTime(0);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xRefreshView.setEmptyView(R.layout.layout_data_empty);
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Cleared first so that an error on this refresh does not decrement page, which is
                // reset to 1 on the next line.
                mLoadingMore = false;
                initPage();
                getFollowList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Once a short page has arrived, hasMore is false and reaching the bottom sends no
                // request.
                if (hasMore) {
                    mLoadingMore = true;
                    nextPage();
                    getFollowList();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(FollowListActivity.this, UserHomeActivity.class);
                intent.putExtra("accountId", dataSource.get(position).getAccountId());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemFocusClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mFocusPosition = position;
                FollowEntity.DataEntity.List data = dataSource.get(position);
                showLoadingDialog();
                // Values 0 and 2 send a follow (2 is also what a successful unfollow writes back);
                // every other value sends an unfollow.
                if (data.getFollowType() == 2 || data.getFollowType() == 0) {
                    mFollowPresenterImpl.follow(data.getAccountId());
                } else {
                    mCancelFollowPresenterImpl.cancelFollow(data.getAccountId());
                }
            }
        });
        showLoadingDialog();
        initPage();
        getFollowList();
    }

    private void getFollowList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", PAGE_SIZE);
        mFollowListPresenterImpl.getFollowList(createRequestBody(params), type);
    }

    // 分页从第1页开始
    @Override
    protected void initPage() {
        page = 1;
    }

    @Override
    public void getFollowListCompleted(FollowEntity data) {
        mLoadingMore = false;
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
        // Page 1 replaces the rows and later pages append to them; an empty first page therefore
        // ends with the empty view showing.
        if (page == 1) {
            dataSource.clear();
        }
        ArrayList<FollowEntity.DataEntity.List> list = null;
        if (data != null && data.getData() != null) {
            list = data.getData().getList();
        }
        if (list != null) {
            dataSource.addAll(list);
        }
        // Example: a 20-row page sets hasMore, so the next scroll requests another page; a 7-row
        // or null list sets it false and marks loading complete.
        hasMore = list != null && list.size() >= PAGE_SIZE;
        xRefreshView.setLoadComplete(!hasMore);
        mAdapter.setData(dataSource);
        xRefreshView.enableEmptyView(dataSource.size() == 0);
    }

    @Override
    public void followCompleted(BaseErrorEntity data) {
        // Writes 3 for a row in the followers list and 1 in the following list; these are the
        // values the button logic in initViews reads.
        ToastUtils.showShortSafe(R.string.focus_success);
        // 粉丝列表里关注对方即互相关注
        updateFollowType(type == 1 ? 3 : 1);
    }

    @Override
    public void cancelFollowCompleted(BaseErrorEntity data) {
        ToastUtils.showShortSafe(R.string.cancel_focus_success);
        updateFollowType(2);
    }

    private void updateFollowType(int followType) {
        dismissLoadingDialog();
        // Guards against the list shrinking between the tap and the response. For example, a tap
        // on row 5 followed by a refresh that returns 3 rows skips the update. The pending
        // position is cleared either way.
        if (mFocusPosition >= 0 && mFocusPosition < dataSource.size()) {
            dataSource.get(mFocusPosition).setFollowType(followType);
            mAdapter.notifyDataSetChanged();
        }
        mFocusPosition = -1;
    }

    @Override
    public void showProgress(String reqType) {
    }

    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        dismissLoadingDialog();
        // Only a failed load-more of the list decrements page, undoing the nextPage call in
        // onLoadMore so the next scroll asks for the same page; failed follow requests and
        // refreshes leave page alone.
        if (mLoadingMore && "followList".equals(reqType)) {
            mLoadingMore = false;
            page--;
        }
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFollowListPresenterImpl.onDestroy();
        mFollowPresenterImpl.onDestroy();
        mCancelFollowPresenterImpl.onDestroy();
    }
}
