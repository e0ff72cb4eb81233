/*
 * Shows a pull-to-refresh list of favorited projects, fetched for AppUtils' pioneer and supplier
 * ids, and lets each row be opened or its favorite toggled. initViews wires the list, then getData
 * loads the projects, swaps them into the adapter and calls refreshFavoriteStatus. That method
 * asks the server for the favorite flag of every listed project id and applies the answer through
 * setFavoriteStatus. A toggle on a row passes a login check and sends a save or delete request; on
 * success it re-runs refreshFavoriteStatus rather than flipping the flag locally. The list field
 * and the cached status map are shared by all these callbacks, which run whenever their requests
 * answer.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.FavoriteEntity;
import com.dalvavan.mvp.entity.FavoriteListEntity;
import com.dalvavan.mvp.interactor.impl.FavoriteInteractorImpl;
import com.dalvavan.mvp.interactor.impl.FavoriteProjectListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.GetFavoriteInteractorImpl;
import com.dalvavan.mvp.presenter.impl.FavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.FavoriteProjectListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.GetFavoritePresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.ProjectListAdapter;
import com.dalvavan.mvp.view.FavoriteProjectListView;
import com.dalvavan.mvp.view.FavoriteView;
import com.dalvavan.mvp.view.GetFavoriteView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ZmFavoriteActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;


    /**
     * Built once in initRecycleView; every later list change reaches it only through setData.
     */
    private ProjectListAdapter mProjectAdapter;
    /**
     * Click handlers read positions from whatever list this field holds at click time, which is
     * the one last passed to setData.
     */
    private ArrayList<ProjectListEntity.DataEntity.List> projectDataSource = new ArrayList<>();

    /**
     * Last project-id-to-status map from the server, where 1 means favorited; null until the first
     * status response, so setFavoriteStatus does nothing before then.
     */
    Map<String, Integer> mFavoriteStatus;

    /**
     * Only back is handled, and it just closes the screen; VdsAgent.onClick is handed the click
     * first.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_favorite;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {

        mMidText.setText("收藏");

        // The dialog stays up until the first project-list request answers and its hideProgress
        // dismisses it.
        showLoadingDialog();

        initRecycleView();
        initPage();
        getData();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initRecycleView() {

        // The adapter starts with this list, but getData later replaces the field with a new list.
        // getData passes the new list to the adapter with setData as soon as it arrives.
        mProjectAdapter = new ProjectListAdapter(projectDataSource, this, "zmFavorite");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-up loading is switched off here, so only pull-down refresh is live and onLoadMore
        // stays empty.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        XRefreshViewHeader header = new XRefreshViewHeader(this);
        xRefreshView.setCustomHeaderView(header);
        mProjectAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));

        mRecyclerView.setAdapter(mProjectAdapter);

        // Both callbacks only call super, so this listener adds no behavior of its own.
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down reloads the whole list the same way as the first open.
                initPage();
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });

        // The row is looked up by position in projectDataSource when the tap happens, and its id
        // goes to ZmDetailActivity as the projectId extra.
        mProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 项目查看详情
                String projectId = projectDataSource.get(position).getProjectId();
                Intent intent = new Intent(ZmFavoriteActivity.this, ZmDetailActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
            }
        });

        mProjectAdapter.setOnFavoriteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The toggle runs only after AppUtils.checkLogin calls onCheckLoginCompleted, and
                // the row is read again at that point.
                AppUtils.checkLogin(ZmFavoriteActivity.this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        // 当前点击收藏的项目
                        ProjectListEntity.DataEntity.List list = projectDataSource.get(position);

                        showLoadingDialog();
                        // A new presenter and view are made for each toggle, so repeated taps each
                        // run their own request.
                        FavoritePresenterImpl favoritePresenter = new FavoritePresenterImpl(new FavoriteInteractorImpl());
                        favoritePresenter.attachView(new FavoriteView() {
                            @Override
                            public void showProgress(String reqType) {

                            }

                            @Override
                            public void hideProgress(String reqType) {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void showErrorMsg(String reqType, String msg) {
                                ToastUtils.showShortSafe(msg);
                            }

                            @Override
                            public void favoriteCompleted(BaseErrorEntity data) {
                                // Any non-null response counts as success; flags are then
                                // re-fetched for the whole list, so the row shows the server's
                                // state instead of an assumed flip.
                                if (data != null) {
                                    refreshFavoriteStatus();
                                }
                            }
                        });
                        // The current flag picks the request: favorited rows are deleted by
                        // project id, others are saved with a body holding businessId set to the
                        // project id and refType 7.
                        if (list.isFavorite()) {
                            favoritePresenter.deleteFavorite(list.getProjectId());
                        } else {
                            HashMap<String, Object> requestMap = new HashMap<>();
                            requestMap.put("businessId", list.getProjectId());
                            requestMap.put("refType", 7);
                            favoritePresenter.saveFavorite(AppUtils.createRequestBody(requestMap));
                        }

                    }
                });

            }
        });
    }

    /**
     * Uses a fresh presenter on each call and serves both the first load and every pull-down
     * refresh.
     */
    private void getData() {
        FavoriteProjectListPresenterImpl projectListPresenter = new FavoriteProjectListPresenterImpl(new FavoriteProjectListInteractorImpl());
        projectListPresenter.attachView(new FavoriteProjectListView() {
            @Override
            public void showProgress(String reqType) {
            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                // On failure the message is shown and the refresh header is stopped with a failure
                // flag.
                ToastUtils.showShortSafe(msg);
                xRefreshView.stopRefresh(false);
            }

            @Override
            public void getFavoriteProjectListCompleted(FavoriteListEntity data) {
                if (data != null) {
                    // A response without a data list keeps the old rows but still ends the refresh
                    // below.
                    if (data != null && data.getData() != null) {
                        // This replaces the list reference and hands it to the adapter at once.
                        // refreshFavoriteStatus updates the flags once statuses are known.
                        projectDataSource = data.getData();
                        mProjectAdapter.setData(projectDataSource);
                        refreshFavoriteStatus();
                    }
                    // Stopped with success whenever a non-null response arrives, even one that
                    // held no list.
                    xRefreshView.stopRefresh(true);
                }

            }
        });

        projectListPresenter.getFavoriteProjectList(AppUtils.getPioneerId(), AppUtils.getSupplierId());

    }

    /**
     * 是否有更多的数据
     *
     * @param length 列表个数
     */
    private void setHasMore(int length) {
        // A full page of 10 means more may follow, so load-complete is cleared; a page of 7 sets
        // hasMore false and marks loading complete.
        if (length == 10) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    /**
     * 刷新收藏状态
     */
    private void refreshFavoriteStatus() {
        // Nothing is requested for a null or empty list, so the previous flags stay as they were.
        if (projectDataSource != null && projectDataSource.size() > 0) {
            // Ids are joined with commas and no trailing comma; ids a, b and c give "a,b,c".
            String projects = "";
            for (int i = 0; i < projectDataSource.size(); i++) {
                String s = projectDataSource.get(i).getProjectId();
                projects += s;
                if (i != (projectDataSource.size() - 1)) {
                    projects += ",";
                }
            }

            // The cached map from the last response is applied first, so rows already known keep
            // their flags while the new request runs.
            setFavoriteStatus(mFavoriteStatus);

            GetFavoritePresenterImpl getFavoritePresenter = new GetFavoritePresenterImpl(new GetFavoriteInteractorImpl());
            getFavoritePresenter.attachView(new GetFavoriteView() {
                @Override
                public void showProgress(String reqType) {

                }

                @Override
                public void hideProgress(String reqType) {

                }

                @Override
                public void showErrorMsg(String reqType, String msg) {
                    ToastUtils.showShortSafe(msg);
                }

                @Override
                public void getFavoriteCompleted(FavoriteEntity data) {
                    // The new map replaces the cache and is applied to whatever list the field
                    // holds when the answer arrives.
                    mFavoriteStatus = data.getData();
                    setFavoriteStatus(mFavoriteStatus);
                }
            });
            getFavoritePresenter.getGetFavorite(projects);
        }

    }

    /**
     * A null map leaves the list untouched; otherwise all rows are cleared first, then rows whose
     * id matches a key get true only for value 1. For {"a":1,"b":0} over rows a, b and c, only a
     * ends favorited, and c, absent from the map, stays false. Rows sharing an id all get the same
     * flag.
     */
    private void setFavoriteStatus(Map<String, Integer> favoriteStatus) {
        if (favoriteStatus == null) {
            return;
        }

        // 设置全部为未收藏
        for (int i = 0; i < projectDataSource.size(); i++) {
            projectDataSource.get(i).setFavorite(false);
        }

        Set<Map.Entry<String, Integer>> entrySet = favoriteStatus.entrySet();
        for (Map.Entry<String, Integer> entry : entrySet) {
            String key = entry.getKey();
            int value = entry.getValue();

            for (int j = 0; j < projectDataSource.size(); j++) {
                if (projectDataSource.get(j).getProjectId().equals(key)) {
                    projectDataSource.get(j).setFavorite(value == 1);
                }
            }
        }

        // This check covers calls made before initRecycleView has built the adapter.
        if (mProjectAdapter != null) {
            mProjectAdapter.setData(projectDataSource);
        }
    }
}
