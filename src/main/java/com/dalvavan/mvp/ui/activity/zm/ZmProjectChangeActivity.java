/*
 * Shows the paged list of subjects that changed under one project message, whose id arrives as an
 * intent extra, with a header view built from that same id. initViews reads the id, sets up the
 * list and refresh view, resets page to 1 and calls getData. A pull-down refresh resets page the
 * same way, and a pull-up load moves to the next page only while hasMore is set. Each response
 * replaces the rows on page 1 or appends them on later pages, then updates hasMore, shows or hides
 * the header's patient title and stops both refresh animations. Tapping a row opens
 * ZmSubjectDetailActivity for that row's subjectId.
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
import com.dalvavan.customerView.projectChange.ProjectChangeHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ProjectChangedSubjectListEntity;
import com.dalvavan.mvp.interactor.impl.ProjectSubjectListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ProjectSubjectListPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.adapter.ProjectChangedSubjectListAdapter;
import com.dalvavan.mvp.view.ProjectSubjectListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZmProjectChangeActivity extends BaseActivity {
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
    private String pioneerProjectMsgId = "";
    /**
     * This is the list object the adapter shows. It is replaced outright on page 1, so every
     * change is passed back to the adapter through setData.
     */
    private List<ProjectChangedSubjectListEntity.DataEntity.List> dataSource = new ArrayList<>();
    private ProjectChangedSubjectListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private ProjectChangeHeader mHeader;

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
        mBar.setBackgroundColor(Color.parseColor("#F8F8F8"));
        mSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);
        mMidText.setText("变更详情");
        // getStringExtra returns null when the extra is missing, which overwrites the empty-string
        // default. That value is then used by both the header and the request.
        pioneerProjectMsgId = getIntent().getStringExtra("pioneerProjectMsgId");
        // This must run after the id is read, because the header built inside initRecycleView is
        // given pioneerProjectMsgId.
        initRecycleView();
        initPage();
        showLoadingDialog();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_project_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 加载更多
     */
    private void setHasMore(int totalSize) {
        // More pages are assumed only when this page held exactly 10 rows, the pageSize sent in
        // getData. With 20 rows in all, pages 1 and 2 each return 10 and keep hasMore true; page 3
        // returns 0, which clears it. A short page, such as 7 rows, ends paging at once.
        if (totalSize == 10) {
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

    private void initRecycleView() {
        mAdapter = new ProjectChangedSubjectListAdapter(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String subjectId = dataSource.get(position).getSubjectId();
                Intent intent = new Intent(ZmProjectChangeActivity.this, ZmSubjectDetailActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("subjectType", "0");
                intent.putExtra("authRange", AppUtils.getAuthIdByRange(0));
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
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));
        // The header is built and given its id only once, so later calls reuse the same instance
        // and its data.
        if (mHeader == null) {
            mHeader = new ProjectChangeHeader(this);
            mHeader.setData(pioneerProjectMsgId);
        }
        // The header is attached through the adapter, so the list scrolls it together with the
        // rows.
        mAdapter.setHeaderView(mHeader, recyclerView);
        //设置底部加载更多视图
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
                // Resetting to page 1 makes the response callback replace dataSource instead of
                // appending to it.
                initPage();
                getData();
            }

            /**
             * 上拉加载
             * @param isSilence
             */
            @Override
            public void onLoadMore(boolean isSilence) {
                // When hasMore is false, no request is sent and page stays unchanged.
                if (hasMore) {
                    nextPage();
                    getData();
                }
            }
        });
    }

    private void getData() {
        // A new presenter and view callback are created for every request. The view is attached
        // before the request is made, so the callback is in place when the response arrives.
        ProjectSubjectListPresenterImpl projectSubjectListPresenter = new ProjectSubjectListPresenterImpl(new ProjectSubjectListInteractorImpl());
        projectSubjectListPresenter.attachView(new ProjectSubjectListView() {
            @Override
            public void getProjectSubjectListCompleted(ProjectChangedSubjectListEntity responseBody) {
                if (responseBody != null && responseBody.getData() != null && responseBody.getData().getList() != null) {
                    if (page == 1) {
                        // Page 1 adopts the response's own list object, and later pages append
                        // into that same object.
                        dataSource = responseBody.getData().getList();
                    } else {
                        dataSource.addAll(responseBody.getData().getList());
                    }
                    // The row count of this page alone is passed here, not the total number of
                    // loaded rows.
                    setHasMore(responseBody.getData().getList().size());
                    mAdapter.setData(dataSource);
                } else {
                    // A missing body, data or list counts as an empty page and ends paging. On
                    // page 1 the rows are cleared; on later pages the rows already loaded are
                    // kept.
                    setHasMore(0);
                    if (page == 1) {
                        dataSource = new ArrayList<>();
                        mAdapter.setData(dataSource);
                    }
                }
                // The header's patient title shows only while at least one row is loaded.
                if (mHeader != null) {
                    if (dataSource.size() == 0) {
                        mHeader.setPatientTitleShow(false);
                    } else {
                        mHeader.setPatientTitleShow(true);
                    }
                }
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
                ToastUtils.showShortSafe(msg);
                // This undoes the advance made before the failed load-more request, so page again
                // names the last page that loaded. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
            }
        });
        HashMap<String, Object> littleMap = new HashMap<>();
        littleMap.put("pioneerProjectMsgId", pioneerProjectMsgId);
        // page is sent as pageNum, and pageSize 10 is the value setHasMore compares against.
        littleMap.put("pageNum", page);
        littleMap.put("pageSize", 10);
        projectSubjectListPresenter.getProjectSubjectList(createRequestBody(littleMap));
    }
}
