/*
 * Shows history for the subjectId from the launching intent in two tabs, group progress and
 * enrollment records, which share one RecyclerView and one XRefreshView. setCurrentPage records
 * the chosen tab in currentPage, restyles the tab headers, rebuilds that tab's adapter and refresh
 * listener over the shared views, and starts its request. Each response stores its list in its own
 * field but updates the adapter and empty view only while currentPage still names its tab, so a
 * late answer for the other tab does not replace the visible rows. Rows with a project id open
 * ZmDetailActivity.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.EnrollRecorderEntity;
import com.dalvavan.mvp.entity.ProgressListEntity;
import com.dalvavan.mvp.interactor.impl.EnrollRecorderInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProgressListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.EnrollRecorderPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProgressListPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.EnrollRecorderListAdapter;
import com.dalvavan.mvp.ui.adapter.ProgressListAdapter;
import com.dalvavan.mvp.view.EnrollRecorderView;
import com.dalvavan.mvp.view.ProgressListView;

import java.util.ArrayList;

public class ZmHistoryProgressActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.v_top_separate)
    View mTopSeparate;
    @BindView(R.id.tv_group_progress)
    TextView mTvGroupProgress;
    @BindView(R.id.bar_group_progress)
    View barGroupProgress;
    @BindView(R.id.tv_enroll_recorder)
    TextView mTvEnrollRecorder;
    @BindView(R.id.bar_enroll_recorder)
    View barEnrollRecorder;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * Filled from the subjectId intent extra in initViews and sent with both requests;
     * getStringExtra gives null when the extra is absent.
     */
    private String subjectId = "";
    /**
     * 0 is the group progress tab and 1 the enrollment tab; response callbacks compare against it
     * before touching the views.
     */
    private int currentPage = 0; //当前页面


    private ProgressListAdapter mProgressListAdapter;
    /**
     * Each tab keeps its own list between switches, so returning to a tab shows its last rows
     * until the new request answers.
     */
    private ArrayList<ProgressListEntity.DataEntity> progressListDataSource = new ArrayList<>();
    private EnrollRecorderListAdapter mEnrollRecorderListAdapter;
    private ArrayList<EnrollRecorderEntity.DataEntity> enrollRecorderDataSource = new ArrayList<>();

    /**
     * The tab headers call setCurrentPage, which rebuilds and reloads even when that tab is
     * already shown.
     */
    @OnClick({R.id.back, R.id.ll_group_progress, R.id.ll_enroll_recorder})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_group_progress:
                setCurrentPage(0);
                break;
            case R.id.ll_enroll_recorder:
                setCurrentPage(1);
                break;

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_history_progress;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {

        mMidText.setText("历史进度");

        // The separator is hidden, and VdsAgent is told of the visibility change.
        mTopSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTopSeparate, View.GONE);

        subjectId = getIntent().getStringExtra("subjectId");

        // The dialog is dismissed by hideProgress of whichever tab request answers first.
        showLoadingDialog();

        // The empty layout is set once here; each tab only switches it on or off by its list size.
        xRefreshView.setEmptyView(R.layout.layout_data_empty_white);

        // Opens on the group progress tab, which sets up that list and starts its request.
        setCurrentPage(0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initProgressListRecycleView() {

        // The adapter is rebuilt on every switch to this tab, seeded with the list from the last
        // progress response, or an empty list on first use.
        mProgressListAdapter = new ProgressListAdapter(progressListDataSource, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading is off in both tabs, so only pull-down refresh is active.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        XRefreshViewHeader header = new XRefreshViewHeader(this);
        header.setBacGroundColor("#ffffff");
        xRefreshView.setCustomHeaderView(header);

        mRecyclerView.setAdapter(mProgressListAdapter);

        // Replacing the listener here means a pull-down reloads only the tab set up last.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getProgressListHistory();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });

        mProgressListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String projectId = progressListDataSource.get(position).getProjectId();
                // Rows with a null or empty project id do not open the detail screen.
                if (!TextUtils.isEmpty(projectId)) {
                    Intent intent = new Intent(ZmHistoryProgressActivity.this, ZmDetailActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }

            }
        });

        // The empty view follows the list already held, before the new request answers.
        if (progressListDataSource.size() == 0) {
            xRefreshView.enableEmptyView(true);
        } else {
            xRefreshView.enableEmptyView(false);
        }

    }

    private void getProgressListHistory() {
        // A new presenter per call; its callbacks can arrive after a tab switch, which is why the
        // result callback checks currentPage.
        ProgressListPresenterImpl progressListPresenter = new ProgressListPresenterImpl(new ProgressListInteractorImpl());
        progressListPresenter.attachView(new ProgressListView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                // Failure only ends the refresh with a failure flag; no message is shown.
                xRefreshView.stopRefresh(false);
            }

            @Override
            public void getProgressListCompleted(ProgressListEntity data) {
                if (data != null) {
                    // Stored even when the other tab is visible, so switching back seeds the
                    // adapter with it.
                    progressListDataSource = data.getData();
                    // Stopped before the tab check, so the refresh ends even if the answer comes
                    // after a switch.
                    xRefreshView.stopRefresh(true);

                    if (currentPage == 0) {
                        if (progressListDataSource.size() == 0) {
                            Log.i("VVVV", "truetrue");
                            xRefreshView.enableEmptyView(true);
                        } else {
                            Log.i("VVVV", "falsefalse");
                            xRefreshView.enableEmptyView(false);
                        }
                        mProgressListAdapter.setData(progressListDataSource);
                    }
                }
            }
        });

        progressListPresenter.getProgressList(subjectId);

    }

    private void initEnrollRecorderListRecycleView() {

        // Same setup as initProgressListRecycleView, with the enrollment list, adapter and request
        // in their places.
        mEnrollRecorderListAdapter = new EnrollRecorderListAdapter(enrollRecorderDataSource, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        XRefreshViewHeader header = new XRefreshViewHeader(this);
        header.setBacGroundColor("#ffffff");
        xRefreshView.setCustomHeaderView(header);

        mRecyclerView.setAdapter(mEnrollRecorderListAdapter);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getEnrollRecorder();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });


        mEnrollRecorderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String projectId = enrollRecorderDataSource.get(position).getProjectId();
                if (!TextUtils.isEmpty(projectId)) {
                    Intent intent = new Intent(ZmHistoryProgressActivity.this, ZmDetailActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }

            }
        });

        // As for progress, the empty view reflects the stored enrollment list until the new answer
        // arrives.
        if (enrollRecorderDataSource.size() == 0) {
            xRefreshView.enableEmptyView(true);
        } else {
            xRefreshView.enableEmptyView(false);
        }

    }

    private void getEnrollRecorder() {
        EnrollRecorderPresenterImpl enrollRecorderPresenter = new EnrollRecorderPresenterImpl(new EnrollRecorderInteractorImpl());
        enrollRecorderPresenter.attachView(new EnrollRecorderView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                xRefreshView.stopRefresh(false);
            }

            @Override
            public void getEnrollRecorderCompleted(EnrollRecorderEntity data) {
                if (data != null) {
                    // As with progress, the list is stored regardless of which tab is visible.
                    enrollRecorderDataSource = data.getData();
                    if (currentPage == 1) {

                        if (enrollRecorderDataSource.size() == 0) {
                            xRefreshView.enableEmptyView(true);
                        } else {
                            xRefreshView.enableEmptyView(false);
                        }
                        mEnrollRecorderListAdapter.setData(data.getData());
                    }
                    // Here the refresh stops after the tab check, but in either case it ends once
                    // a non-null response arrives.
                    xRefreshView.stopRefresh(true);
                }
            }
        });

        enrollRecorderPresenter.getEnrollRecorder(subjectId);
    }

    /**
     * Only 0 and 1 change the views; the selected header turns black with its bar visible, the
     * other grey with its bar INVISIBLE, so the layout keeps its space. Tapping enrollment calls
     * setCurrentPage(1), which sets currentPage before the new request starts, so a pending
     * progress answer no longer reaches the adapter.
     */
    private void setCurrentPage(int value) {
        currentPage = value;
        switch (value) {
            case 0:
                mTvGroupProgress.setTextColor(Color.parseColor("#000000"));
                barGroupProgress.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(barGroupProgress, View.VISIBLE);

                mTvEnrollRecorder.setTextColor(Color.parseColor("#818990"));
                barEnrollRecorder.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(barEnrollRecorder, View.INVISIBLE);

                initProgressListRecycleView();
                getProgressListHistory();

                break;
            case 1:

                mTvGroupProgress.setTextColor(Color.parseColor("#818990"));
                barGroupProgress.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(barGroupProgress, View.INVISIBLE);

                mTvEnrollRecorder.setTextColor(Color.parseColor("#000000"));
                barEnrollRecorder.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(barEnrollRecorder, View.VISIBLE);

                initEnrollRecorderListRecycleView();
                getEnrollRecorder();

                break;
        }
    }
}
