/*
 * Shows every remark of one subject in a pull-to-refresh list and lets the user add remarks from a
 * popup. The subject id is read from the fragment arguments in initViews, before the adapter and
 * the first request use it. The list is re-requested on pull-down, on an adapter item click, on a
 * RemarkListRefreshEvent from the RxBus, and when the popup reports completion. Each request asks
 * for up to 999 rows at once, and every response replaces the whole list, so there is no paging
 * state.
 */
package com.dalvavan.mvp.ui.fragment.subject;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.AddRemarkPopWindow;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.event.RemarkListRefreshEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.RemarkListEntity;
import com.dalvavan.mvp.interactor.impl.SubjectRemarkListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SubjectRemarkListPresenterImpl;
import com.dalvavan.mvp.ui.adapter.SubjectRemarkListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.SubjectRemarkListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 项目备注
 */
public class ZmRemarkFragment extends BaseFragment {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Held so onDestroy can cancel it, ending the RxBus reloads.
     */
    private Subscription mRemarkListRefreshSubscription;
    private SubjectRemarkListAdapter mSubjectRemarkListAdapter;
    /**
     * Replaced by each response's list, then handed to the adapter with setData.
     */
    private ArrayList<RemarkListEntity.DataEntity.List> remarkDataSource = new ArrayList<>();
    private String subjectId;

    /**
     * Fragments the system recreates need a no-argument constructor. Used directly, it sets no
     * arguments, so subjectId stays null and requests carry a null id.
     */
    public ZmRemarkFragment() {
    }

    /**
     * The subject id is fixed at construction and kept in the arguments, so a fragment the system
     * recreates still has it; every remark request and the add-remark popup use it.
     */
    public ZmRemarkFragment(String subjectId) {
        Bundle args = new Bundle();
        args.putString("subjectId", subjectId);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zm_remark;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        // Must run before initRemarkRecycleView, because the adapter is constructed with
        // subjectId.
        subjectId = getArguments() != null ? getArguments().getString("subjectId") : null;
        initRemarkRecycleView();
        getRemarkList();
        // Any RemarkListRefreshEvent posted on the RxBus reloads the list while this fragment is
        // alive.
        mRemarkListRefreshSubscription = RxBus.getInstance().toObservable(RemarkListRefreshEvent.class).subscribe(new Action1<RemarkListRefreshEvent>() {
            @Override
            public void call(RemarkListRefreshEvent remarkListRefreshEvent) {
                getRemarkList();
            }
        });
    }

    private void initRemarkRecycleView() {
        // The adapter is created before the view setup but attached to the RecyclerView only after
        // its click listener is set.
        mSubjectRemarkListAdapter = new SubjectRemarkListAdapter(remarkDataSource, getActivity(), subjectId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        // Load-more is switched off because one request already fetches the whole list.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader mHeader = new XRefreshViewHeader(getActivity());
        mHeader.setBacGroundColor("#f9fbfc");
        xRefreshView.setCustomHeaderView(mHeader);
        xRefreshView.setEmptyView(R.layout.layout_data_empty_transparent);
        //设置下拉刷新的监听
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getRemarkList();
            }

            //上拉加载更多
            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
        mSubjectRemarkListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A click reported by the adapter triggers a full reload of the list and opens
                // nothing.
                getRemarkList();
            }
        });
        mRecyclerView.setAdapter(mSubjectRemarkListAdapter);
    }

    /**
     * 获取备注列表
     */
    private void getRemarkList() {

        // Each call creates its own presenter and callback. A successful non-null response
        // replaces the list and toggles the empty view by its size.
        SubjectRemarkListPresenterImpl mPresenter = new SubjectRemarkListPresenterImpl(new SubjectRemarkListInteractorImpl());
        mPresenter.attachView(new SubjectRemarkListView() {
            @Override
            public void getSubjectRemarkListCompleted(RemarkListEntity remarkListDto) {
                if (remarkListDto != null) {
                    remarkDataSource = remarkListDto.getData().getList();
                    xRefreshView.stopRefresh(true);
                    mSubjectRemarkListAdapter.setData(remarkDataSource);
                    //显示数据为空状态
                    if (remarkDataSource.size() == 0) {
                        xRefreshView.enableEmptyView(true);
                    } else {
                        xRefreshView.enableEmptyView(false);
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
            public void showErrorMsg(String reqType, String errorMsg) {
                // On failure only the refresh spinner stops. No message is shown and the current
                // rows stay.
                xRefreshView.stopRefresh(false);
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("searchType", 3);
        map.put("subjectId", subjectId);
        map.put("pageNum", 1);
        // One page of up to 999 rows is requested, which is why the refresh view has load-more
        // disabled.
        map.put("pageSize", 999);
        mPresenter.getSubjectRemarkList(AppUtils.createRequestBody(map));
    }

    @OnClick({R.id.add_remark})
    public void onClick(View view) {
        // Passes the click to the GrowingIO SDK before the click is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.add_remark://添加备注
                // The popup gets the same subjectId and reloads the list through its completion
                // callback.
                AddRemarkPopWindow mAddRemarkPopWindow = new AddRemarkPopWindow(getActivity(), subjectId, new AddRemarkPopWindow.AddRemarkCompletedListener() {
                    @Override
                    public void addCompleted() {
                        getRemarkList();
                    }
                });
                // The popup is anchored to the activity's decor view at bottom center with no
                // offset.
                mAddRemarkPopWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mRemarkListRefreshSubscription);
    }
}
