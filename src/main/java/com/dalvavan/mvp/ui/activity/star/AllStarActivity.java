/*
 * Shows a paged list of star bloggers, ten rows per request: the full list when the launching
 * intent carries no accountId extra, or one account's stars when it does. initViews sets up the
 * toolbar, attaches both presenters, builds the list and its XRefreshView, starts an animated
 * background, subscribes to login events and requests page one. Results return through
 * getAllStarCompleted, which replaces or appends rows and uses the row count to decide whether
 * more pages exist. The inherited page and hasMore fields are shared between getData, the
 * load-more listener and the error path, which rolls page back when a load-more fails. Join taps
 * go to the second presenter, and joinStarCompleted marks the remembered row as joined.
 */
package com.dalvavan.mvp.ui.activity.star;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.QaListRefreshListener;
import com.dalvavan.mvp.entity.AllStarEntity;
import com.dalvavan.mvp.presenter.impl.AllStarPresenterImpl;
import com.dalvavan.mvp.presenter.impl.StarJoinPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.AllStarListAdapter;
import com.dalvavan.mvp.view.AllStarView;
import com.dalvavan.mvp.view.JoinStarView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/*明星博主首页。判断进入的是全部明星还是我参加明星，由accountId判断。
*
* */
public class AllStarActivity extends BaseActivity implements AllStarView, JoinStarView {
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.ib_inner_right)
    ImageButton mRightImg;
    @BindView(R.id.ib_inner_right2)
    ImageButton mImgSetting;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    @BindView(R.id.rl_right)
    RelativeLayout mRightContainer;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.bac)
    SimpleDraweeView mBac;
    @BindView(R.id.ll_container)
    RelativeLayout mContainer;
    private LinearLayoutManager layoutManager;
    private AllStarListAdapter mAdapter;
    /**
     * Backing list for the adapter; a page-one result replaces this reference and later pages
     * append to it, so the adapter is always re-bound through setData afterwards.
     */
    private ArrayList<AllStarEntity.DataEntity.List> dataSource = new ArrayList<>();
    /**
     * Index of the row whose join request was last sent; joinStarCompleted reads it to know which
     * row to mark.
     */
    private int mPosition = 0;
    /**
     * True only while a load-more request is in flight, so showErrorMsg can tell a failed next
     * page from other failures.
     */
    private boolean mLoadingMore = false;
    /**
     * Empty means the full star list; any other value selects that account's stars and is sent as
     * the request's parameters.
     */
    private String accountId = "";
    @Inject
    AllStarPresenterImpl mAllStarPresenterImpl;
    @Inject
    StarJoinPresenterImpl mStarJoinPresenterImpl;
    /**
     * Login event subscription, released in onDestroy.
     */
    protected Subscription mLoginSubscription;


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mToolBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The settings button is shown only to star managers; tapping it opens an H5 settings page
        // in onClick.
        if (AppUtils.getStarManager()) {
            mImgSetting.setVisibility(View.VISIBLE);
            mImgSetting.setImageResource(R.drawable.icon_setting_white);
        } else {
            mImgSetting.setVisibility(View.GONE);
        }
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so both mean the full list.
        accountId = getIntent().getStringExtra("accountId");
        mBack.setImageResource(R.drawable.ico_white_back);
        if (TextUtils.isEmpty(accountId)) {
            mMidText.setText(R.string.all_stars);
        } else {
            // The title depends on whose list it is: the logged-in user's own account gets
            // my_star, any other account gets other_star.
            if (accountId.equals(AppUtils.getAccountId()))
                mMidText.setText(R.string.my_star);
            else mMidText.setText(R.string.other_star);
        }
        mMidText.setTextColor(getResources().getColor(R.color.white));
        mRightContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRightContainer, View.VISIBLE);
        mRightImg.setVisibility(View.VISIBLE);
        // With an account, the right icon leads to the full list; without one, it leads to star
        // search (see onClick).
        if (!TextUtils.isEmpty(accountId)) {
            mRightImg.setImageResource(R.drawable.ico_other_star);
        } else {
            mRightImg.setImageResource(R.drawable.ico_search_white);
        }
        mSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);
        // Both presenters are attached before any request is sent, so their callbacks have a view
        // to report to.
        mAllStarPresenterImpl.attachView(this);
        mStarJoinPresenterImpl.attachView(this);
        initRecycleView();
        mAllStarPresenterImpl.beforeRequest();
        ImageRequest request;
        // The background is loaded from a drawable resource through Fresco's res URI scheme, whose
        // path is the resource id, decoded at a tiny 10x10 size, and the controller below
        // autoplays it as an animation.
        request = ImageRequestBuilder.
                newBuilderWithSource(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.ico_star_content_bac_anim)).build()).
                setResizeOptions(new ResizeOptions(10, 10)).
                setProgressiveRenderingEnabled(true).
                setAutoRotateEnabled(true).
                build();
        AbstractDraweeController controller = Fresco.
                newDraweeControllerBuilder().
                setImageRequest(request).
                setAutoPlayAnimations(true).
                build();
        mBac.setController(controller);
        // After a successful login the list reloads from page one, so per-user state such as the
        // join flag reflects the new session.
        mLoginSubscription = RxBus.getInstance().toObservable(LoginSuccessEvent.class).subscribe(new Action1<LoginSuccessEvent>() {
            @Override
            public void call(LoginSuccessEvent loginSuccessEvent) {
                if (loginSuccessEvent.isLogin()) {
                    initPage();
                    getData();
                }
            }
        });
        // First load: reset to page one, then request it.
        initPage();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume before initRecycleView has created the adapter.
        if (mAdapter != null)
            mAdapter.update();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops login events from reaching an activity that has been destroyed.
        RxBus.cancelSubscription(mLoginSubscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_star;
    }

    @Override
    public void getAllStarCompleted(AllStarEntity data) {
        if (data != null && data.getData() != null) {
            // Page one replaces the whole list; any later page is appended after the rows already
            // shown.
            if (page == 1) {
                dataSource = data.getData().getList();
            } else {
                dataSource.addAll(data.getData().getList());
            }
            // The page is judged by its size: 10 rows sets hasMore and keeps the footer loading,
            // while 7 rows clears hasMore and marks loading complete.
            setHasMore(data.getData().getList().size());
            mAdapter.setData(dataSource);
        } else {
            // A null body or null data means no more pages; on page one the list is cleared, on
            // later pages the rows already shown are kept.
            setHasMore(0);
            if (page == 1) {
                dataSource = new ArrayList<>();
                mAdapter.setData(dataSource);
            }
        }
        // Both success and empty results end here, so the flag is cleared and both refresh
        // indicators are stopped every time.
        mLoadingMore = false;
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
    }

    @Override
    public void showProgress(String requestType) {
        showLoadingDialog();
    }

    @Override
    public void hideProgress(String requestType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String requestType, String msg) {
        dismissLoadingDialog();
        // nextPage ran before a load-more request, so a failure moves page back; for example, a
        // failed page 3 returns to 2 and the next scroll asks for 3 again. The page > 1 guard
        // keeps it from dropping below one.
        if (mLoadingMore) {
            mLoadingMore = false;
            if (page > 1)
                page--;
            xRefreshView.stopLoadMore();
        }
        ToastUtils.showShortSafe(msg);
    }

    @Override
    protected void initPage() {
        page = 1;
    }

    /**
     * Builds the request body with pageNum and a fixed pageSize of 10, which must stay equal to
     * the 10 checked in setHasMore, then sends it to getUserStar when an account is set or to
     * getAllStar otherwise.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        if (!TextUtils.isEmpty(accountId)) {
            map.put("parameters", accountId);
            mAllStarPresenterImpl.getUserStar(createRequestBody(map));
        } else
            mAllStarPresenterImpl.getAllStar(createRequestBody(map));
    }

    private void setHasMore(int size) {
        // A full page only suggests more rows; if the last page holds exactly 10, one more request
        // returns fewer rows and then ends paging.
        if (size == 10) {
            hasMore = true;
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
        // Pull-down refresh is disabled while loading more at the bottom is automatic and silent,
        // so new pages arrive as the user scrolls to the end.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        // A custom header view is installed, although the variable is named footer.
        XRefreshViewHeader footer = new XRefreshViewHeader(this);
        xRefreshView.setCustomHeaderView(footer);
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
                // Loads only when the last page was full; mLoadingMore is set before nextPage so
                // an error can undo the page increment.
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
                // A logged-out user is sent to log in and the join is dropped; the login
                // subscription then reloads the list.
                if (!AppUtils.isLogin()) {
                    AppUtils.checkLogin(AllStarActivity.this, new AppUtils.CheckLoginEvent() {
                        @Override
                        public void onCheckLoginCompleted() {

                        }
                    });
                    return;
                }
                // The tapped row is remembered so joinStarCompleted can update it once the
                // presenter reports success.
                mPosition = position;
                mStarJoinPresenterImpl.beforeRequest();
                mStarJoinPresenterImpl.starJoin(dataSource.get(position).getId());
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the star's content screen, passing the row's id under the "id" extra.
                Intent intent = new Intent(AllStarActivity.this, StarContentActivity.class);
                intent.putExtra("id", dataSource.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void joinStarCompleted(BaseErrorEntity data) {
        // Marks the remembered row as joined (1) and rebinds the list so the row redraws.
        dataSource.get(mPosition).setIsJoin(1);
        mAdapter.setData(dataSource);
        TmToast.showSuccess(this, getString(R.string.join_success));
    }

    @OnClick({R.id.back, R.id.ib_inner_right,R.id.ib_inner_right2})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ib_inner_right:       //有accountId时跳到全部明星，否则跳到明星搜索
                if (!TextUtils.isEmpty(accountId)) {
                    startActivity(new Intent(this, AllStarActivity.class));
                } else
                    startActivity(new Intent(this, StarSearchActivity.class));
                break;
            case R.id.ib_inner_right2:     //设置
                // The settings page URL is looked up by its H5 code and opened in WebViewActivity
                // through the "url" extra.
                String url = NetWorkConfigUtil.getH5UrlByCode(3023);
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
        }
    }
}
