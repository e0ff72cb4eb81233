/*
 * Shows global search results as a paged list of projects and lets the user open a project or
 * toggle its favorite mark. Search requests go through the injected ProjectListPresenterImpl,
 * whose callbacks (getProjectListCompleted, showErrorMsg) either replace or extend
 * projectDataSource and then push it to the adapter. Each loaded batch triggers a favorite-status
 * lookup for every listed project, and that result is merged back into the rows. Paging state
 * (page, hasMore) and the visibility flags used to delay the first load live in BaseFragment and
 * are shared by the refresh, load-more and error paths.
 */
package com.dalvavan.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.ProjectListEntity.DataEntity.List;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.placeholder.PlaceHolderView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.FavoriteEntity;
import com.dalvavan.mvp.interactor.impl.FavoriteInteractorImpl;
import com.dalvavan.mvp.interactor.impl.GetFavoriteInteractorImpl;
import com.dalvavan.mvp.presenter.impl.FavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.GetFavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.mvp.ui.adapter.ProjectListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.FavoriteView;
import com.dalvavan.mvp.view.GetFavoriteView;
import com.dalvavan.mvp.view.ProjectListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

// 全局搜索
public class ZmSearchFragment extends BaseFragment implements ProjectListView {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Starts empty, so a first load that runs before setSearchContent searches with an empty
     * keyword.
     */
    private String keyWord = "";
    /**
     * Rows shown by the adapter; page 1 results replace this reference, later pages are appended
     * to it.
     */
    private ArrayList<List> projectDataSource = new ArrayList<>();
    private ProjectListAdapter mProjectAdapter;

    /**
     * Last favorite map received, keyed by project id; a value of 1 marks a favorite. It stays
     * null until the first lookup returns.
     */
    Map<String, Integer> mFavoriteStatus;

    @Inject
    ProjectListPresenterImpl mProjectListPresenterImpl;

    /**
     * Always restarts paging and fetches for the new keyword, but only shows the loading dialog
     * when the fragment is visible.
     */
    public void setSearchContent(String searchContent) {
        this.keyWord = searchContent;
        if (isVisible) {
            showLoadingDialog();
        }
        initPage();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zm_search;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View root) {
        mProjectListPresenterImpl.attachView(this);
        initRecycleView();
        // The first load runs here or in setUserVisibleHint, whichever sees the fragment loaded
        // and visible first; clearing isFirstLoaded stops the other from repeating it.
        if (isLoaded && isVisible && isFirstLoaded) {
            isFirstLoaded = false;
            showLoadingDialog();
            initPage();
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isLoaded && isVisible && isFirstLoaded) {
            isFirstLoaded = false;
            showLoadingDialog();
            initPage();
            getData();
        }
    }

    /**
     * Builds the JSON body for one page of 10 results ordered by publishTime; the size 10 must
     * match the check in setHasMore.
     */
    private void getData() {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("participleSearchKeyword", keyWord);
        parameters.put("pageNum", page);
        parameters.put("pageSize", 10);
        parameters.put("orderField", "publishTime");
        parameters.put("searchSupplierId", AppUtils.getSupplierId());
        mProjectListPresenterImpl.getProjectList(AppUtils.createRequestBody(parameters));
    }

    private void initRecycleView() {
        //创建adapter并且设置一些数据
        mProjectAdapter = new ProjectListAdapter(projectDataSource, getActivity(), "globalSearch");
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mProjectAdapter);

        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        //允许加载更多
        xRefreshView.setPullLoadEnable(true);
        //允许自动加载更多
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        //自定义头部和底部
        XRefreshViewHeader header = new XRefreshViewHeader(getActivity());
        xRefreshView.setCustomHeaderView(header);
        // The load-more footer belongs to the adapter, while the header is set on the refresh
        // view.
        mProjectAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));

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
                //下拉刷新
                initPage();
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more is ignored once a short page has cleared hasMore, so no request goes
                // past the last page.
                if (hasMore) {
                    //上拉加载
                    nextPage();
                    getData();
                }
            }
        });

        mProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Positions index projectDataSource directly, so the adapter must show rows in
                // that list's order with no offset.
                List listBean = projectDataSource.get(position);
                String projectId = listBean.getProjectId();
                Intent intent = new Intent(getActivity(), ZmDetailActivity.class);
                intent.putExtra("projectId", projectId);
                getActivity().startActivity(intent);
            }
        });

        mProjectAdapter.setOnFavoriteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppUtils.checkLogin(getActivity(), new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        // The row is read only after the login check completes, from whatever
                        // projectDataSource holds at that moment.
                        List listBean = projectDataSource.get(position);
                        showLoadingDialog();
                        // Creates a fresh presenter and view for each click; the dialog shown just
                        // before is dismissed by hideProgress.
                        FavoritePresenterImpl mFavoritePresenterImpl = new FavoritePresenterImpl(new FavoriteInteractorImpl());
                        mFavoritePresenterImpl.attachView(new FavoriteView() {
                            @Override
                            public void hideProgress(String reqType) {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void showProgress(String reqType) {
                            }

                            @Override
                            public void favoriteCompleted(BaseErrorEntity entity) {
                                // On success every listed project's status is fetched again
                                // instead of flipping this one row locally.
                                if (entity != null) {
                                    refreshFavoriteStatus();
                                }
                            }

                            @Override
                            public void showErrorMsg(String reqType, String errorMsg) {
                                ToastUtils.showShortSafe(errorMsg);
                            }
                        });

                        // The current flag decides the action: a favorited row is removed by
                        // project id, otherwise a save request is sent.
                        if (listBean.isFavorite()) {
                            mFavoritePresenterImpl.deleteFavorite(listBean.getProjectId());
                        } else {
                            HashMap<String, Object> parameters = new HashMap<>();
                            parameters.put("businessId", listBean.getProjectId());
                            parameters.put("refType", 7);
                            mFavoritePresenterImpl.saveFavorite(AppUtils.createRequestBody(parameters));
                        }
                    }
                });
            }
        });
    }

    // 刷新收藏状态
    private void refreshFavoriteStatus() {
        // For an empty list no lookup is sent and the existing flags are left as they are.
        if (projectDataSource != null && projectDataSource.size() > 0) {
            // Joins the ids with commas, e.g. ids a, b and c give "a,b,c", with no trailing comma.
            String projectIds = "";
            for (int i = 0; i < projectDataSource.size(); i++) {
                projectIds += projectDataSource.get(i).getProjectId();
                if (i != projectDataSource.size() - 1) {
                    projectIds += ",";
                }
            }

            // Applies the cached map first so newly appended rows show their last known status
            // until the fresh lookup returns.
            setFavoriteStatus(mFavoriteStatus);

            GetFavoritePresenterImpl getFavoritePresenterImpl = new GetFavoritePresenterImpl(new GetFavoriteInteractorImpl());
            getFavoritePresenterImpl.attachView(new GetFavoriteView() {
                @Override
                public void showProgress(String reqType) {
                }

                @Override
                public void hideProgress(String reqType) {
                }

                @Override
                public void getFavoriteCompleted(FavoriteEntity entity) {
                    // The whole map is replaced by the response and then applied to every row.
                    mFavoriteStatus = entity.getData();
                    setFavoriteStatus(mFavoriteStatus);
                }

                @Override
                public void showErrorMsg(String reqType, String errorMsg) {
                    ToastUtils.showShortSafe(errorMsg);
                }
            });

            getFavoritePresenterImpl.getGetFavorite(projectIds);
        }
    }

    private void setFavoriteStatus(Map<String, Integer> favoriteStatus) {
        // A null map changes nothing; rows keep whatever flags they already had.
        if (favoriteStatus == null) return;
        // All rows are cleared first, so a project missing from the map or mapped to any value
        // other than 1 ends up not favorited.
        for (int i = 0; i < projectDataSource.size(); i++) {
            projectDataSource.get(i).setFavorite(false);
        }
        Set<Map.Entry<String, Integer>> entrySet = favoriteStatus.entrySet();
        Iterator<Map.Entry<String, Integer>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            String key = entry.getKey();
            int value = entry.getValue();

            // Every row with the matching id is updated, so duplicate ids in the list all take the
            // same status.
            for (int i = 0; i < projectDataSource.size(); i++) {
                if (projectDataSource.get(i).getProjectId().equals(key)) {
                    projectDataSource.get(i).setFavorite(value == 1);
                }
            }
        }
        if (mProjectAdapter != null)
            mProjectAdapter.setData(projectDataSource);
    }

    //判断是否有下一页
    private void setHasMore(int itemsCount) {
        // A full page of 10 means more may exist; e.g. 10 items keep load-more on, 7 items end it.
        // A final page of exactly 10 costs one more request that comes back short.
        if (itemsCount == 10) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            //数据全部加载完毕，已经没有更多的数据了
            xRefreshView.setLoadComplete(true);
        }
    }

    @Override
    public void showProgress(String reqType) {
    }

    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    @Override
    public void getProjectListCompleted(ProjectListEntity projectListEntity) {
        if (projectListEntity != null) {
            if (projectListEntity == null || projectListEntity.getData() == null || projectListEntity.getData().getList() == null) {
                // A missing data or list is treated as an empty page: load-more stops, and on page
                // 1 the list is cleared.
                setHasMore(0);
                if (page == 1) {
                    projectDataSource = new ArrayList<>();
                    mProjectAdapter.setData(projectDataSource);
                }
            } else {
                if (page == 1) {
                    // The response list itself becomes the data source, so later pages are
                    // appended into it.
                    projectDataSource = projectListEntity.getData().getList();
                } else {
                    projectDataSource.addAll(projectListEntity.getData().getList());
                }
                setHasMore(projectListEntity.getData().getList().size());
                mProjectAdapter.setData(projectDataSource);
                // Runs after setData, so rows appear first and favorite flags are filled in when
                // the lookup completes.
                refreshFavoriteStatus();
            }


            xRefreshView.stopRefresh(true);
            xRefreshView.stopLoadMore();

            // An empty result shows a placeholder as the adapter header; any non-empty result
            // removes it.
            if (projectDataSource.size() == 0) {
                PlaceHolderView placeHolderView = new PlaceHolderView(getActivity(), PlaceHolderView.PLACE_HOLDER_CONTENT);
                placeHolderView.setBac(R.color.common_bac);
                mProjectAdapter.setHeaderView(placeHolderView, mRecyclerView);
            } else {
                mProjectAdapter.setHeaderView(null, mRecyclerView);
            }
        }
    }

    @Override
    public void showErrorMsg(String reqType, String errorMsg) {
        dismissLoadingDialog();
        // A failed load-more rolls the counter back, e.g. page 3 failing leaves page at 2, the
        // last page that loaded; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
        ToastUtils.showShortSafe(errorMsg);
    }
}
