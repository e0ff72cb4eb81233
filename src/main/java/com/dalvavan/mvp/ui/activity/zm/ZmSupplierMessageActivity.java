/*
 * Shows a paged list of recruitment messages (招募消息) for the current account, with pull-to-refresh
 * and load-more. initViews sets up the list and refresh view, then requests page 1. A refresh
 * resets the page and reloads, while load-more moves to the next page only when hasMore is set.
 * Each request creates a new presenter. Its callback replaces dataSource on page 1 or appends to
 * it on later pages, then recomputes hasMore from the server total. Tapping a row asks the server
 * to mark that message read and opens the subject detail screen. When the server confirms, the
 * row's read flag is also set in the local list.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.AccountRoleEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.SupplierMsgEntity;
import com.dalvavan.mvp.interactor.impl.QueryMsgInteractorImpl;
import com.dalvavan.mvp.interactor.impl.UpdateTaskStatusInteractorImpl;
import com.dalvavan.mvp.presenter.impl.QueryMsgPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateTaskStatusPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.adapter.ZmSupplierMessageListAdapter;
import com.dalvavan.mvp.view.QueryMsgView;
import com.dalvavan.mvp.view.UpdateTaskStatusView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.MessageCenterUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZmSupplierMessageActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView mMidText;
    ZmSupplierMessageListAdapter mAdapter;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter, the item click handler and the read-marking callback all use this list. On page
     * 1 it is replaced by the server's list, so its reference changes.
     */
    private ArrayList<SupplierMsgEntity.DataEntity.List> dataSource = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_message;
    }


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({ R.id.back})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        mMidText.setText("招募消息");
        initRecycleView();
        // The dialog is closed by the query callback's hideProgress. showProgress there does
        // nothing, so this is the only place the dialog is shown.
        showLoadingDialog();
        // page must be 1 before the first getData, because the request reads page when building
        // its parameters.
        initPage();
        getData();
    }

    private void initRecycleView() {
        mAdapter = new ZmSupplierMessageListAdapter(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes dataSource directly, so it relies on the adapter showing
                // rows in the same order as this list.
                SupplierMsgEntity.DataEntity.List list = dataSource.get(position);
                // The read request is sent without waiting, and the detail screen opens straight
                // away.
                setAsRead(list.getId());
                Intent intent = new Intent(ZmSupplierMessageActivity.this, ZmSubjectDetailActivity.class);
                intent.putExtra("subjectId", list.getSubjectId());
                intent.putExtra("approveId", list.getExtendId());
                // Message type 7 opens the detail screen with defaultPosition 1. Every other type
                // gets 0.
                intent.putExtra("defaultPosition", list.getMsgType() == 7 ? 1 : 0);
                startActivity(intent);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        //底部有加载更多
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        // The empty layout only appears after the query callback calls enableEmptyView(true).
        xRefreshView.setEmptyView(R.layout.layout_data_empty);
        //设置刷新view
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));
        //设置加载view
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
                // A refresh resets to page 1 so the response replaces the list instead of adding
                // to it.
                initPage();
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // hasMore is recomputed after each response. When it is false, load-more sends no
                // request.
                if (hasMore) {
                    nextPage();
                    getData();
                }
            }

        });
    }

    /**
     * Each call creates its own presenter and view callback. The callback reads the page field
     * when the response arrives, not the page the request was sent with.
     */
    private void getData() {
        QueryMsgPresenterImpl presenter = new QueryMsgPresenterImpl(new QueryMsgInteractorImpl());
        presenter.attachView(new QueryMsgView() {
            @Override
            public void queryMsgCompleted(SupplierMsgEntity data) {
                int total = 0;
                // If the body or its list is null, total stays 0. On page 1 the list is cleared.
                // On later pages the current rows stay, and hasMore becomes false.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    total = data.getData().getTotal();
                    //page为1时设置datasource
                    if (page == 1) {
                        // Page 1 takes the server's list object itself, and later pages call
                        // addAll on that same object.
                        dataSource = data.getData().getList();
                    } else {
                        dataSource.addAll(data.getData().getList());
                    }

                    mAdapter.setData(dataSource);
                } else {
                    if (page == 1) {
                        dataSource = new ArrayList<>();
                        mAdapter.setData(dataSource);
                    }
                }
                // With total 25 and a page size of 10, hasMore stays true after pages 1 and 2.
                // After page 3 the list holds 25 rows, so 25 is not less than 25 and hasMore turns
                // false.
                setHasMore(total, dataSource.size());
                xRefreshView.stopRefresh(true);
                xRefreshView.stopLoadMore();

                // The empty layout is switched on only when no rows are held, whatever the page.
                if (dataSource.size() == 0) {
                    xRefreshView.enableEmptyView(true);
                } else {
                    xRefreshView.enableEmptyView(false);
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                // The loading dialog is dismissed every time a request finishes.
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                ToastUtils.showShortSafe(msg);
                // After a failed request beyond page 1, page drops by one. For example, a failure
                // on page 3 leaves page at 2, and the rows already shown stay.
                if (page > 1) {
                    page--;
                }
                // Passing false marks the refresh as failed. The load-more footer is also stopped
                // so neither spinner keeps running.
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // The page size is fixed at 10 and must match the step that setHasMore compares against
        // the total.
        params.put("pageSize", 10);
        // Supplier is checked first, so an account that is both supplier and partner is sent with
        // roleType 2. An account that is neither is sent without roleType. roleRelatedId is added
        // only when a partner record exists.
        if (AccountRoleInfoUtils.isRoleTypeSupplier(Application.getInstances(), AppUtils.getAccountId())) {
            params.put("roleType", 2);
        } else if (AccountRoleInfoUtils.isRoleTypePartner(Application.getInstances(), AppUtils.getAccountId())) {
            params.put("roleType", 3);
            AccountRoleEntity.DataEntity.PartnerFolderPersonList partnerDto = AccountRoleInfoUtils.getPartnerDto(Application.getInstances(), AppUtils.getAccountId());
            if (partnerDto != null) {
                params.put("roleRelatedId", partnerDto.getPartnerId());
            }
        }
        presenter.getQueryMsgList(AppUtils.createRequestBody(params));
    }

    /**
     * While the held rows are fewer than total, load-more stays available. Otherwise
     * setLoadComplete(true) makes the view treat loading as finished.
     */
    private void setHasMore(int total, int size) {
        if (size < total) {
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

    private void setAsRead(final String taskId) {
        // Like getData, this builds a fresh presenter for each tap. Its failure callbacks are left
        // empty, so a failed read update shows nothing.
        UpdateTaskStatusPresenterImpl presenter = new UpdateTaskStatusPresenterImpl(new UpdateTaskStatusInteractorImpl());
        presenter.attachView(new UpdateTaskStatusView() {
            @Override
            public void updateTaskStatusCompleted(BaseErrorEntity data) {
                // Only a non-null response updates state. It calls
                // MessageCenterUtils.receiveNewMessage, sets the read flag to 1 on every row whose
                // id matches, and redraws the list.
                if (data != null) {
                    MessageCenterUtils.receiveNewMessage();
                    if (dataSource != null) {
                        for (SupplierMsgEntity.DataEntity.List entity : dataSource) {
                            if (entity.getId().equals(taskId)) {
                                entity.setAppReadFlag(1);
                            }
                        }
                        mAdapter.setData(dataSource);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("id", taskId);
        // isApp is sent as 1 alongside the message id in the request body.
        params.put("isApp", 1);
        presenter.updateTaskStatusSupplier(createRequestBody(params));

    }

}
