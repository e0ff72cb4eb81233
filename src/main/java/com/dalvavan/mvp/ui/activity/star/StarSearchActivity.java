/*
 * Shows a searchable, paged list of stars and lets the user open a star or join one. A search
 * confirm, the first load, a successful login and pull-to-refresh all reset to page 1 and call
 * getData. Scrolling to the end calls getData again for the next page. Each response comes back
 * through getAllStarCompleted, which replaces or extends dataSource and decides from the page size
 * whether more pages remain. A join request remembers the tapped row in mPosition so that
 * joinStarCompleted can mark that row.
 */
package com.dalvavan.mvp.ui.activity.star;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.CommonSearchBar;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.QaListRefreshListener;
import com.dalvavan.mvp.entity.AllStarEntity;
import com.dalvavan.mvp.presenter.impl.AllStarPresenterImpl;
import com.dalvavan.mvp.presenter.impl.StarJoinPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.AllStarListAdapter;
import com.dalvavan.mvp.view.AllStarView;
import com.dalvavan.mvp.view.JoinStarView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class StarSearchActivity extends BaseActivity implements AllStarView, JoinStarView {


    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @BindView(R.id.ll_container)
    RelativeLayout mContainer;
    @BindView(R.id.ll_search_container)
    LinearLayout mSearchContainer;

    @BindView(R.id.searchBar)
    CommonSearchBar commonSearchBar;

    @BindView(R.id.bac)
    SimpleDraweeView mBac;

    /**
     * The click is first reported through VdsAgent, then handled. Only the exit view is bound
     * here, and it closes the screen.
     */
    @OnClick({R.id.tv_exit})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.tv_exit) {
            finish();
        }
    }

    private AllStarListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list for the adapter. It is replaced on page 1 and appended to on later pages, so a
     * lookup by row index reads from the same list the adapter was last given.
     */
    private ArrayList<AllStarEntity.DataEntity.List> dataSource = new ArrayList<>();
    /**
     * Row index of the star being joined, saved before starJoin so the completion callback knows
     * which entry to flag.
     */
    private int mPosition = 0;
    /**
     * Current search text, sent as "parameters" with every page request. It stays empty until the
     * user confirms a search.
     */
    private String searchContent = "";
    /**
     * Set only while a load-more request is in flight, so that showErrorMsg can tell a failed
     * next-page load from other failures.
     */
    private boolean mLoadingMore = false;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Inject
    AllStarPresenterImpl mAllStarPresenterImpl;

    @Override
    public void initViews() {
        // Both presenters are attached before any request is made, because their results are
        // delivered to this activity's view callbacks.
        mAllStarPresenterImpl.attachView(this);
        mStarJoinPresenterImpl.attachView(this);
        // The adapter and refresh view must exist before the first getData, since
        // getAllStarCompleted uses both.
        initRecycleView();
        mAllStarPresenterImpl.beforeRequest();
        commonSearchBar.setHint(getString(R.string.search_star_name_profile));
        commonSearchBar.setBackGroundColor("#00000000");
        commonSearchBar.setOnSearchConfirmListener(new CommonSearchBar.OnSearchConfirmListener() {
            @Override
            public void OnSearchConfirm(String content) {
                // The new query applies to every later page. The list restarts at page 1 so
                // results from the old query are replaced, not appended to.
                searchContent = content;
                mAllStarPresenterImpl.beforeRequest();
                initPage();
                getData();
            }
        });
        initMargin();
        // Builds a "res" URI whose path is the drawable's resource id, so Fresco can load the
        // local animated background.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.ico_star_content_bac_anim))
                .build();
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(10, 10))
                .setProgressiveRenderingEnabled(true)

                .setAutoRotateEnabled(true)
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();
        mBac.setController(controller);

        initPage();
        getData();



        // After a login, page 1 is fetched again with the current search text. The subscription is
        // kept so onDestroy can release it.
        mLoginSubscription = RxBus.getInstance().toObservable(LoginSuccessEvent.class).subscribe(new Action1<LoginSuccessEvent>() {
            @Override
            public void call(LoginSuccessEvent event) {
                if (event.isLogin()){
                    initPage();
                    getData();
                }
            }
        });
    }
    protected Subscription mLoginSubscription;

    @Override
    protected void onDestroy() {
        // Unsubscribes before super.onDestroy so login events no longer reach a destroyed
        // activity.
        if (mLoginSubscription != null && !mLoginSubscription.isUnsubscribed()) {
            mLoginSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the adapter on return to this screen. The null check covers onResume running
        // before initViews has built the adapter.
        if (mAdapter != null) {
            mAdapter.update();
        }
    }

    private void initMargin() {
        int statusBarHeight = DimenUtil.getStatusBarHeight();
        // Moves the search bar down by the status bar height, so it is not drawn under the status
        // bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSearchContainer.getLayoutParams();
        params.topMargin = statusBarHeight;
        mSearchContainer.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_search;
    }

    @Override
    public void getAllStarCompleted(AllStarEntity data) {
        // A missing body counts as "no more pages". On page 1 the list is also cleared, so an
        // empty search shows no stale rows.
        if (data == null || data.getData() == null) {
            setHasMore(0);
            if (page == 1) {
                dataSource = new ArrayList<>();
                mAdapter.setData(dataSource);
            }

        } else {
            // 第一页替换数据，其余页追加
            if (page == 1) {
                // Page 1 takes the returned list itself as dataSource. Later pages append to it.
                dataSource = data.getData().getList();
            } else {
                dataSource.addAll(data.getData().getList());
            }
            // Uses the size of this page only. For example, 10 returned items means more may
            // follow, and 7 means the end was reached.
            setHasMore(data.getData().getList().size());
            mAdapter.setData(dataSource);
        }
        //刷新情况
        mLoadingMore = false;
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();

    }

    @Override
    public void showProgress(String reqType) {
        showLoadingDialog();
    }

    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String message) {
        dismissLoadingDialog();
        // A failed next-page load steps page back by one, so the next scroll retries the same page
        // instead of skipping it.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            xRefreshView.stopLoadMore();
        }
        ToastUtils.showShortSafe(message);
    }


    @Override
    protected void initPage() {
        page = 1;
    }

    /**
     * pageNum uses the page field from the base activity. pageSize must stay equal to the 10
     * checked in setHasMore.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        map.put("parameters", searchContent);
        mAllStarPresenterImpl.getAllStar(createRequestBody(map));
    }

    private void setHasMore(int size) {
        // A full page of 10 is taken to mean more data may exist. If the total is an exact
        // multiple of 10, one extra request returns an empty page, which then ends paging.
        if (size == 10) {
            hasMore = true;
            // Tells the refresh view whether the list is complete, which controls whether further
            // load-more attempts are allowed.
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    private void initRecycleView() {

        mAdapter = new AllStarListAdapter(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        mAdapter.setRefreshListener(new QaListRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        // Pull-down refresh is turned off. Only load-more at the bottom is enabled, and it starts
        // automatically and silently.
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader header = new XRefreshViewHeader(this);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setSilenceLoadMore(true);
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
                initPage();
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                Log.i("onLoadMore", "onLoadMore");
                // Paging stops once setHasMore has cleared hasMore. mLoadingMore is set before the
                // request so an error can roll the page back.
                if (hasMore) {
                    mLoadingMore = true;
                    nextPage();
                    getData();
                }
            }

        });
        mAdapter.setOnJoinClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only logged-in users can join. Otherwise a login check is started, and a later
                // successful login reloads the list through the login subscription.
                if (AppUtils.isLogin()) {
                    mPosition = position;
                    mStarJoinPresenterImpl.beforeRequest();
                    mStarJoinPresenterImpl.starJoin(dataSource.get(position).getId());
                } else {
                    AppUtils.checkLogin(StarSearchActivity.this, new AppUtils.CheckLoginEvent() {
                        @Override
                        public void onCheckLoginCompleted() {

                        }
                    });
                }

            }
        });
        // Opens the detail screen for the tapped row, passing its id under the key "id".
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(StarSearchActivity.this, StarContentActivity.class);
                intent.putExtra("id", dataSource.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void joinStarCompleted(BaseErrorEntity data) {
        // Marks only the row saved in mPosition as joined, then pushes the list to the adapter
        // again so the change is displayed.
        dataSource.get(mPosition).setIsJoin(1);
        mAdapter.setData(dataSource);
        TmToast.showSuccess(this, getString(R.string.join_success));
    }

    @Inject
    StarJoinPresenterImpl mStarJoinPresenterImpl;
}
