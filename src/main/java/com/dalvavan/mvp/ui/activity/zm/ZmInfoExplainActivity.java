/*
 * Shows a pull-to-refresh list of material descriptions for the project and subject named in the
 * launching intent. initViews reads those ids, builds the adapter and refresh view, and then
 * starts the first request. Each request creates a presenter whose callback filters the response
 * with resolveData, gives the result to the adapter and ends the refresh animation. Every
 * pull-down refresh repeats the request, and load-more is turned off.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.MaterialDescEntity;
import com.dalvavan.mvp.entity.MaterialDescEntity.DataEntity;
import com.dalvavan.mvp.interactor.impl.MaterialDescListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.MaterialDescPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.ZmInfoListAdapter;
import com.dalvavan.mvp.view.MaterialDescListView;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZmInfoExplainActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ZmInfoListAdapter mAdapter;

    private String projectId = "";
    private String subjectId = "";
    /**
     * This empty list is handed to the adapter at construction. Later results arrive as new lists
     * through setData, not by changing this one.
     */
    private List<DataEntity> dataSource = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_info_explain;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mSeparate.setVisibility(View.GONE);
        // The analytics agent is told about the visibility change next to the actual call.
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);

        // getStringExtra returns null when the extra is absent, which replaces the "" default, so
        // the adapter may receive null ids.
        projectId = getIntent().getStringExtra("projectId");
        subjectId = getIntent().getStringExtra("subjectId");
        mMidText.setText("资料说明");
        // The adapter and refresh view must exist before getData, because its callback uses
        // mAdapter and xRefreshView.
        initRecycleView();
        getData();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Back closes the screen. No other id is handled.
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 去除没有资料说明的选项
     */
    private List<DataEntity> resolveData(List<DataEntity> originData) {
        // Only the first top-level entry's children are examined. For example, if top[0] has
        // children A (children with desc "" and "x"), B (no children) and C (all descs empty), the
        // result is [A].
        List<DataEntity> data = new ArrayList<>();
        if (originData != null && originData.size() > 0) {
            DataEntity temp = originData.get(0);
            if (temp.getChildren() != null && temp.getChildren().size() > 0) {
                for (DataEntity item : temp.getChildren()) {
                    if (item != null && item.getChildren() != null && item.getChildren().size() > 0) {
                        // Becomes true when any child has a non-empty description, which keeps the
                        // item.
                        boolean flag = false;
                        for (DataEntity child : item.getChildren()) {
                            if (!TextUtils.isEmpty(child.getMaterialDesc())) {
                                flag = true;
                                break;
                            }
                        }
                        if (flag) {
                            data.add(item);
                        }
                    }
                }
            }
        }
        Log.i("QQQQ", "size:" + data.size());
        return data;
    }

    private void getData() {
        // Each call builds a new presenter and attaches a new callback view, so every refresh uses
        // its own presenter.
        MaterialDescPresenterImpl presenter = new MaterialDescPresenterImpl(new MaterialDescListInteractorImpl());
        presenter.attachView(new MaterialDescListView() {
            @Override
            public void showProgress(String requestId) {

            }

            @Override
            public void hideProgress(String requestId) {

            }

            @Override
            public void showErrorMsg(String requestId, String msg) {
                ToastUtils.showShortSafe(msg);
                // Passing false tells the refresh header that the refresh failed.
                xRefreshView.stopRefresh(false);
            }

            @Override
            public void getMaterialDescListCompleted(MaterialDescEntity response) {
                // A null response leaves the current list unchanged, but the refresh is still
                // stopped and reported as successful.
                if (response != null) {
                    dataSource = resolveData(response.getData());
                    mAdapter.setData(dataSource);
                }
                xRefreshView.stopRefresh(true);
            }
        });
        presenter.getMaterialDesc();
    }

    private void initRecycleView() {
        mAdapter = new ZmInfoListAdapter(dataSource, this, projectId, subjectId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        // With load-more and auto-load turned off, only a pull-down refresh triggers getData.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader header = new XRefreshViewHeader(this);
        // The custom header gets a light background colour before it is installed.
        header.setBacGroundColor("#F8F8F8");
        xRefreshView.setCustomHeaderView(header);
        mRecyclerView.setAdapter(mAdapter);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Refetches the whole list on every refresh, whatever the pull direction.
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //do nothing
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int startPos) {

            }
        });
    }
}
