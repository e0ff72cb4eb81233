/*
 * Shows a paged, pull-to-refresh list of recruitment messages and opens whatever a tapped message
 * points to. initViews sets up the RecyclerView and XRefreshView, sets page to 1 and calls
 * getData. The refresh and load-more callbacks move page and then call getData again. Each
 * response either replaces dataSource (page 1) or is appended to it, and the server total then
 * decides hasMore. Tapping a row first calls setAsRead, whose callback marks matching rows with
 * status 2, and then parses the row's bizExtMap JSON to choose a native screen or a web page. page
 * and hasMore are shared by the requests and their callbacks.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.TaskListEntity;
import com.dalvavan.mvp.interactor.impl.TaskListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.UpdateTaskStatusInteractorImpl;
import com.dalvavan.mvp.presenter.impl.TaskListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateTaskStatusPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.ZmMessageListAdapter;
import com.dalvavan.mvp.view.TaskListView;
import com.dalvavan.mvp.view.UpdateTaskStatusView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.MessageCenterUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息中心 招募消息
 */
public class ZmMessageActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    ZmMessageListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list shared by mAdapter, the click listener and setAsRead. A first-page response
     * replaces this reference, so code must read the field each time rather than keep an old
     * reference.
     */
    private ArrayList<TaskListEntity.DataEntity.Row> dataSource = new ArrayList<>();

    @OnClick({R.id.back})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_message;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mMidText.setText("招募消息");
        initRecycleView();
        // The dialog opened here is closed in hideProgress of the callback that getData attaches.
        showLoadingDialog();
        // page must be 1 before the first getData so the response replaces dataSource instead of
        // appending to it.
        initPage();
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    /**
     * Init page.
     */
    @Override
    protected void initPage() {
        page = 1;
    }

    /**
     * Compares rows held with the server total. With total 25 and 20 rows, hasMore is true and the
     * footer stays open. With 25 of 25, or with total 0 from an empty response, load-more is
     * marked complete.
     */
    private void setHasMore(int totalSize, int listSize) {
        if (listSize < totalSize) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    /**
     * Creates a new presenter and view callback on every call. It requests the current page with a
     * page size of 10, sends the filter values as they stand and passes the "zm" tag.
     */
    private void getData() {
        TaskListPresenterImpl presenter = new TaskListPresenterImpl(new TaskListInteractorImpl());
        presenter.attachView(new TaskListView() {
            @Override
            public void getTaskListCompleted(TaskListEntity data) {
                int totalSize = 0;
                if (data != null && data.getData() != null && data.getData().getRows() != null) {
                    totalSize = data.getData().getTotal();
                    // A refresh resets page to 1, so it drops rows loaded from earlier pages.
                    if (page == 1) {
                        dataSource = data.getData().getRows();
                    } else {
                        dataSource.addAll(data.getData().getRows());
                    }
                    mAdapter.setData(dataSource);
                } else {
                    // When the response has no rows, only page 1 clears the list. A later page
                    // keeps what is shown, and totalSize stays 0, which ends load-more.
                    if (page == 1) {
                        dataSource = new ArrayList<>();
                        mAdapter.setData(dataSource);
                    }
                }
                setHasMore(totalSize, dataSource.size());
                xRefreshView.stopRefresh(true);
                xRefreshView.stopLoadMore();
                if (dataSource.size() == 0) {
                    xRefreshView.enableEmptyView(true);
                } else {
                    xRefreshView.enableEmptyView(false);
                }
            }

            @Override
            public void showProgress(String tag) {

            }

            @Override
            public void hideProgress(String tag) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String tag, String msg) {
                ToastUtils.showShortSafe(msg);
                // Undoes the nextPage step from onLoadMore so the same page is asked for again on
                // the next load-more. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
            }
        });

        HashMap<String, Object> map = new HashMap<>(10);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        map.put("userHandleStatus", "0,1,2,3,4");
        map.put("tenantId", "");
        map.put("startTime", "2020-7-1");
        map.put("businessCategory", "subject-zm");
        map.put("status", "0,1,2,3");
        presenter.getTaskList(map, "zm");
    }

    private void initRecycleView() {
        mAdapter = new ZmMessageListAdapter(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes dataSource directly, so this relies on the adapter showing that
                // same list in the same order.
                TaskListEntity.DataEntity.Row row = dataSource.get(position);
                // The read mark is sent before any navigation, even when bizExtMap is empty or
                // fails to parse.
                setAsRead(row.getId());
                if (!TextUtils.isEmpty(row.getBizExtMap())) {
                    try {
                        TaskListEntity.DataEntity.Row.BizExitMap bizExitMap = new Gson().fromJson(row.getBizExtMap(), new TypeToken<TaskListEntity.DataEntity.Row.BizExitMap>() {
                        }.getType());
                        if (bizExitMap != null) {
                            // Recruitment types jump to a native screen with type, subjectId and
                            // projectId. Other types open WebViewActivity only for subject-zm rows
                            // that have a body with a deal URL; any other row opens nothing.
                            if (AppUtils.isZmType(bizExitMap.getType())) {
                                HashMap<String, Object> map = new HashMap<>(1);
                                map.put("type", bizExitMap.getType());
                                map.put("subjectId", bizExitMap.getSubjectId());
                                map.put("projectId", bizExitMap.getProjectId());
                                AppUtils.zmMessageJump(ZmMessageActivity.this, map,false);
                            } else {
                                Intent intent = new Intent(ZmMessageActivity.this, WebViewActivity.class);
                                if ("subject-zm".equals(row.getBusinessCategory()) && bizExitMap.getBody() != null) {
                                    intent.putExtra("url", bizExitMap.getBody().getAppTaskDealUrl());
                                    startActivity(intent);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Malformed bizExtMap JSON, or a failure while jumping, is swallowed, so
                        // the tap only marks the row read.
                        return;
                    }

                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        // Auto load-more calls onLoadMore at the list end. Pull-up stays enabled after loading
        // completes, so onLoadMore has to check hasMore itself.
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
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
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down starts again from page 1.
                initPage();
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Without more data, a pull-up neither advances page nor sends a request.
                if (hasMore) {
                    nextPage();
                    getData();
                }
            }
        });
    }

    /**
     * Sends status 2 for the given message id. On a non-null reply it calls
     * MessageCenterUtils.receiveNewMessage and sets status 2 on every row with that id so the
     * adapter redraws it. Errors are ignored.
     */
    private void setAsRead(String id) {
        UpdateTaskStatusPresenterImpl presenter = new UpdateTaskStatusPresenterImpl(new UpdateTaskStatusInteractorImpl());
        presenter.attachView(new UpdateTaskStatusView() {
            @Override
            public void updateTaskStatusCompleted(BaseErrorEntity data) {
                if (data != null) {
                    MessageCenterUtils.receiveNewMessage();
                    if (dataSource != null) {
                        for (TaskListEntity.DataEntity.Row row : dataSource) {
                            if (row.getId().equals(id)) {
                                row.setStatus(2);
                            }
                        }
                        mAdapter.setData(dataSource);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void showProgress(String tag) {
            }

            @Override
            public void hideProgress(String tag) {
            }

            @Override
            public void showErrorMsg(String tag, String msg) {

            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", 2);
        presenter.updateTaskStatus(id, createRequestBody(map));
    }


}
