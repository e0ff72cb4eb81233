/*
 * Shows one settlement status's records for the current pioneer in a pull-to-refresh, load-more
 * list. initViews builds its own presenter, sets up the list, shows the loading dialog and
 * requests page 1. Pull-down resets to page 1, and reaching the end asks for the next page while
 * hasMore holds. settlementListCompleted replaces or extends dataSource and recomputes hasMore
 * from the server total. showErrorMsg steps page back, and tapping an item opens the detail screen
 * with that entry.
 */
package com.dalvavan.mvp.ui.fragment.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.SettlementListEntity;
import com.dalvavan.mvp.interactor.impl.SettlementListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SettlementListPresenterImpl;
import com.dalvavan.mvp.ui.activity.mine.BenefitDetailActivity;
import com.dalvavan.mvp.ui.adapter.BenefitListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.SettlementListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 先锋收益列表（PioneerBenefitActivity 的两个tab）：type 0 待结算，1 已结算，作为 settlementStatus 请求。
 */
public class BenefitFragment extends BaseFragment implements SettlementListView {

    private static final int PAGE_SIZE = 10;

    private int type = 0;
    private XRefreshView xRefreshView;
    private RecyclerView mRecyclerView;
    private BenefitListAdapter mAdapter;
    private ArrayList<SettlementListEntity.DataEntity.List> dataSource = new ArrayList<>();
    private SettlementListPresenterImpl mSettlementListPresenterImpl;

    public BenefitFragment() {
    }

    /**
     * Only this constructor sets type; the no-argument one leaves it at 0. Type is sent as
     * settlementStatus and also given to the adapter.
     */
    public BenefitFragment(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_benefit;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        // The presenter is built here with its own interactor, not taken from injection, and
        // attached so callbacks reach this fragment.
        mSettlementListPresenterImpl = new SettlementListPresenterImpl(new SettlementListInteractorImpl());
        mSettlementListPresenterImpl.attachView(this);
        xRefreshView = view.findViewById(R.id.xrefreshview);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        initRecycleView();
        // The dialog is shown only for the first load; hideProgress or showErrorMsg closes it.
        showLoadingDialog();
        initPage();
        getSettlementList();
    }

    private void getSettlementList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pioneerId", AppUtils.getPioneerId());
        params.put("settlementStatus", type);
        // Page numbers start at 1: pageNum 1 asks for the first PAGE_SIZE records.
        params.put("pageNum", page);
        params.put("pageSize", PAGE_SIZE);
        mSettlementListPresenterImpl.settlementList(createRequestBody(params));
    }

    private void initRecycleView() {
        mAdapter = new BenefitListAdapter(dataSource, getActivity(), type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(getActivity()));
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        // The empty layout is only registered here; settlementListCompleted turns it on when
        // dataSource is empty.
        xRefreshView.setEmptyView(R.layout.layout_data_empty);
        mRecyclerView.setAdapter(mAdapter);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initPage();
                getSettlementList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Without hasMore no request is made; setLoadComplete(true) has already marked the
                // footer finished.
                if (hasMore) {
                    nextPage();
                    getSettlementList();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), BenefitDetailActivity.class);
                // The entry goes into the Intent as an extra, so its type must be Serializable or
                // Parcelable.
                intent.putExtra("data", dataSource.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void settlementListCompleted(SettlementListEntity data) {
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
        // Page 1 replaces the list and later pages append.
        if (page == 1) {
            dataSource.clear();
        }
        // total stays 0 when the response or its data is null, so hasMore becomes false.
        int total = 0;
        if (data != null && data.getData() != null) {
            if (data.getData().getList() != null) {
                dataSource.addAll(data.getData().getList());
            }
            total = data.getData().getTotal();
        }
        // 已加载数小于总数时还有下一页
        hasMore = dataSource.size() < total;
        // Example with total 25: pages 1 and 2 give 20 items, 20 < 25, so more can load; page 3
        // brings 25, hasMore is false and the footer shows complete.
        xRefreshView.setLoadComplete(!hasMore);
        mAdapter.setData(dataSource);
        xRefreshView.enableEmptyView(dataSource.size() == 0);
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
        // Undoes the nextPage made before the failed request: if page 3 fails, page returns to 2,
        // so the next load-more asks for 3 again. Page 1 is left as is.
        if (page > 1) {
            page--;
        }
        // stopRefresh(false) ends the header in its failed state.
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if the view was never created, since initViews builds it.
        if (mSettlementListPresenterImpl != null) {
            mSettlementListPresenterImpl.onDestroy();
        }
    }
}
