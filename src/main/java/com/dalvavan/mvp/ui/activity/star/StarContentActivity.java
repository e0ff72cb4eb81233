/*
 * Shows one star's page, chosen by the "id" intent extra: a header with the star's details, a list
 * of Q&A entries fetched ten per page, a join bar that appears once the header is scrolled past,
 * and a floating ball with two add buttons. The activity is the view for three injected
 * presenters: star details are fetched on every onResume, list pages through loadDynamicList, and
 * a join through the join presenter. The inherited page counter and hasMore flag are shared by the
 * load-more listener, the list callback and the error callback. Login-success and refresh-Q&A
 * events on RxBus reset to page one and reload; both subscriptions are cancelled in onDestroy.
 */
package com.dalvavan.mvp.ui.activity.star;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.AddBall;
import com.dalvavan.customerView.OffsetLinearLayoutManager;
import com.dalvavan.customerView.StarContentHeader;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.event.RefreshQaEvent;
import com.dalvavan.listener.QaListRefreshListener;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.entity.StarContentEntity;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.StarContentPresenterImpl;
import com.dalvavan.mvp.presenter.impl.StarJoinPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.QaListAdapter;
import com.dalvavan.mvp.view.DynamicListView;
import com.dalvavan.mvp.view.JoinStarView;
import com.dalvavan.mvp.view.StarContentView;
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

/**
 * The three presenters all call back into this one activity, so showProgress, hideProgress and
 * showErrorMsg are shared and tell requests apart only by reqType.
 */
public class StarContentActivity extends BaseActivity implements StarContentView, DynamicListView,JoinStarView {
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.allBall)
    AddBall mBall;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    @BindView(R.id.tv_join_static)
    TextView mJoinStatic;
    @BindView(R.id.static_container)
    LinearLayout mStaticContainer;
    @BindView(R.id.bac)
    SimpleDraweeView mBac;
    @BindView(R.id.ll_add_qa)
    LinearLayout mAddQa;
    @BindView(R.id.ll_add_dynamic)
    LinearLayout mAddDynamic;
    @BindView(R.id.rl_float)
    RelativeLayout mFloat;
    @BindView(R.id.ball_header)
    SimpleDraweeView mBallHeader;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @Inject
    DynamicListPresenterImpl mDynamicListPresenterImpl;

    /**
     * Kept so onDestroy can cancel it; the refresh subscription below is kept for the same reason.
     */
    protected Subscription mLoginSubscription;
    private Subscription mRefreshQaSubscription;

    /**
     * Estimated scroll distance in pixels, recomputed on every scroll and compared with mBarHeight
     * to show or hide the join bar.
     */
    private int mYoffset = 0;
    /**
     * Header height in pixels, set by a global layout listener; while it is still 0 the join bar
     * stays hidden.
     */
    private int mBarHeight = 0;
    private QaListAdapter mAdapter;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private OffsetLinearLayoutManager layoutManager;
    private StarContentHeader mHeader;
    /**
     * Given to the adapter; page one replaces it and later pages append to it, so mAdapter.setData
     * follows every change.
     */
    private ArrayList<QaEntity.DataEntity.List> dataSource = new ArrayList<>();
    /**
     * Star id sent with the join, content and list requests; it stays empty only until initViews
     * reads the extra.
     */
    String id = "";
    @Inject
    StarContentPresenterImpl mStarContentPresenterImpl;
    @Inject
    StarJoinPresenterImpl mStarJoinPresenterImpl;
    /**
     * A logged-out user gets the login check with an empty callback, so the join is not resent
     * after login; the LoginSuccessEvent subscription only reloads the list.
     */
    @OnClick({R.id.back,R.id.tv_join_static})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_join_static:
                if (AppUtils.isLogin()) {
                    mStarJoinPresenterImpl.beforeRequest();
                    mStarJoinPresenterImpl.starJoin(id);
                } else {
                    AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                        @Override
                        public void onCheckLoginCompleted() {

                        }
                    });
                }
                break;
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Order matters: presenters are attached before any request, id is read before the first load,
     * and initRecycleView creates mHeader before the layout listener is added to it.
     */
    @Override
    public void initViews() {
        mToolBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBack.setImageResource(R.drawable.ico_white_back);
        mStarContentPresenterImpl.attachView(this);
        mDynamicListPresenterImpl.attachView(this);
        mStarJoinPresenterImpl.attachView(this);
        mSeparate.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        initRecycleView();
        mStarContentPresenterImpl.beforeRequest();
        // The listener is never removed, so mBarHeight follows the header's height on every layout
        // pass.
        mHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBarHeight = mHeader.getHeight();
            }
        });
        initStatic();
        initBall();
        // A res: URI lets Fresco load the animated drawable, and autoplay in the controller starts
        // the animation; the resize options ask for a decode of about 10 by 10 pixels.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.ico_star_content_bac_anim))
                .build();
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(10, 10))
                        .setProgressiveRenderingEnabled(true)
                        .setAutoRotateEnabled(true)
                        .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();
        mBac.setController(controller);
        // The first list page is loaded here; the star details come from onResume.
        initPage();
        loadDynamicList();
        // Only an event whose isLogin is true resets to page one and reloads the list.
        mLoginSubscription = RxBus.getInstance().toObservable(LoginSuccessEvent.class)
                .subscribe(new Action1<LoginSuccessEvent>() {
                    @Override
                    public void call(LoginSuccessEvent o) {
                        if (o.isLogin()) {
                            initPage();
                            loadDynamicList();
                        }
                    }
                });
        // Any RefreshQaEvent reloads from page one; its content is not read.
        mRefreshQaSubscription = RxBus.getInstance().toObservable(RefreshQaEvent.class).subscribe(new Action1<RefreshQaEvent>() {
            @Override
            public void call(RefreshQaEvent o) {
                initPage();
                loadDynamicList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mLoginSubscription);
        RxBus.cancelSubscription(mRefreshQaSubscription);
    }

    /**
     * Star details are fetched on each resume, so the header and join bar are rebuilt after
     * returning from another screen; the adapter is updated first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.update();
        }
        mStarContentPresenterImpl.getStarContent(id);
    }

    /**
     * Pushes the join bar below the status bar; the cast needs the container's parent to be a
     * RelativeLayout.
     */
    private void initStatic() {
        int statusBarHeight = DimenUtil.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                mStaticContainer.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        mStaticContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A null response is ignored, but a non-null one is read through getData() without a check. A
     * non-zero role marks the owner, and isJoin 1 makes the join bar INVISIBLE, keeping its space.
     * The join bar is only updated once mHeader exists.
     */
    @Override
    public void getStarContentCompleted(StarContentEntity data) {
        if (data == null) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.setStarOwner(data.getData().getRole() != 0);
        }
        if (mHeader != null) {
            if (data.getData().getIsJoin() == 1) {
                mJoinStatic.setVisibility(View.INVISIBLE);
            } else {
                mJoinStatic.setVisibility(View.VISIBLE);
            }
            mHeader.setData(data.getData());
        }
        mBall.setStar(data.getData().getId(), data.getData().getName());
        mBallHeader.setImageURI(data.getData().getCoverUrl());
    }

    @Override
    public void showProgress(String reqType) {
        showLoadingDialog();
    }

    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    /**
     * Only "dynamicList" errors touch paging: page is lowered when above 1, so a failed page 3
     * leaves page at 2, and the load-more spinner stops.
     */
    @Override
    public void showErrorMsg(String reqType, String msg) {
        ToastUtils.showShortSafe(msg);
        if ("dynamicList".equals(reqType)) {
            if (page > 1) {
                page--;
            }
            xRefreshView.stopLoadMore();
        }
    }

    private void initRecycleView() {
        mAdapter = new QaListAdapter(dataSource, this);
        mAdapter.setEntry(QaListAdapter.ENTRY_STAR_CONTENT);
        // The adapter's refresh callback reloads the list from page one.
        mAdapter.setRefreshListener(new QaListRefreshListener() {
            @Override
            public void onRefresh() {
                initPage();
                loadDynamicList();
            }
        });
        //创建默认的线性LayoutManager
        layoutManager = new OffsetLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);//设置是否可以上拉加载
        xRefreshView.setAutoLoadMore(true);// 设置是否自动加载更多(当显示最后一条的时，view是否自动去load more)
        xRefreshView.enableReleaseToLoadMore(true);//设置是否开启在释放时直接加载更多(如果为true，则setAutoLoadMore设定无效)
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        // Pull-down refresh is off, so paging only moves forward through silent load-more.
        xRefreshView.setPullRefreshEnable(false);//设置是否可以下拉刷新
        xRefreshView.setScrollBackDuration(0);
        xRefreshView.setSilenceLoadMore(true);//设置加载更多是否显示progress

        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This first value is overwritten by both branches below.
                mYoffset = recyclerView.computeVerticalScrollOffset();
                OffsetLinearLayoutManager layoutManager =
                        (OffsetLinearLayoutManager)
                                recyclerView.getLayoutManager();
                // With the header at position 0 visible, the raw offset is used; otherwise the
                // offset is header height minus 45dp plus the list offset. For example, a 600 px
                // header, 45dp as 135 px and offset 500 give 965, past 600, so the bar shows.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    mYoffset = recyclerView.computeVerticalScrollOffset();
                } else {
                    mYoffset = mBarHeight - (int) DimenUtil.dp2px(45) + recyclerView
                            .computeVerticalScrollOffset();
                }
                if (mBarHeight > 0 && mYoffset > mBarHeight) {
                    mStaticContainer.setVisibility(View.VISIBLE);
                } else {
                    mStaticContainer.setVisibility(View.GONE);
                }
            }
        });

        // onRefresh is empty because pull-down refresh is disabled; load-more asks for the next
        // page only while hasMore is true.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    loadDynamicList();
                }
            }
        });

        // The header is built once and attached to the adapter as its header view.
        if (mHeader == null) {
            mHeader = new StarContentHeader(this);
        }
        mAdapter.setHeaderView(mHeader, recyclerView);
    }

    /**
     * pageSize 10 must match the full-page size checked in setHasMore.
     */
    private void loadDynamicList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        map.put("starBodyId", id);
        mDynamicListPresenterImpl.getDynamicListInStar(createRequestBody(map));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_content;
    }

    /**
     * Page one replaces dataSource with the response's list; later pages append to it. A null body
     * stops further loading and, on page one, clears the list. Both refresh and load-more
     * indicators are stopped in every case.
     */
    @Override
    public void getDynamicListCompleted(QaEntity data) {
        if (data != null && data.getData() != null) {
            if (page == 1) {
                dataSource = data.getData().getList();
            } else {
                dataSource.addAll(data.getData().getList());
            }
            setHasMore(data.getData().getList().size());
            mAdapter.setData(dataSource);
        } else {
            setHasMore(0);
            if (page == 1) {
                dataSource = new ArrayList<>();
                mAdapter.setData(dataSource);
            }
        }
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
    }

    /**
     * A full page means more may follow: 10 sets hasMore, 7 marks loading complete. A last page of
     * exactly 10 costs one extra request that returns fewer.
     */
    private void setHasMore(int size) {
        if (size == 10) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    /**
     * Only resets page to 1; callers then call loadDynamicList to fetch it.
     */
    @Override
    protected void initPage() {
        page = 1;
    }

    /**
     * Hides the join button in the header and the join bar without fetching the star again.
     */
    @Override
    public void joinStarCompleted(BaseErrorEntity data) {
        TmToast.showSuccess(this, getString(R.string.join_success));
        mHeader.hideJoin();
        mJoinStatic.setVisibility(View.INVISIBLE);
    }
    /**
     * Gives the floating ball its container and its two add buttons, along with the margins and
     * start radius it uses.
     */
    private void initBall() {
        mBall.setFloat(mFloat);
        mBall.setRightMargin(15);
        mBall.setDynamicButton(mAddDynamic);
        mBall.setBottomMargin(120);
        mBall.setQaButton(mAddQa);
        mBall.setStartRadius(16);
    }
}
