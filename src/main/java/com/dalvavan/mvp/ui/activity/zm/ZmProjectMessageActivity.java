/*
 * Shows the user's paged list of project messages. Tapping a message marks it read in the local
 * list and opens ZmProjectChangeActivity with that message's id. initViews sets up the list and
 * refresh view, shows the loading dialog, resets page to 1 and calls getData; pull-down refresh
 * and pull-up load drive the same request. Each response replaces the rows on page 1 or appends
 * them on later pages. It then decides hasMore by comparing the server's total with the number of
 * rows now held.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ProjectMsgListEntity;
import com.dalvavan.mvp.interactor.impl.ProjectMsgListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ProjectMsgListPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.ZmProjectMsgListAdapter;
import com.dalvavan.mvp.view.ProjectMsgListView;

import java.util.ArrayList;
import java.util.HashMap;

public class ZmProjectMessageActivity extends BaseActivity {
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    @BindView(R.id.toolbar)
    Toolbar mBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * This is the list object the adapter shows. It is replaced on page 1, so it is handed back to
     * the adapter through setData after every response.
     */
    private ArrayList<ProjectMsgListEntity.DataEntity.List> dataSource = new ArrayList<>();
    private ZmProjectMsgListAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    @OnClick({R.id.back})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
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
        mMidText.setText("项目消息");
        mSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);
        mBar.setBackgroundColor(Color.parseColor("#F8F8F8"));
        initRecycleView();
        // The dialog is dismissed through the callback's hideProgress once the request finishes.
        showLoadingDialog();
        initPage();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initRecycleView() {
        mAdapter = new ZmProjectMsgListAdapter(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ZmProjectMessageActivity.this, ZmProjectChangeActivity.class);
                intent.putExtra("pioneerProjectMsgId", dataSource.get(position).getId());
                // The row is marked read and the list redrawn before leaving, so the change is
                // already visible when the user comes back.
                dataSource.get(position).setIsRead(1);
                mAdapter.notifyDataSetChanged();
                startActivity(intent);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // 设置Adapter
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        // The empty-state layout is given to the refresh view to show when the list has no rows.
        xRefreshView.setEmptyView(R.layout.layout_data_empty);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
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
            /**
             * 下拉刷新
             * @param isPullDown
             */
            @Override
            public void onRefresh(boolean isPullDown) {
                initPage();
                getData();
            }

            /**
             * 上拉加载
             * @param isSilence
             */
            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    getData();
                }
            }
        });
    }

    private void getData() {
        ProjectMsgListPresenterImpl projectMsgListPresenter = new ProjectMsgListPresenterImpl(new ProjectMsgListInteractorImpl());
        projectMsgListPresenter.attachView(new ProjectMsgListView() {
            @Override
            public void getProjectMsgListCompleted(ProjectMsgListEntity responseBody) {
                // totalSize stays 0 when the response has no list, which makes setHasMore end
                // paging.
                int totalSize = 0;
                if (responseBody != null && responseBody.getData() != null && responseBody.getData().getList() != null) {
                    // This is the server's total count of messages, not the size of this page.
                    totalSize = responseBody.getData().getTotal();
                    if (page == 1) {
                        dataSource = responseBody.getData().getList();
                    } else {
                        dataSource.addAll(responseBody.getData().getList());
                    }
                    mAdapter.setData(dataSource);
                } else {
                    // On later pages a missing list keeps the rows already loaded.
                    if (page == 1) {
                        dataSource = new ArrayList<>();
                        mAdapter.setData(dataSource);
                    }
                }
                // This compares the server total with the number of rows held after merging. With
                // a total of 25, pages 1 and 2 leave 10 and then 20 rows, so hasMore stays true;
                // page 3 brings the count to 25 and clears it.
                setHasMore(totalSize, dataSource.size());
                xRefreshView.stopRefresh(true);
                xRefreshView.stopLoadMore();
            }

            @Override
            public void showProgress(String type) {
            }

            @Override
            public void hideProgress(String type) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String type, String msg) {
                // This undoes the page advance made for the failed load-more request. No message
                // is shown on error here.
                if (page > 1) {
                    page--;
                }
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
            }
        });
        HashMap<String, Object> littleMap = new HashMap<>();
        littleMap.put("pageNum", page);
        littleMap.put("pageSize", 10);
        projectMsgListPresenter.getProjectMsgList(createRequestBody(littleMap));
    }

    /**
     * 加载更多
     */
    private void setHasMore(int totalSize, int getSize) {
        // Paging continues only while fewer rows are held than the server total. If the total is
        // 0, no page is ever requested beyond the first.
        if (getSize < totalSize) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    @Override
    protected void initPage() {
        page = 1;
    }
}
