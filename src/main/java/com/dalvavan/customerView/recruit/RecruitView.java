/*
 * Shows a card with three tabs (projects, live courses and open classes) that share one
 * RecyclerView, swapping in a different adapter per tab and showing at most three items per tab.
 * The index field records the selected tab. Tab clicks set it, rebuild that tab's adapter over its
 * cached list and restyle the card, and the "see more" link opens a screen chosen by index. Data
 * arrives through the MVP view callbacks this class implements. Project and rank responses fill
 * their cached lists directly, while live and history-live responses are gathered by a
 * ParallelRequestUtils and merged in setLiveData. Project favorite flags are re-queried after each
 * project load, after each favorite toggle and on every LoginSuccessEvent from RxBus, and that
 * subscription follows window attach and detach.
 */
package com.dalvavan.customerView.recruit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.FavoriteEntity;
import com.dalvavan.mvp.entity.HistoryLiveListEntity;
import com.dalvavan.mvp.entity.IdentityListEntity;
import com.dalvavan.mvp.entity.LiveListEntity;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.entity.RankListEntity;
import com.dalvavan.mvp.interactor.impl.FavoriteInteractorImpl;
import com.dalvavan.mvp.interactor.impl.GetFavoriteInteractorImpl;
import com.dalvavan.mvp.interactor.impl.HistoryLiveListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.IdentityListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.LiveListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.PersonHomeInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProjectInteractorImpl;
import com.dalvavan.mvp.interactor.impl.RankListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.FavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.GetFavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.HistoryLiveListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.IdentityListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.LiveListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.RankListPresenterImpl;
import com.dalvavan.mvp.ui.activity.openclass.ClassListActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmHomeActivity;
import com.dalvavan.mvp.ui.adapter.LiveListAdapter;
import com.dalvavan.mvp.ui.adapter.ProjectListAdapter;
import com.dalvavan.mvp.ui.adapter.RankListAdapter;
import com.dalvavan.mvp.view.FavoriteView;
import com.dalvavan.mvp.view.GetFavoriteView;
import com.dalvavan.mvp.view.HistoryLiveListView;
import com.dalvavan.mvp.view.IdentityListView;
import com.dalvavan.mvp.view.LiveListView;
import com.dalvavan.mvp.view.PersonHomeView;
import com.dalvavan.mvp.view.ProjectListView;
import com.dalvavan.mvp.view.RankListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.ParallelRequestUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Only the two-argument constructor inflates layout_recruit_container, binds the views and builds
 * the presenters, and every other method relies on all three.
 */
public class RecruitView extends LinearLayout implements LiveListView, HistoryLiveListView, ProjectListView, RankListView {
    /**
     * The three tab headers and their underline bars; after a tab click only the selected tab's
     * bar is VISIBLE.
     */
    @BindView(R.id.rl_open_class)
    RelativeLayout mOpenClassContainer;
    @BindView(R.id.rl_live)
    RelativeLayout mLiveContainer;
    @BindView(R.id.rl_recruit)
    RelativeLayout mRecruitContainer;
    @BindView(R.id.v_bar_open_class)
    View mOpenClassBar;
    @BindView(R.id.v_bar_live)
    View mLiveBar;
    @BindView(R.id.v_bar_recruit)
    View mRecruitBar;
    /**
     * Single list shared by all three tabs; its adapter and layout manager are replaced each time
     * a tab is initialised.
     */
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * The "see more" link; its target depends on index, and setCardStyle sets its background and
     * side margins.
     */
    @BindView(R.id.tv_see_more)
    TextView mMore;
    @BindView(R.id.ll_bac_container)
    LinearLayout mBacContainer;
    @BindView(R.id.v_separate_card)
    View mSeparateCard;

    /**
     * Live tab adapter, recreated by initLive; setLiveData pushes data to it only while index is
     * 1.
     */
    private LiveListAdapter mAdapter;
    /**
     * Selected tab: 0 projects, 1 live, 2 open classes. It starts at 0, so the first getData call
     * attaches the project adapter.
     */
    private int index = 0;
    private boolean hasEdit = false;
    /**
     * Set by checkLive and getIdentity to whether any live-list item has course status 1.
     */
    private boolean hasLive = false;
    /**
     * Cached lists backing the three adapters. Each is reassigned to a new list on a new response,
     * and the click handlers read the field at click time, so positions index into the latest
     * list.
     */
    private ArrayList<LiveListEntity.DataEntity> liveDataSource = new ArrayList<>();
    private ArrayList<ProjectListEntity.DataEntity.List> projectDataSource = new ArrayList<>();
    private ArrayList<RankListEntity.DataEntity> openClassDataSource = new ArrayList<>();
    /**
     * Presenters created in init for the default data flow; all four report back to the view
     * interface methods of this class.
     */
    private LiveListPresenterImpl mLiveListPresenterImpl;
    private HistoryLiveListPresenterImpl mHistoryLiveListPresenterImpl;
    private RankListPresenterImpl mRankListPresenterImpl;
    private ProjectListPresenterImpl mProjectListPresenterImpl;
    private Context context;
    /**
     * Subscription to LoginSuccessEvent; it is null until init runs and is cancelled on detach.
     */
    private Subscription mSubscription;

    @OnClick({R.id.rl_recruit, R.id.rl_live, R.id.rl_open_class, R.id.tv_see_more})
    public void onClick(View view) {
        // Each click is reported to VdsAgent first, and every setVisibility in this class is
        // paired with a matching VdsAgent.onSetViewVisibility call.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_recruit:
                // Switching tabs only rebuilds the adapter over the cached list and sends no
                // request, so a tab shows whatever its last response left, or nothing if none
                // arrived.
                index = 0;
                mRecruitBar.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mRecruitBar, VISIBLE);
                mLiveBar.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mLiveBar, GONE);
                mOpenClassBar.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mOpenClassBar, GONE);
                initRecruit();
                break;
            case R.id.rl_live:
                index = 1;
                mRecruitBar.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mRecruitBar, GONE);
                mLiveBar.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mLiveBar, VISIBLE);
                mOpenClassBar.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mOpenClassBar, GONE);
                initLive();
                break;
            case R.id.rl_open_class:
                index = 2;
                mRecruitBar.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mRecruitBar, GONE);
                mLiveBar.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mLiveBar, GONE);
                mOpenClassBar.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mOpenClassBar, VISIBLE);
                initOpenClass();
                break;
            case R.id.tv_see_more:
                // Target follows the selected tab: 0 opens ZmHomeActivity with showExit, 1 opens
                // WebViewActivity on H5 page code 1014 titled free_live, and any other index opens
                // ClassListActivity.
                Intent intent;
                if (index == 0) {
                    intent = new Intent(context, ZmHomeActivity.class);
                    intent.putExtra("showExit", true);
                    context.startActivity(intent);
                } else if (index == 1) {
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(1014));
                    intent.putExtra("title", context.getString(R.string.free_live));
                    context.startActivity(intent);
                } else {
                    intent = new Intent(context, ClassListActivity.class);
                    context.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Entry point for callers. It goes through fetchData, which requests only the project list.
     */
    public void getData() {
        fetchData();
    }

    /**
     * Collects the live-list and history-live-list responses; initParallel builds a fresh one for
     * each round.
     */
    private ParallelRequestUtils mParallel;

    /**
     * Merges one round of ParallelRequestUtils responses into liveDataSource. Live entries are
     * sorted, history entries converted to LiveListEntity.DataEntity are appended after them, and
     * the first three items of the combined list are kept. The order of responses in responseArr
     * does not matter, because history items are collected separately and appended last. A null or
     * empty array leaves liveDataSource untouched.
     */
    private void setLiveData(ArrayList<Object> responseArr) {
        if (responseArr != null && responseArr.size() > 0) {
            ArrayList<LiveListEntity.DataEntity> dataEntityList = new ArrayList<>();
            ArrayList<LiveListEntity.DataEntity> liveDataEntity = new ArrayList<>();
            ArrayList<LiveListEntity.DataEntity> historyDataEntity = new ArrayList<>();
            // Replaced before the loop, so items from an earlier round never mix into this one.
            liveDataSource = new ArrayList<>();
            for (int j = 0; j < responseArr.size(); j++) {
                if (responseArr.get(j) instanceof LiveListEntity) {
                    LiveListEntity liveListEntity = (LiveListEntity) responseArr.get(j);
                    dataEntityList = liveListEntity.getData();
                    liveDataEntity = dataEntityList;
                    // Order by course status, then by start time closest to now
                    Collections.sort(liveDataEntity, new Comparator<LiveListEntity.DataEntity>() {
                        @Override
                        public int compare(LiveListEntity.DataEntity o1, LiveListEntity.DataEntity o2) {
                            // A lower status sorts first. On a tie, the smaller distance from now
                            // wins on either side of now; for example, a start 10 minutes ago
                            // sorts before a start 2 hours ahead.
                            if (o1.getLiveCourseStatus() < o2.getLiveCourseStatus()) {
                                return -1;
                            } else if (o1.getLiveCourseStatus() > o2.getLiveCourseStatus()) {
                                return 1;
                            }
                            long now = new Date().getTime();
                            return Long.compare(Math.abs(o1.getLiveCourseStartTime() - now), Math.abs(o2.getLiveCourseStartTime() - now));
                        }
                    });
                } else if (responseArr.get(j) instanceof HistoryLiveListEntity) {
                    HistoryLiveListEntity historyLiveListEntity = (HistoryLiveListEntity) responseArr.get(j);
                    ArrayList<HistoryLiveListEntity.DataEntity> history = historyLiveListEntity.getData();
                    if (history != null && history.size() > 0) {
                        for (int i = 0; i < history.size(); i++) {
                            // History items are copied field by field into the live entity type so
                            // one LiveListAdapter can show both. Fields not set here keep whatever
                            // the no-argument constructor gives them.
                            LiveListEntity.DataEntity dataEntity = new LiveListEntity.DataEntity();
                            dataEntity.setProductName(history.get(i).getProductName());
                            dataEntity.setProductCoverUrl(history.get(i).getProductCoverUrl());
                            dataEntity.setUpdateTime(history.get(i).getUpdateTime());
                            dataEntity.setLiveCourseStatus(history.get(i).getLiveCourseStatus());
                            dataEntity.setLiveId(history.get(i).getLiveId());
                            dataEntity.setProductId(history.get(i).getProductId());
                            dataEntity.setUserProductId(history.get(i).getUserProductId());
                            historyDataEntity.add(dataEntity);
                        }
                    }
                }
            }
            // For example, 2 live items and 5 history items give a list of 7, and the three kept
            // are the two sorted live items followed by the first history item.
            liveDataEntity.addAll(historyDataEntity);
            int size = Math.min(3, liveDataEntity.size());
            for (int i = 0; i < size; i++) {
                liveDataSource.add(liveDataEntity.get(i));
            }
            // Only the visible live tab is updated; otherwise initLive picks up liveDataSource
            // when that tab is opened.
            if (mAdapter != null && index == 1) {
                mAdapter.setData(liveDataSource);
            }
        }
    }

    /**
     * Drops the login-event subscription when the view leaves the window, and renews it when the
     * view is attached again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes only when no active subscription exists. init already subscribes during
        // construction, so the first attach does not add a second listener.
        if (null == mSubscription || mSubscription.isUnsubscribed()) {
            subscribeLogin();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.cancelSubscription(mSubscription);
    }

    public RecruitView(Context context) {
        super(context);
    }

    public RecruitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, and binding must come before init, which
        // touches the bound views straight away.
        LayoutInflater.from(context).inflate(R.layout.layout_recruit_container, this);
        this.context = context;
        ButterKnife.bind(this);
        hasEdit = false;
        init();
    }

    private void init() {
        // Everything starts hidden; the project container only appears once
        // getProjectListCompleted receives a non-empty list.
        mOpenClassContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mOpenClassContainer, GONE);
        mLiveContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLiveContainer, GONE);
        mOpenClassBar.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mOpenClassBar, GONE);
        mLiveBar.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLiveBar, GONE);
        mRecruitBar.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mRecruitBar, GONE);
        mRecruitContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mRecruitContainer, GONE);
        // Each presenter is attached to this view, so its results arrive at the matching completed
        // callback below and its errors at showErrorMsg.
        mLiveListPresenterImpl = new LiveListPresenterImpl(new LiveListInteractorImpl());
        mHistoryLiveListPresenterImpl = new HistoryLiveListPresenterImpl(new HistoryLiveListInteractorImpl());
        mProjectListPresenterImpl = new ProjectListPresenterImpl(new ProjectInteractorImpl());
        mRankListPresenterImpl = new RankListPresenterImpl(new RankListInteractorImpl());
        mLiveListPresenterImpl.attachView(this);
        mHistoryLiveListPresenterImpl.attachView(this);
        mProjectListPresenterImpl.attachView(this);
        mRankListPresenterImpl.attachView(this);
        initParallel();
        subscribeLogin();
    }

    /**
     * Each LoginSuccessEvent runs refreshFavoriteStatus. The Subscription is kept so that
     * detaching can cancel it.
     */
    private void subscribeLogin() {
        mSubscription = RxBus.getInstance().toObservable(LoginSuccessEvent.class).subscribe(new Action1<LoginSuccessEvent>() {
            @Override
            public void call(LoginSuccessEvent loginSuccessEvent) {
                refreshFavoriteStatus();
            }
        });
    }

    /**
     * Picks the starting tab from the live list. A throwaway presenter loads the list, index
     * becomes 1 if any item has course status 1 and 2 otherwise, and then fetchData runs. On an
     * error, index is left as it was and fetchData still runs, so the card loads either way.
     * Progress callbacks are ignored.
     */
    private void checkLive() {
        LiveListPresenterImpl checkLiveListPresenter = new LiveListPresenterImpl(new LiveListInteractorImpl());
        checkLiveListPresenter.attachView(new LiveListView() {
            @Override
            public void getLiveListCompleted(LiveListEntity data) {
                hasLive = false;
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (data.getData().get(i).getLiveCourseStatus() == 1) {
                            hasLive = true;
                            break;
                        }
                    }
                }
                index = hasLive ? 1 : 2;
                fetchData();
            }

            @Override
            public void showProgress(String reqTag) {

            }

            @Override
            public void hideProgress(String reqTag) {

            }

            @Override
            public void showErrorMsg(String reqTag, String errMsg) {
                fetchData();
            }
        });
        checkLiveListPresenter.getLiveList();
    }

    /**
     * The common path after getData, checkLive and getIdentity; it loads only the project list,
     * and that response is what reveals the card.
     */
    private void fetchData() {
        getRecruit();
    }

    /**
     * Requests the open-class rank list. The open-class adapter is rebuilt first only when that
     * tab is selected, and the response lands in getRankListCompleted.
     */
    private void getOpenClass() {
        if (index == 2) {
            initOpenClass();
        }
        // The JSON body asks for the first page (index 0) with three items; rankType and
        // rankInterval are passed as given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPageIndex", 0);
        map.put("pageSize", 3);
        map.put("rankType", 1);
        map.put("rankInterval", 999);
        mRankListPresenterImpl.getRankList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));
    }

    /**
     * Prepares a new collection round: onDestroy is called on both live presenters, the previous
     * ParallelRequestUtils loses this view's callback, and a new one is set up to hand its
     * responses to setLiveData.
     */
    private void initParallel() {
        mLiveListPresenterImpl.onDestroy();
        mHistoryLiveListPresenterImpl.onDestroy();

        if (mParallel != null) {
            mParallel.setResponseCallBack(null);
        }
        mParallel = new ParallelRequestUtils();
        // The count of two matches the two requests getLive sends: the live list and the
        // history-live list.
        mParallel.setCount(2);
        mParallel.setResponseCallBack(new ParallelRequestUtils.ParallelResponseCallBack() {
            @Override
            public void onResponse(ArrayList<Object> responseArr) {
                Log.i("mParallel", "onResponse");
                setLiveData(responseArr);
            }
        });
    }

    /**
     * Loads the live tab. Both requests go out after a fresh initParallel, and their completed
     * callbacks feed mParallel, which passes the responses to setLiveData.
     */
    private void getLive() {
        if (index == 1) {
            initLive();
        }
        initParallel();
        mLiveListPresenterImpl.getLiveList();
        mHistoryLiveListPresenterImpl.getHistoryLiveList(1);
    }

    /**
     * Switches the shared card between two looks. True gives the project look: flat F8F8F8
     * background, hidden separator, the see-more drawable and no side margins. False gives the
     * common card background, a visible separator, a white see-more link and 16dp side margins.
     */
    private void setCardStyle(boolean isProject) {
        if (isProject) {
            mBacContainer.setBackgroundColor(Color.parseColor("#F8F8F8"));
            mSeparateCard.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mSeparateCard, View.GONE);
            mMore.setBackgroundResource(R.drawable.shape_see_more_bac);
            // The existing params are edited in place and then reassigned with setLayoutParams so
            // that the margin change triggers a new layout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMore.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            mMore.setLayoutParams(params);
        } else {
            mBacContainer.setBackgroundResource(R.drawable.shape_home_card_common_bac);
            mSeparateCard.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mSeparateCard, View.VISIBLE);
            mMore.setBackgroundColor(Color.parseColor("#FFFFFF"));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMore.getLayoutParams();
            params.leftMargin = (int) (DimenUtil.dp2px(16));
            params.rightMargin = (int) (DimenUtil.dp2px(16));
            mMore.setLayoutParams(params);
        }
    }

    /**
     * Attaches a new LiveListAdapter over liveDataSource. Nested scrolling is turned off so the
     * list moves with its scrolling parent instead of scrolling by itself.
     */
    private void initLive() {
        mAdapter = new LiveListAdapter(liveDataSource, context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LiveListEntity.DataEntity dataEntity = liveDataSource.get(position);
                Intent intent = new Intent(context, WebViewActivity.class);
                // Entries with a liveId open H5 page 3014 with ?liveId=<id>. Others open page 3015
                // with /<productId>/<userProductId>; for example, product p7 and user product u2
                // give <page>/p7/u2.
                if (!TextUtils.isEmpty(dataEntity.getLiveId())) {
                    intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3014) + "?liveId=" + dataEntity.getLiveId());
                } else {
                    intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + dataEntity.getProductId() + "/" + dataEntity.getUserProductId());
                }
                context.startActivity(intent);
            }
        });
        setCardStyle(false);
    }

    private ProjectListAdapter mProjectAdapter;

    /**
     * Attaches a new ProjectListAdapter over projectDataSource with two listeners: item clicks
     * open ZmDetailActivity for the project, and favorite clicks toggle the favorite after a login
     * check.
     */
    private void initRecruit() {
        mProjectAdapter = new ProjectListAdapter(projectDataSource, context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mProjectAdapter);
        mProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProjectListEntity.DataEntity.List entity = projectDataSource.get(position);
                String projectId = entity.getProjectId();
                Intent intent = new Intent(context, ZmDetailActivity.class);
                intent.putExtra("projectId", projectId);
                context.startActivity(intent);
            }
        });
        mProjectAdapter.setOnFavoriteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The toggle runs only once AppUtils.checkLogin calls back, and the position is
                // resolved inside that callback against the current projectDataSource.
                AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        ProjectListEntity.DataEntity.List entity = projectDataSource.get(position);
                        FavoritePresenterImpl presenter = new FavoritePresenterImpl(new FavoriteInteractorImpl());
                        presenter.attachView(new FavoriteView() {
                            @Override
                            public void favoriteCompleted(BaseErrorEntity data) {
                                // A non-null result re-queries every shown project's flag instead
                                // of flipping this one locally. Errors are ignored and leave the
                                // flag as it was.
                                if (data != null) {
                                    refreshFavoriteStatus();
                                }
                            }

                            @Override
                            public void showProgress(String reqTag) {

                            }

                            @Override
                            public void hideProgress(String reqTag) {

                            }

                            @Override
                            public void showErrorMsg(String reqTag, String errMsg) {

                            }
                        });
                        // The current flag picks the action: a favorite is deleted by project id;
                        // otherwise it is saved with businessId set to the project id and refType
                        // 7.
                        if (entity.isFavorite()) {
                            presenter.deleteFavorite(entity.getProjectId());
                        } else {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("businessId", entity.getProjectId());
                            map.put("refType", 7);
                            RequestBody body = AppUtils.createRequestBody(map);
                            presenter.saveFavorite(body);
                        }
                    }
                });

            }
        });
        setCardStyle(true);
    }

    private RankListAdapter mOpenClassAdapter;

    /**
     * Attaches a new RankListAdapter (mode 1, top margin 20) over openClassDataSource and applies
     * the common card look.
     */
    private void initOpenClass() {
        mOpenClassAdapter = new RankListAdapter(openClassDataSource, context, 1);
        mOpenClassAdapter.setTopMargin(20);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mOpenClassAdapter);
        mOpenClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RankListEntity.DataEntity dataEntity = openClassDataSource.get(position);
                // The id is the first non-empty value of getid(), getId() and getProductId(). The
                // URL is H5 page 3015 plus /<id>/null, where the last segment is the literal text
                // null.
                String projectId = !TextUtils.isEmpty(dataEntity.getid()) ? dataEntity.getid() : (!TextUtils.isEmpty(dataEntity.getId()) ? dataEntity.getId() : dataEntity.getProductId());
                String url = NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + projectId + "/null";
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        });
        setCardStyle(false);
    }

    /**
     * Requests the first page of ten projects for AppUtils.getSupplierId(), of which
     * getProjectListCompleted keeps three. The project adapter is rebuilt first only when index is
     * 0.
     */
    private void getRecruit() {
        if (index == 0) {
            initRecruit();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        map.put("searchSupplierId", AppUtils.getSupplierId());
        mProjectListPresenterImpl.getProjectList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));
    }

    @Override
    public void getHistoryLiveListCompleted(HistoryLiveListEntity data) {
        // Null results are not forwarded, and responses are dropped while mParallel is null.
        if (data != null && mParallel != null) {
            mParallel.setResponse(data);
        }
    }

    @Override
    public void getLiveListCompleted(LiveListEntity data) {
        if (data != null && mParallel != null) {
            mParallel.setResponse(data);
        }
    }

    /**
     * Shared error handler for the four presenters attached in init; the message is shown as a
     * short toast.
     */
    @Override
    public void showErrorMsg(String reqTag, String errMsg) {
        ToastUtils.showShortSafe(errMsg);
    }

    /**
     * Keeps up to three projects; for example, a page of 10 shows only the first 3. A non-empty
     * list reveals the container and starts a favorite-status query, while an empty or missing
     * list hides it. A null response changes nothing.
     */
    @Override
    public void getProjectListCompleted(ProjectListEntity data) {
        if (data != null) {
            // Reassigned so that click handlers and refreshFavoriteStatus see only this response's
            // projects.
            projectDataSource = new ArrayList<>();
            mRecruitBar.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mRecruitBar, GONE);
            mLiveBar.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mLiveBar, GONE);
            mOpenClassBar.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mOpenClassBar, GONE);
            if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                int size = Math.min(3, data.getData().getList().size());
                for (int i = 0; i < size; i++) {
                    projectDataSource.add(data.getData().getList().get(i));
                }
                if (mProjectAdapter != null) {
                    mProjectAdapter.setData(projectDataSource);
                }
                mRecruitContainer.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mRecruitContainer, VISIBLE);
                refreshFavoriteStatus();
            } else {
                mRecruitContainer.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mRecruitContainer, GONE);
                mRecruitBar.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mRecruitBar, GONE);
            }
            mRecruitBar.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mRecruitBar, VISIBLE);
        }
    }

    @Override
    public void getRankListCompleted(RankListEntity data) {
        // Takes the response's list as it is, without the three-item cap applied to the other two
        // tabs.
        if (data != null) {
            openClassDataSource = data.getData();
            if (mOpenClassAdapter != null) {
                mOpenClassAdapter.setData(openClassDataSource);
            }
        }
    }

    /**
     * Progress is not shown for this view's presenters.
     */
    @Override
    public void showProgress(String reqTag) {

    }

    @Override
    public void hideProgress(String reqTag) {

    }

    /**
     * Chains three requests. The person-home profile gives an identityId, the identity tree
     * locates its top-level branch with getLeftIndexById, and if a branch is found the live list
     * sets hasLive. Each of these paths ends in fetchData, and an error at any step also falls
     * back to fetchData. A null profile response stops the chain without fetching.
     */
    private void getIdentity() {
        PersonHomePresenterImpl presenter = new PersonHomePresenterImpl(new PersonHomeInteractorImpl());
        presenter.attachView(new PersonHomeView() {
            @Override
            public void getPersonHomeCompleted(PersonHomeEntity data) {
                if (data != null) {
                    String identityId = data.getData().getBaseInfo().getIdentityId();
                    IdentityListPresenterImpl identityPresenter = new IdentityListPresenterImpl(new IdentityListInteractorImpl());
                    Log.i("HomeRecruit", "identityId:" + identityId);
                    identityPresenter.attachView(new IdentityListView() {
                        @Override
                        public void getIdentityListCompleted(IdentityListEntity data) {
                            int pos = getLeftIndexById(data.getData(), identityId);
                            Log.i("HomeRecruit", "pos:" + pos);
                            // A branch index is used only when it lies inside the list; -1 from
                            // getLeftIndexById goes straight to fetchData.
                            if (pos >= 0 && pos < data.getData().size()) {
                                data.getData().get(pos).getName();
                                LiveListPresenterImpl presenterLive = new LiveListPresenterImpl(new LiveListInteractorImpl());
                                presenterLive.attachView(new LiveListView() {
                                    @Override
                                    public void getLiveListCompleted(LiveListEntity data) {
                                        hasLive = false;
                                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                                            for (int i = 0; i < data.getData().size(); i++) {
                                                if (data.getData().get(i).getLiveCourseStatus() == 1) {
                                                    hasLive = true;
                                                    break;
                                                }
                                            }
                                        }
                                        fetchData();
                                    }

                                    @Override
                                    public void showProgress(String reqTag) {

                                    }

                                    @Override
                                    public void hideProgress(String reqTag) {

                                    }

                                    @Override
                                    public void showErrorMsg(String reqTag, String errMsg) {
                                        fetchData();
                                    }
                                });
                                presenterLive.getLiveList();
                            } else {
                                fetchData();
                            }
                        }

                        @Override
                        public void showProgress(String reqTag) {

                        }

                        @Override
                        public void hideProgress(String reqTag) {

                        }

                        @Override
                        public void showErrorMsg(String reqTag, String errMsg) {
                            fetchData();
                        }
                    });
                    identityPresenter.getIdentityList();
                }
            }

            @Override
            public void showProgress(String reqTag) {

            }

            @Override
            public void hideProgress(String reqTag) {

            }

            @Override
            public void showErrorMsg(String reqTag, String errMsg) {
                fetchData();
            }
        });
        presenter.getPersonHome(AppUtils.createRequestBody(new HashMap<>()));
    }

    /**
     * Returns the index of the top-level entry whose descendants contain id, or -1. The top-level
     * entries' own ids are not compared: with [A{B{C}}, D{E}], C gives 0, E gives 1 and A gives
     * -1.
     */
    private int getLeftIndexById(ArrayList<IdentityListEntity.DataEntity> data, String id) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // child is passed on unchecked, so each top-level entry visited needs a non-null
                // children list for isFindOut.
                ArrayList<IdentityListEntity.DataEntity> child = data.get(i).getChildren();
                if (isFindOut(id, child)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Depth-first search. Each entry's id is compared with equals, on a mismatch its non-empty
     * children are searched, and the loop stops at the first hit. data must be non-null, and so
     * must each visited id.
     */
    private boolean isFindOut(String id, ArrayList<IdentityListEntity.DataEntity> data) {
        boolean isNecessary = false;
        for (int i = 0; i < data.size(); i++) {
            IdentityListEntity.DataEntity dataEntity = data.get(i);
            if (dataEntity.getId().equals(id)) {
                isNecessary = true;
            } else {
                if (dataEntity.getChildren() != null && dataEntity.getChildren().size() > 0) {
                    // Assigning the recursive result is enough: a false result leaves isNecessary
                    // false and the loop moves on to the next sibling.
                    isNecessary = isFindOut(id, dataEntity.getChildren());
                }
            }
            if (isNecessary) break;
        }
        return isNecessary;
    }

    /**
     * Queries favorite flags for all shown projects in one request, with ids joined by commas; for
     * example, p1, p2 and p3 become p1,p2,p3. Does nothing when there are no projects.
     */
    private void refreshFavoriteStatus() {
        if (projectDataSource != null && projectDataSource.size() > 0) {
            String aggregateProjectCodes = "";
            for (int i = 0; i < projectDataSource.size(); i++) {
                aggregateProjectCodes += projectDataSource.get(i).getProjectId();
                if (i != projectDataSource.size() - 1) {
                    aggregateProjectCodes += ",";
                }
            }
            GetFavoritePresenterImpl presenter = new GetFavoritePresenterImpl(new GetFavoriteInteractorImpl());
            presenter.attachView(new GetFavoriteView() {
                @Override
                public void getFavoriteCompleted(FavoriteEntity data) {
                    // Every flag is cleared first and then set true only where the returned map
                    // holds 1 for that id, so ids missing from the map end up not favorited.
                    // Matching uses projectDataSource as it is when the callback runs.
                    Map<String, Integer> result = data.getData();
                    for (int i = 0; i < projectDataSource.size(); i++) {
                        projectDataSource.get(i).setFavorite(false);
                    }
                    for (Map.Entry<String, Integer> entry : result.entrySet()) {
                        String projectId = entry.getKey();
                        int status = entry.getValue();
                        for (int i = 0; i < projectDataSource.size(); i++) {
                            if (projectDataSource.get(i).getProjectId().equals(projectId)) {
                                projectDataSource.get(i).setFavorite(status == 1 ? true : false);
                            }
                        }
                    }
                    if (mProjectAdapter != null) {
                        mProjectAdapter.setData(projectDataSource);
                    }
                }

                @Override
                public void showProgress(String reqTag) {

                }

                @Override
                public void hideProgress(String reqTag) {

                }

                // Errors are ignored, so the flags keep their previous values.
                @Override
                public void showErrorMsg(String reqTag, String errMsg) {

                }
            });
            presenter.getGetFavorite(aggregateProjectCodes);
        }
    }

    /**
     * Lets callers outside this view re-run the favorite query.
     */
    public void refreshFavorite() {
        refreshFavoriteStatus();
    }
}
