/*
 * Shows a paged list of institutions that match a search keyword, and lets the user open an item's
 * web page or toggle its favorite. A load starts from setSearchContent, or on first display from
 * initViews or setUserVisibleHint. getData sends the keyword and the inherited page counter to the
 * injected presenter, which calls back getInstitutionCompleted or showErrorMsg and then
 * hideProgress. Results replace dataSource on the first page and are appended on later ones, and
 * setHasMore decides whether pull-up paging stays open. dataSource is shared by the adapter, the
 * item click handlers and the favorite toggle, which all index into it by position.
 */
package com.dalvavan.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.placeholder.PlaceHolderView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.InstitutionEntity;
import com.dalvavan.mvp.interactor.impl.FavoriteInteractorImpl;
import com.dalvavan.mvp.presenter.impl.FavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.InstitutionPresenterImpl;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.InstitutionListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.FavoriteView;
import com.dalvavan.mvp.view.InstitutionView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class CenterSearchFragment extends BaseFragment implements InstitutionView {
    @Inject
    InstitutionPresenterImpl mInstitutionPresenterImpl;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * The adapter holds this list and both click listeners index it by position;
     * getInstitutionCompleted can swap in a new list object, so each swap is followed by
     * mAdapter.setData.
     */
    private ArrayList<InstitutionEntity.DataEntity.List> dataSource = new ArrayList<>();
    private InstitutionListAdapter mAdapter;

    /**
     * Empty until setSearchContent runs, and sent as institutionName on every request, including
     * refresh and load-more.
     */
    private String keyWord = "";
    /**
     * Always restarts paging and requests at once, but the loading dialog only appears when the
     * fragment is visible; hideProgress later dismisses it.
     */
    public void setSearchContent(String content) {
        keyWord = content;
        if (isVisible) {
            showLoadingDialog();
        }
        initPage();
        getData();
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        mInstitutionPresenterImpl.attachView(this);
        initRecycleView();
        // The same check is in setUserVisibleHint because either the view setup or the visibility
        // change can come last, and clearing isFirstLoaded keeps the first load from running
        // twice.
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
        // Covers the case where the views were ready before the fragment became visible.
        if (isLoaded && isVisible && isFirstLoaded) {
            isFirstLoaded = false;
            showLoadingDialog();
            initPage();
            getData();
        }
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("institutionName", keyWord);
        map.put("pageNo", page);
        // Must stay equal to the 10 tested in setHasMore, which treats a full page as a sign that
        // more rows may exist.
        map.put("pageSize", 10);
        mInstitutionPresenterImpl.getInstitution(AppUtils.createRequestBody(map));
    }

    @Override
    public void getInstitutionCompleted(InstitutionEntity data) {
        if (data != null) {
            if (data != null && data.getData() != null && data.getData().getList() != null) {
                // The first page replaces the list, so a new search or a pull-to-refresh drops old
                // rows; for example, page 2 with 10 rows grows a 10-row list to 20.
                if (page == 1) {
                    dataSource = data.getData().getList();
                } else {
                    dataSource.addAll(data.getData().getList());
                }
                setHasMore(data.getData().getList().size());
                mAdapter.setData(dataSource);
            } else {
                // A response without a list ends paging, and on the first page the list is cleared
                // so rows from an earlier keyword do not stay on screen.
                setHasMore(0);
                if (page == 1) {
                    dataSource = new ArrayList<>();
                    mAdapter.setData(dataSource);
                }
            }

            xRefreshView.stopRefresh(true);
            xRefreshView.stopLoadMore();

            // An empty result puts a placeholder view into the adapter's header, and a non-empty
            // result removes it again.
            if (dataSource.size() == 0) {
                PlaceHolderView placeHolderView = new PlaceHolderView(getActivity(), PlaceHolderView.PLACE_HOLDER_CONTENT);
                placeHolderView.setBac(R.color.common_bac);
                mAdapter.setHeaderView(placeHolderView, mRecyclerView);
            } else {
                mAdapter.setHeaderView(null, mRecyclerView);
            }
        }
    }

    @Override
    public void showProgress(String reqType) {
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        // A failed load-more leaves the page counter on the page that was never loaded.
        if (page > 1) {
            page--;
        }
        // Passing false reports a failed refresh to the header, unlike the stopRefresh(true) call
        // after a successful response.
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void hideProgress(String reqType) {
        // Closes the loading dialog opened by setSearchContent or by the first load.
        dismissLoadingDialog();
    }

    private void initRecycleView() {
        mAdapter = new InstitutionListAdapter(dataSource, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        xRefreshView.setPinnedTime(0); // 设置header停留一段时间
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up paging starts enabled, and setHasMore later marks loading complete when a page
        // comes back short.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader xRefreshViewHeader = new XRefreshViewHeader(getActivity());
        xRefreshView.setCustomHeaderView(xRefreshViewHeader);

        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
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
                // A pull-down reloads from the first page with the current keyword.
                initPage();
                getData();

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // hasMore is set by setHasMore after each response, so no request is sent after a
                // short page.
                if (hasMore) {
                    nextPage();
                    getData();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The page address comes from the network config by code, and the institution id
                // is appended as query parameters before the address is passed as the url extra.
                String url = NetWorkConfigUtil.getH5UrlByCode(3020);
                HashMap<String, Object> map = new HashMap<>();
                map.put("institutionId", dataSource.get(position).getInstitutionMap().getId());
                map.put("mdsId", dataSource.get(position).getInstitutionMap().getId());
                url = AppUtils.appendParams(url, map);
                intent.putExtra("url", url);
                getActivity().startActivity(intent);
            }
        });

        mAdapter.setOnFavoriteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The favorite request only runs once checkLogin calls back as logged in.
                AppUtils.checkLogin(getActivity(), new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        InstitutionEntity.DataEntity.List itemModel = dataSource.get(position);
                        CenterSearchFragment.this.showLoadingDialog();
                        // Each click creates a new presenter and an anonymous view, so these
                        // callbacks only touch this item's position and the fragment's loading
                        // dialog.
                        FavoritePresenterImpl presenterImpl = new FavoritePresenterImpl(new FavoriteInteractorImpl());
                        presenterImpl.attachView(new FavoriteView() {
                            @Override
                            public void showProgress(String reqType) {

                            }

                            @Override
                            public void favoriteCompleted(BaseErrorEntity data) {
                                if (data != null) {
                                    // On success the status is toggled locally instead of
                                    // reloading the page.
                                    refreshFavoriteStatus(position);
                                }
                            }

                            @Override
                            public void showErrorMsg(String reqType, String msg) {
                                ToastUtils.showShortSafe(msg);
                            }

                            @Override
                            public void hideProgress(String reqType) {
                                CenterSearchFragment.this.dismissLoadingDialog();
                            }
                        });
                        // A status of 1 means the item is already saved, so the click removes it;
                        // any other value saves it.
                        if (itemModel.getInstitutionMap().getFavoriteStatus() == 1) {
                            presenterImpl.deleteFavorite(itemModel.getInstitutionMap().getId());
                        } else {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("businessId", itemModel.getInstitutionMap().getId());
                            map.put("refType", 1);
                            presenterImpl.saveFavorite(AppUtils.createRequestBody(map));
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_center_search;
    }

    private void refreshFavoriteStatus(int position) {
        // Mirrors the request just made: 0 becomes 1 and every other value becomes 0.
        // notifyDataSetChanged then redraws the whole list.
        if (dataSource.get(position).getInstitutionMap().getFavoriteStatus() == 0) {
            dataSource.get(position).getInstitutionMap().setFavoriteStatus(1);
        } else {
            dataSource.get(position).getInstitutionMap().setFavoriteStatus(0);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * current is the row count of the latest page. For example, 10 keeps paging open, while 7 or 0
     * sets hasMore to false and marks loading complete. If the total is a multiple of 10, one
     * extra request is made and returns an empty page.
     */
    private void setHasMore(int current) {
        if (current == 10) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }
}
