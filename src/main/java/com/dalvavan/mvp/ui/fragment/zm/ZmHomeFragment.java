/*
 * Runs the home screen for recruitment projects: a paged, pull-to-refresh project list under a
 * banner header that carries stage, tag, disease tag and city filters, plus QR scanning for
 * coupons and groups. Every filter change, refresh or page step ends in getData, which sends the
 * current selection fields to ProjectListPresenterImpl. getProjectListCompleted then replaces or
 * extends projectDataSource depending on page, caches it, refreshes favorite flags and pushes the
 * total to the banner, the static bar and any drawer built so far. initViews must run before
 * initListPage, because the banner and adapter it uses are created in initRecycleView. Coupon
 * scanning is a chain of presenter callbacks that share mTicketId, mGoodName, mTicketsNumber and
 * mDialog.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.DrawerContainerPopWindow;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.ZmBannerView;
import com.dalvavan.customerView.ZmHeaderView;
import com.dalvavan.customerView.homeFilterBar.HomeFilterBar;
import com.dalvavan.customerView.zmDrawer.ZmDrawerView;
import com.dalvavan.customerView.zmDrawer.ZmTagsDrawer;
import com.dalvavan.event.CityChangedEvent;
import com.dalvavan.event.CityGetEvent;
import com.dalvavan.event.LocationCompletedEvent;
import com.dalvavan.event.ZmDrawerShowEvent;
import com.dalvavan.event.ZmTagsDrawerShowEvent;
import com.dalvavan.listener.OnCitySelectedListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.AccountCouponSendListEntity;
import com.dalvavan.mvp.entity.CheckCouponHasReceivedEntity;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.entity.FavoriteEntity;
import com.dalvavan.mvp.entity.ReceiveCouponEntity;
import com.dalvavan.mvp.interactor.impl.CityListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.FavoriteInteractorImpl;
import com.dalvavan.mvp.interactor.impl.GetFavoriteInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AccountCouponSendListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CheckCouponHasReceivedPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CityListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.GetFavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ReceiveCouponPresenterImpl;
import com.dalvavan.mvp.ui.activity.scan.ScanActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.mvp.ui.adapter.ProjectListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.AccountCouponSendListView;
import com.dalvavan.mvp.view.CheckCouponHasReceivedView;
import com.dalvavan.mvp.view.CityListView;
import com.dalvavan.mvp.view.FavoriteView;
import com.dalvavan.mvp.view.GetFavoriteView;
import com.dalvavan.mvp.view.ProjectListView;
import com.dalvavan.mvp.view.ReceiveCouponView;
import com.dalvavan.utils.AMapUtils;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.GetTicketUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;
import com.dalvavan.utils.UriUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as the view for four injected presenters, so their results arrive through the overridden
 * callbacks below rather than through return values.
 */
public class ZmHomeFragment extends BaseFragment implements ProjectListView, CheckCouponHasReceivedView, AccountCouponSendListView, ReceiveCouponView {


    /**
     * Injected by initInjector and attached to this fragment in initViews; any request made before
     * attachView has no view to report to.
     */
    @Inject
    ProjectListPresenterImpl mProjectListPresenterImpl;
    @Inject
    CheckCouponHasReceivedPresenterImpl mCheckCouponHasReceivedPresenterImpl;
    @Inject
    AccountCouponSendListPresenterImpl mAccountCouponSendListPresenterImpl;
    @Inject
    ReceiveCouponPresenterImpl mReceiveCouponPresenterImpl;

    @BindView(R.id.rl_container)
    RelativeLayout mContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Empty while the banner's own filter bar is on screen; once the list scrolls past the banner,
     * it holds the static filter copy from mBanner.showStaticFilter().
     */
    @BindView(R.id.ll_dummy_container)
    LinearLayout mDummyContainer;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.zm_header)
    ZmHeaderView mZmHeaderView;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_filter_number)
    TextView mFilterNumber;
    @BindView(R.id.tv_disease)
    TextView mTvDisease;
    @BindView(R.id.iv_disease)
    ImageView mIvDisease;
    @BindView(R.id.tv_disease_number)
    TextView mDiseaseNumber;
    @BindView(R.id.ll_filter_bar_static)
    LinearLayout mFilterBarStatic;
    /**
     * Shown only when the total from the last list response is above zero; see setListNumber.
     */
    @BindView(R.id.tv_total_number)
    TextView mTotalNumber;
    /**
     * mEmpty, mApplyPioneer and mListContainer are three alternative page states; initEmpty,
     * initApplyPioneer and initListPage each make exactly one of them visible.
     */
    @BindView(R.id.ll_empty)
    LinearLayout mEmpty;
    @BindView(R.id.ll_apply_pioneer)
    LinearLayout mApplyPioneer;
    @BindView(R.id.tv_hint_1)
    TextView mHint1;
    @BindView(R.id.tv_hint_2)
    TextView mHint2;
    @BindView(R.id.tv_to_apply)
    TextView mApply;
    @BindView(R.id.ll_qr_code)
    LinearLayout mQrCode;
    @BindView(R.id.ll_list_container)
    LinearLayout mListContainer;

    /**
     * Shared by both drawers, so a hide event dismisses whichever drawer was shown last, whether
     * it was the filter drawer or the tags drawer.
     */
    private DrawerContainerPopWindow popWindow;
    private ZmTagsDrawer mZmTagDrawer;
    private ZmDrawerView mZmDrawerView;
    private String keyWord = "";

    private RxPermissions rxPermissions = null;
    /**
     * Current filter selections sent by getData. The drawers and the banner listener replace these
     * lists outright rather than editing them.
     */
    ArrayList<String> selectTagIds = new ArrayList<>();
    ArrayList<String> testStageIdList = new ArrayList<>();
    ArrayList<String> selectDiseaseTagIds = new ArrayList<>();

    /**
     * Province and city selection from the banner's city picker, sent as provinceDTOList with
     * every list request.
     */
    ArrayList<CityListEntity.DataEntity> provinceDTOList = new ArrayList<>();

    private String institutionProvinceName = "";
    private String institutionCityName = "";
    /**
     * mBarHeight comes from the banner's float-position callback, and mYoffset from the scroll
     * listener; comparing the two decides when the static filter bar is shown.
     */
    private int mYoffset = 0;
    private int mBarHeight = 0;

    private ZmBannerView mBanner;
    private ProjectListAdapter mProjectAdapter;
    /**
     * Backing list for the adapter and the source that item clicks index into. It is reassigned on
     * cache load, on page 1 responses and when a response has no list.
     */
    private ArrayList<ProjectListEntity.DataEntity.List> projectDataSource = new ArrayList<>();

    private Subscription mCityChangeSubscription;
    private Subscription mDrawerShowSubscription;
    private Subscription mTagsDrawerShowSubscription;
    private Subscription mLoginSubscription;

    /**
     * Set only when the cache was empty, so that checkNotification runs after the first network
     * response instead of after the cache load.
     */
    private boolean isFirstLoad = false;

    /**
     * Last favorite map returned by the server, keyed by project id, where a value of 1 marks a
     * favorite. It stays null until the first successful query.
     */
    Map<String, Integer> mFavoriteStatus;

    /**
     * Total match count from the last list response, used to seed each newly opened drawer.
     */
    private int totalNumber = 0;
    /**
     * Password dialog passed back by GetTicketUtils, kept so receiveCouponCompleted can close it
     * once the coupon is received.
     */
    private Dialog mDialog;


    @Override
    public void initInjector() {
        // Fills the @Inject presenter fields; the base class is expected to call this before
        // initViews uses them.
        mFragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zm_home;
    }

    @OnClick({R.id.ll_qr_code, R.id.tv_to_apply, R.id.ll_filter_container, R.id.ll_disease_container})
    public void onClick(View view) {
        // Hands the click to VdsAgent before any handling, so every bound view is reported even
        // when the switch below does nothing with it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_filter_container:
                // The drawers open through bus events instead of direct calls, so they open only
                // if the subscriptions made in initViews are still active.
                RxBus.getInstance().post(new ZmDrawerShowEvent(true));
                break;
            case R.id.ll_disease_container:
                RxBus.getInstance().post(new ZmTagsDrawerShowEvent(true));
                break;
            case R.id.ll_qr_code:
                DialogUtils.create(getActivity()).showPioneerAlert(null, rxPermissions, "");
                break;
            case R.id.tv_to_apply:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // Fetches the web page address by its config code and appends a fixed
                // inviteAccountId query parameter before opening it in WebViewActivity.
                String url = NetWorkConfigUtil.getH5UrlByCode(3022);
                Map<String, Object> params = new HashMap<>();
                params.put("inviteAccountId", "8a81c08b688f85a80168ea0734063d42");
                intent.putExtra("url", AppUtils.appendParams(url, params));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initViews(View view) {
        // Bound to this fragment and reused for the camera and location permission checks and for
        // the pioneer alert.
        rxPermissions = new RxPermissions(this);

        initPadding();
        mProjectListPresenterImpl.attachView(this);
        mCheckCouponHasReceivedPresenterImpl.attachView(this);
        mAccountCouponSendListPresenterImpl.attachView(this);
        mReceiveCouponPresenterImpl.attachView(this);

        // Starts in the empty state. The list becomes visible only when initListPage is called.
        initEmpty();
        initRecycleView();

        // Both subscriptions are cancelled in onDestroy; without that, events posted later would
        // reach drawer code on a destroyed fragment.
        mDrawerShowSubscription = RxBus.getInstance().toObservable(ZmDrawerShowEvent.class).subscribe(new Action1<ZmDrawerShowEvent>() {
            @Override
            public void call(ZmDrawerShowEvent zmDrawerShowEvent) {
                showFilterDrawer(zmDrawerShowEvent.isShow());
            }
        });

        mTagsDrawerShowSubscription = RxBus.getInstance().toObservable(ZmTagsDrawerShowEvent.class).subscribe(new Action1<ZmTagsDrawerShowEvent>() {
            @Override
            public void call(ZmTagsDrawerShowEvent zmTagsDrawerShowEvent) {
                showTagsFilterDrawer(zmTagsDrawerShowEvent.isShow());
            }
        });

        mZmHeaderView.setScanListener(new ZmHeaderView.ScanListener() {
            @Override
            public void onScan() {
                //扫一扫
                AppUtils.checkLogin(getActivity(), new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {

                        PermissionUtils.checkRequestPermission(getActivity(), Manifest.permission.CAMERA, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                            @Override
                            public void allow() {
                                Intent intent = new Intent(getActivity(), ScanActivity.class);
                                intent.putExtra("hintText", getString(R.string.chat_zm_hint));
                                // Request code 1 is the value onActivityResult checks for before
                                // reading the scan result.
                                startActivityForResult(intent, 1);
                            }

                            @Override
                            public void cancel() {

                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * Switches to the list state and loads data cache-first. The first network request is not sent
     * here directly; it comes from getCity's completion callback, after the city list is stored.
     */
    public void initListPage() {
        mListContainer.setVisibility(View.VISIBLE);
        mEmpty.setVisibility(View.GONE);
        mApplyPioneer.setVisibility(View.GONE);

        //优先从缓存中加载数据
        projectDataSource = AppUtils.getHomeListCache();
        if (projectDataSource == null || projectDataSource.size() == 0) {
            showLoadingDialog();
            isFirstLoad = true;
        } else {
            mProjectAdapter.setData(projectDataSource);
            checkNotification();
        }

        // getCity fetches the city list and then calls getData, while getAllCity only stores the
        // full city list for other screens.
        initPage();
        getCity();
        getAllCity();

        // A city change rebuilds the city names from the stored city id, resets the page and
        // reloads. It is subscribed here and cancelled in onDestroy.
        mCityChangeSubscription = RxBus.getInstance().toObservable(CityChangedEvent.class)
                .subscribe(new Action1<CityChangedEvent>() {
                    @Override
                    public void call(CityChangedEvent cityChangedEvent) {
                        getCityParams();
                        initPage();
                        getData();
                    }
                });

        // The banner reports where its floating filter bar sits, and the scroll listener uses this
        // as the threshold for swapping in the static bar.
        mBanner.setPositionListener(new ZmBannerView.FloatPositionListener() {
            @Override
            public void OnFloatPosition(int y) {
                mBarHeight = y;
            }
        });

        mQrCode.setVisibility(View.GONE);
    }

    /**
     * Uses its own presenter and an inline view. On success it only stores the data through
     * AppUtils.setAllCity; on error it only closes the loading dialog.
     */
    private void getAllCity() {
        CityListPresenterImpl getAllCityListPresenter = new CityListPresenterImpl(new CityListInteractorImpl());
        getAllCityListPresenter.attachView(new CityListView() {
            @Override
            public void getCityListCompleted(CityListEntity data) {
                if (data != null) {
                    AppUtils.setAllCity(data);
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String s) {
                dismissLoadingDialog();
            }
        });
        getAllCityListPresenter.getAllCityList();
    }

    /**
     * Shows the empty placeholder and hides both the pioneer prompt and the list.
     */
    public void initEmpty() {
        mEmpty.setVisibility(View.VISIBLE);
        mApplyPioneer.setVisibility(View.GONE);
        mListContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the pioneer prompt in place of the list, with wording that depends on the user's
     * pioneer audit status.
     */
    public void initApplyPioneer() {
        mEmpty.setVisibility(View.GONE);
        mApplyPioneer.setVisibility(View.VISIBLE);
        mListContainer.setVisibility(View.GONE);

        // Status 0 shows a "submitted, awaiting review" message and hides the apply button; any
        // other status shows the standard prompt texts with the apply button.
        int auditStatus = AccountRoleInfoUtils.getPioneerAuditStatus(getActivity(), AppUtils.getAccountId());
        if (auditStatus == 0) {
            mHint1.setText("您的招募先锋申请已提交");
            mHint2.setText("请耐心等待审核结果");
            mApply.setVisibility(View.GONE);
        } else {
            mHint1.setText(R.string.no_pioneer_1);
            mHint2.setText(R.string.no_pioneer_2);
            mApply.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the province and city names from the stored city id and updates the header label.
     * Both names are cleared first, so a stale city never survives a change.
     */
    private void getCityParams() {
        institutionProvinceName = "";
        institutionCityName = "";

        String cityIds = AppUtils.getCityId();
        // With no stored city id, the header shows the fixed nationwide label and the names stay
        // empty.
        if (TextUtils.isEmpty(cityIds)) {
            mZmHeaderView.setCityName("全国");
            return;
        }

        CityListEntity data = AppUtils.getCity();
        if (data != null) {
            // Scans every province's city list for the stored id. If several cities match, the
            // last one wins; if none match, the names stay empty and the header keeps its old
            // label.
            for (CityListEntity.DataEntity datum : data.getData()) {
                if (datum.getCityList() != null && datum.getCityList().size() > 0) {
                    for (CityListEntity.DataEntity.City cityItem : datum.getCityList()) {
                        if (cityItem.getCityId().equals(cityIds)) {
                            institutionProvinceName = datum.getProvinceName();
                            institutionCityName = cityItem.getCityName();
                            mZmHeaderView.setCityName(institutionCityName);
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a fresh filter drawer on each show event, seeded with the current selections and
     * total; a hide event only dismisses popWindow.
     */
    private void showFilterDrawer(boolean isShow) {
        if (isShow) {

            // The antiShake check returns early when the same key fired again too soon, which
            // stops repeated taps from stacking drawers.
            if (Application.antiShake != null && Application.antiShake.check("showFilterDrawer"))
                return;

            mZmDrawerView = new ZmDrawerView(getActivity());
            mZmDrawerView.setZmNumber(totalNumber);
            //点击确定按钮
            mZmDrawerView.setTagSelectedListener(new ZmDrawerView.OnTagSelectedListener() {
                @Override
                public void onSelectTags(ArrayList<String> result, ArrayList<String> testStageArray) {
                    // Confirming replaces both selection lists, shows the loading dialog, resets
                    // paging and reloads. The combined count then updates the badges, so 3 tags
                    // and 1 stage show 4.
                    selectTagIds = result;
                    testStageIdList = testStageArray;
                    showLoadingDialog();
                    initPage();
                    getData();
                    mBanner.setHasSelectTags(selectTagIds.size() + testStageIdList.size());
                    setHasSelectTags(selectTagIds.size() + testStageIdList.size());
                }
            });
            // init must receive the current lists so the drawer opens with the previous choices
            // already ticked.
            mZmDrawerView.init(selectTagIds, testStageIdList);
            popWindow = new DrawerContainerPopWindow(getActivity(), mZmDrawerView);
            popWindow.showAtLocation(
                    mContainer,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0, 0
            );
        } else {
            // popWindow is null only before any drawer has been opened, so a hide event at that
            // point does nothing.
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }
    }

    /**
     * Same flow as showFilterDrawer, but for disease tags, with its own antiShake key and a badge
     * set from selectDiseaseTagIds alone.
     */
    private void showTagsFilterDrawer(boolean isShow) {
        if (isShow) {

            if (Application.antiShake != null && Application.antiShake.check("showTagsFilterDrawer"))
                return;

            mZmTagDrawer = new ZmTagsDrawer(getActivity());
            mZmTagDrawer.setZmNumber(totalNumber);
            mZmTagDrawer.setTagSelectedListener(new ZmTagsDrawer.OnTagSelectedListener() {
                @Override
                public void onSelectDiseaseTags(ArrayList<String> ids) {
                    // Replaces the disease tag selection, reloads the list from the reset page and
                    // updates both disease badges with the new count.
                    selectDiseaseTagIds = ids;
                    showLoadingDialog();
                    initPage();
                    getData();
                    mBanner.setHasSelectDiseaseTags(selectDiseaseTagIds.size());
                    setHasSelectDiseaseTags(selectDiseaseTagIds.size());
                }
            });
            mZmTagDrawer.initViews(selectDiseaseTagIds);
            popWindow = new DrawerContainerPopWindow(getActivity(), mZmTagDrawer);
            popWindow.showAtLocation(
                    mContainer,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0, 0
            );
        } else {
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }
    }

    /**
     * Builds the list request from the current fields and page. Every filter path calls initPage
     * first, so the request starts again from the first page.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("participleSearchKeyword", "");
        params.put("pageNum", page);
        // The page size of 10 must match the check in setHasMore, which treats a full page of 10
        // as a sign that more pages exist.
        params.put("pageSize", 10);
        params.put("orderField", "publishTime");
        params.put("selectTagIdList", selectTagIds);
        params.put("diseaseTagIdList", selectDiseaseTagIds);
        params.put("pioneerId", AppUtils.getPioneerId());
        params.put("testStageIdList", testStageIdList);
        params.put("provinceDTOList", provinceDTOList);
        params.put("searchSupplierId", AppUtils.getSupplierId());
        mProjectListPresenterImpl.getProjectList(AppUtils.createRequestBody(params));
    }

    /**
     * Sets up the refresh view, the adapter with the banner as its header, and the listeners for
     * scrolling, refresh, load more, item clicks and favorite clicks. It must run before
     * initListPage, which uses mBanner.
     */
    private void initRecycleView() {
        mProjectAdapter = new ProjectListAdapter(projectDataSource, getActivity(), "zmHome");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Allows pull-up loading and automatic load-more, and keeps pull-up enabled after a load
        // completes; setHasMore later toggles the completed state.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        // 设置是否可以上拉加载
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader mXRefreshViewHeader = new XRefreshViewHeader(getActivity());
        xRefreshView.setCustomHeaderView(mXRefreshViewHeader);
        mProjectAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));

        // The banner is both the list header and the owner of the filter bar. Its callbacks write
        // the fragment's selection fields and trigger reloads.
        mBanner = new ZmBannerView(getActivity());
        mBanner.setListener(new HomeFilterBar.OnValueChangedListener() {
            @Override
            public void onChanged(ArrayList<String> selectStageIds, ArrayList<String> selectTagIds, ArrayList<String> selectDiseaseTagIds) {
                testStageIdList = selectStageIds;
                ZmHomeFragment.this.selectTagIds = selectTagIds;
                ZmHomeFragment.this.selectDiseaseTagIds = selectDiseaseTagIds;
                showLoadingDialog();
                initPage();
                getData();
            }
        });
        // A city choice replaces provinceDTOList and reloads from the first page.
        mBanner.setCityListener(new OnCitySelectedListener() {
            @Override
            public void onCitySelect(ArrayList<CityListEntity.DataEntity> cityList) {
                provinceDTOList = cityList;
                showLoadingDialog();
                initPage();
                getData();
            }
        });
        // The adapter needs the RecyclerView together with the header view to install it as the
        // first item.
        mProjectAdapter.setHeaderView(mBanner, mRecyclerView);

        mRecyclerView.setAdapter(mProjectAdapter);
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Sets the overall scroll depth and shows the static filter bar once it passes
            // mBarHeight.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取RecyclerView滑动时y轴偏移量，0表示未滑动
                mYoffset = recyclerView.computeVerticalScrollOffset();
                // While the first item (the banner) is visible, the raw offset is used. Once it
                // scrolls away, mBarHeight is added, which always pushes the value past the
                // threshold; for example, mBarHeight 300 and offset 50 gives 350, which is above
                // 300.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                    mYoffset = recyclerView.computeVerticalScrollOffset();
                } else {
                    mYoffset = mBarHeight + recyclerView.computeVerticalScrollOffset();
                }
                if (mYoffset > mBarHeight) {
                    mDummyContainer.setVisibility(View.VISIBLE);
                    // The child count check adds the static bar only once, even though onScrolled
                    // fires on every scroll step.
                    if (mDummyContainer.getChildCount() == 0) {
                        mDummyContainer.addView(mBanner.showStaticFilter());
                    }
                } else {
                    // Scrolling back above the threshold removes the static copy and asks the
                    // banner to show its floating bar again.
                    mDummyContainer.setVisibility(View.GONE);
                    mDummyContainer.removeAllViews();
                    mBanner.showFloatFilter();
                }
            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            // Pull-to-refresh resets paging, reloads the list and also reloads the banner's own
            // data.
            @Override
            public void onRefresh(boolean b) {
                initPage();
                getData();
                mBanner.getData();
            }

            @Override
            public void onLoadMore(boolean silence) {
                // Load more is ignored when the last page was short, so no request goes out past
                // the final page.
                if (hasMore) {
                    nextPage();
                    getData();
                }
            }
        });

        mProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is used directly as an index into projectDataSource.
                String projectId = projectDataSource.get(position).getProjectId();
                Intent intent = new Intent(getActivity(), ZmDetailActivity.class);
                intent.putExtra("projectId", projectId);
                getActivity().startActivity(intent);
            }
        });

        mProjectAdapter.setOnFavoriteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Logged-out users go through the login check first; the toggle runs only after
                // the login completes.
                AppUtils.checkLogin(getActivity(), new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        ProjectListEntity.DataEntity.List item = projectDataSource.get(position);
                        showLoadingDialog();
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
                            public void showErrorMsg(String reqType, String s) {
                                ToastUtils.showShortSafe(s);
                            }

                            @Override
                            public void favoriteCompleted(BaseErrorEntity data) {
                                if (data != null) {
                                    refreshFavoriteStatus();
                                }
                            }
                        });
                        // Toggles the favorite based on the item's current flag: delete by project
                        // id if it is already a favorite, otherwise save with businessId and
                        // refType 7. Either success re-queries all flags through
                        // refreshFavoriteStatus.
                        if (item.isFavorite()) {
                            favoritePresenter.deleteFavorite(item.getProjectId());
                        } else {
                            Map<String, Object> favoriteParams = new HashMap<>();
                            favoriteParams.put("businessId", item.getProjectId());
                            favoriteParams.put("refType", 7);
                            favoritePresenter.saveFavorite(AppUtils.createRequestBody(favoriteParams));
                        }
                    }
                });
            }
        });
    }

    /**
     * Queries the favorite flags for every loaded project and applies them. Nothing happens for an
     * empty list.
     */
    private void refreshFavoriteStatus() {
        if (projectDataSource != null && projectDataSource.size() > 0) {
            // Joins the ids with commas and no trailing comma; for example, ids a, b and c give
            // "a,b,c".
            String projectIds = "";
            for (int i = 0; i < projectDataSource.size(); i++) {
                projectIds += projectDataSource.get(i).getProjectId();
                if (i != projectDataSource.size() - 1) {
                    projectIds += ",";
                }
            }

            // Reapplies the last known map right away, so the flags are consistent while the fresh
            // query is in flight. This does nothing before the first map arrives.
            setFavoriteStatus(mFavoriteStatus);
            GetFavoritePresenterImpl searchFavoritePresenter = new GetFavoritePresenterImpl(new GetFavoriteInteractorImpl());
            searchFavoritePresenter.attachView(new GetFavoriteView() {
                @Override
                public void showProgress(String reqType) {

                }

                @Override
                public void hideProgress(String reqType) {

                }

                @Override
                public void showErrorMsg(String reqType, String s) {
                    ToastUtils.showShortSafe(s);
                }

                @Override
                public void getFavoriteCompleted(FavoriteEntity data) {
                    // Stores the fresh map for later reapplication, then applies it to the current
                    // list.
                    mFavoriteStatus = data.getData();
                    setFavoriteStatus(mFavoriteStatus);
                }
            });
            searchFavoritePresenter.getGetFavorite(projectIds);
        }
    }

    /**
     * Clears every flag first, then marks as favorite only the ids whose value is 1, so any
     * project missing from the map ends up not favorited.
     */
    private void setFavoriteStatus(Map<String, Integer> statusMap) {
        if (statusMap == null) return;
        //先置空收藏状态，再设置收藏状态
        for (int i = 0; i < projectDataSource.size(); i++) {
            projectDataSource.get(i).setFavorite(false);
        }

        // Each map entry is matched against every item, so the cost grows as map size times list
        // length.
        Iterator it = statusMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            int val = (Integer) entry.getValue();
            for (int i = 0; i < projectDataSource.size(); i++) {
                if (projectDataSource.get(i).getProjectId().equals(key)) {
                    // A value other than 1, such as 0, explicitly marks the project as not
                    // favorited.
                    projectDataSource.get(i).setFavorite(val == 1);
                }
            }
        }

        if (mProjectAdapter != null) {
            mProjectAdapter.setData(projectDataSource);
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. The result is then cached, refresh
     * and load-more are stopped, and the total is spread to all counters.
     */
    @Override
    public void getProjectListCompleted(ProjectListEntity data) {
        if (data != null) {
            // A response without a list counts as zero items, which ends paging. On page 1 it also
            // clears the displayed list.
            if (data == null || data.getData() == null || data.getData().getList() == null) {
                setHasMore(0);
                if (page == 1) {
                    projectDataSource = new ArrayList<>();
                    mProjectAdapter.setData(projectDataSource);
                }
            } else {
                // Page 1 swaps in the response's own list object, and projectDataSource then
                // becomes that list.
                if (page == 1) {

                    projectDataSource = data.getData().getList();
                } else {
                    projectDataSource.addAll(data.getData().getList());
                }
                // The size of the returned page decides whether load-more stays enabled; 10 items
                // keep it on and 7 turn it off.
                setHasMore(data.getData().getList().size());
                mProjectAdapter.setData(projectDataSource);
                refreshFavoriteStatus();
            }

            //先从缓存中加载数据，数据加载完成后再写入到缓存中
            AppUtils.setHomeListCache(projectDataSource);

            // Runs the deferred notification check from initListPage only once, after the first
            // response that followed an empty cache.
            if (isFirstLoad) {
                checkNotification();
            }
            isFirstLoad = false;
            xRefreshView.stopRefresh(true);
            xRefreshView.stopLoadMore();

            // A missing or zero total resets all counters to 0, which also hides the total label
            // in setListNumber.
            if (data.getData() != null && data.getData().getTotal() > 0) {
                totalNumber = data.getData().getTotal();
                mBanner.setListNumber(data.getData().getTotal());
                setListNumber(data.getData().getTotal());
                if (mZmDrawerView != null) {
                    mZmDrawerView.setZmNumber(data.getData().getTotal());
                }

                if (mZmTagDrawer != null) {
                    mZmTagDrawer.setZmNumber(data.getData().getTotal());
                }

            } else {
                totalNumber = 0;
                mBanner.setListNumber(0);
                setListNumber(0);
                if (mZmDrawerView != null) {
                    mZmDrawerView.setZmNumber(0);
                }
                if (mZmTagDrawer != null) {
                    mZmTagDrawer.setZmNumber(0);
                }
            }
        }
    }

    /**
     * Exactly 10 items means another page may exist; any other count, including 0, marks loading
     * as complete.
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

    @Override
    public void showProgress(String reqType) {

    }

    /**
     * All presenters report through this one view, so any finished request closes the shared
     * loading dialog.
     */
    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    /**
     * Every error closes the dialog, shows the message and stops the refresh with a failure state.
     */
    @Override
    public void showErrorMsg(String reqType, String s) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(s);
        xRefreshView.stopRefresh(false);
        // For the searchProjectForLocation request type only, page is stepped back when above 1,
        // so the next load-more asks again for the page that failed.
        if (reqType.equals("searchProjectForLocation")) {
            isFirstLoad = false;
            if (page > 1) {
                page--;
            }
            xRefreshView.stopLoadMore();
        }
    }

    /**
     * Pushes the content below the status bar by its height.
     */
    private void initPadding() {
        mContainer.setPadding(0, DimenUtil.getStatusBarHeight(), 0, 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus subscriptions are released so their callbacks cannot reach a destroyed
        // fragment.
        RxBus.cancelSubscription(mCityChangeSubscription);
        RxBus.cancelSubscription(mRefreshSubscription);
        RxBus.cancelSubscription(mDrawerShowSubscription);
        RxBus.cancelSubscription(mTagsDrawerShowSubscription);
    }

    /**
     * Hides the label for a total of 0; otherwise it fills the count into the total_project_number
     * format string.
     */
    public void setListNumber(int total) {
        if (total == 0) {
            mTotalNumber.setVisibility(View.GONE);
        } else {
            mTotalNumber.setVisibility(View.VISIBLE);
            mTotalNumber.setText(String.format(getString(R.string.total_project_number), total));
        }
    }

    /**
     * A positive count swaps the filter icon for a number badge in the highlight color; 0 restores
     * the icon and the black text.
     */
    public void setHasSelectTags(int size) {
        if (size > 0) {
            mIvFilter.setVisibility(View.GONE);
            mTvFilter.setTextColor(Color.parseColor("#0A47ED"));
            mFilterNumber.setVisibility(View.VISIBLE);
            mFilterNumber.setText("" + size);
        } else {
            mIvFilter.setVisibility(View.VISIBLE);
            mTvFilter.setTextColor(Color.parseColor("#000000"));
            mFilterNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Same badge logic as setHasSelectTags, applied to the disease tag controls.
     */
    public void setHasSelectDiseaseTags(int size) {
        if (size > 0) {
            mIvDisease.setVisibility(View.GONE);
            mTvDisease.setTextColor(Color.parseColor("#0A47ED"));
            mDiseaseNumber.setVisibility(View.VISIBLE);
            mDiseaseNumber.setText("" + size);
        } else {
            mIvDisease.setVisibility(View.VISIBLE);
            mTvDisease.setTextColor(Color.parseColor("#000000"));
            mDiseaseNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the city list, posts CityGetEvent for other listeners, then sends the list request.
     * This is the path by which initListPage triggers its first network load.
     */
    private void getCity() {
        CityListPresenterImpl getCityListPresenter = new CityListPresenterImpl(new CityListInteractorImpl());
        getCityListPresenter.attachView(new CityListView() {
            @Override
            public void getCityListCompleted(CityListEntity data) {
                if (data != null) {
                    AppUtils.setCity(data);
                    RxBus.getInstance().post(new CityGetEvent());
                    getData();
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String s) {
                // On failure no list request follows, so only the loading dialog is closed.
                dismissLoadingDialog();
            }
        });
        getCityListPresenter.getCityList();
    }

    /**
     * Delegates to AppUtils with the host activity.
     */
    private void checkNotification() {
        AppUtils.checkNotification(getActivity());
    }

    /**
     * After the location permission is granted, resolves the device's city name to a city id from
     * the stored city list and reloads. If permission is refused, it reloads without a location.
     */
    private void getLocation() {
        Log.i("@@@@", "getLocation");
        PermissionUtils.checkRequestPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
            @Override
            public void allow() {
                AMapUtils.init(getActivity(), new AMapUtils.OnAMapLocationInterface() {
                    @Override
                    public void getLocation(AMapLocation aMapLocation) {
                        Log.i("@@@@@", "location:" + aMapLocation.toString());
                        String locationCityName = aMapLocation.getCity();
                        CityListEntity cityListEntity = AppUtils.getCity();
                        if (cityListEntity != null && cityListEntity.getData() != null) {
                            Log.i("@@@@@", "location 222 locationCityName:" + locationCityName);
                            for (CityListEntity.DataEntity province : cityListEntity.getData()) {
                                if (province.getCityList() != null && province.getCityList().size() > 0) {
                                    for (CityListEntity.DataEntity.City city : province.getCityList()) {
                                        // Matching is by exact city name equality against the name
                                        // the location service reports.
                                        if (city.getCityName().equals(locationCityName)) {
                                            String cityId = city.getCityId();
                                            Log.i("@@@@@", "location find:" + cityId);
                                            AppUtils.setLocationCityId(cityId);
                                            RxBus.getInstance().post(new LocationCompletedEvent());
                                            // The located city becomes the chosen city only when
                                            // the user has not chosen one yet, so an explicit
                                            // choice is never overwritten.
                                            if (TextUtils.isEmpty(AppUtils.getCityId())) {
                                                AppUtils.setCityId(cityId);
                                            }
                                            getCityParams();
                                            initPage();
                                            getData();
                                            // Returns after the first match, so the no-match
                                            // branch below never runs once a city was found.
                                            return;
                                        }
                                    }
                                }
                            }
                            // No match clears the location city id but still posts
                            // LocationCompletedEvent and reloads with the existing city choice.
                            Log.i("@@@@@", "location 333");
                            AppUtils.setLocationCityId("");
                            RxBus.getInstance().post(new LocationCompletedEvent());
                            getCityParams();
                            initPage();
                            getData();
                        }
                    }
                });
            }

            // Refusing permission still reloads, using whatever city is already stored.
            @Override
            public void cancel() {
                Log.i("@@@@@", "location cancel");
                getCityParams();
                initPage();
                getData();
            }
        });
    }

    /**
     * Handles only the scan request (code 1) and only results of type 1, routing by content:
     * coupon codes contain accountCouponSendId, and group codes start with groupId.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            Bundle extras = data.getExtras();
            String result = extras.getString("result_string");
            int resultType = extras.getInt("result_type");
            if (resultType == 1) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showShortSafe(R.string.invalid_qr_code);
                } else {
                    // The coupon check runs first, so a string that starts with groupId but also
                    // contains accountCouponSendId is treated as a coupon.
                    if (result.contains("accountCouponSendId")) {
                        afterScanTickets(result);
                    } else if (result.startsWith("groupId")) {
                        afterScanGroup(result);
                    } else {
                        ToastUtils.showShortSafe(R.string.invalid_qr_code);
                    }
                }
            }
        }
    }

    /**
     * Expects exactly three parts separated by underscores, with a millisecond timestamp last; for
     * example, "groupId_abc_1000" gives the parts groupId, abc and 1000. Any other part count is
     * ignored without a message.
     */
    private void afterScanGroup(String groupString) {
        String[] params = groupString.split("_");
        if (params != null && params.length == 3) {
            String time = params[2];
            try {
                long ts = Long.parseLong(time);
                Date nowDate = new Date();
                long now = nowDate.getTime();
                // 1000 * 3600 * 24 * 7 is 604,800,000 ms, one week, which still fits in an int.
                // Codes older than that are refused.
                if (now - ts > 1000 * 3600 * 24 * 7) {//时间超过一周
                    ToastUtils.showShortSafe(R.string.qr_code_expired);
                    return;
                }
                DialogUtils.create(getActivity()).showGroupQrAlert(params[1]);
            } catch (Exception e) {
                ToastUtils.showShortSafe("err:" + e.getMessage());
            }
        }
    }

    /**
     * Coupon id from the last scan, read later by getAccountCouponSendListViewCompleted and by the
     * receive request.
     */
    private String mTicketId = "";

    private void afterScanTickets(String result) {
        Log.i("Tickets", "afterScanTickets code:" + result);
        // Pulls the accountCouponSendId query value out of the scanned text. An empty value clears
        // mTicketId and reports an invalid code.
        String value = UriUtils.getQuery(result, "accountCouponSendId");
        Log.i("Tickets", "afterScanTickets value:" + value);
        if (!TextUtils.isEmpty(value)) {
            mTicketId = value;
            mCheckCouponHasReceivedPresenterImpl.checkCouponHasReceived(value);
        } else {
            mTicketId = "";
            ToastUtils.showShortSafe(R.string.invalid_qr_code);
        }
    }

    /**
     * Second step of the coupon chain: only a coupon that has not been received moves on to the
     * send-list lookup.
     */
    @Override
    public void checkCouponHasReceivedCompleted(CheckCouponHasReceivedEntity data) {
        if (data != null) {
            if (!data.isData()) {
                mAccountCouponSendListPresenterImpl.getAccountCouponSendList(mTicketId);
            } else {
                ToastUtils.showShortSafe(R.string.ticket_has_been_used);
            }
        }
    }

    /**
     * Coupon details kept from the send-list step for the final alert in receiveCouponCompleted.
     */
    private String mGoodName;
    private int mTicketsNumber;

    @Override
    public void getAccountCouponSendListViewCompleted(AccountCouponSendListEntity data) {
        if (data != null && data.getData() != null) {
            mGoodName = data.getData().getGoodsName();
            // A send type of 1 always counts as one ticket; any other type uses the send quantity,
            // so type 2 with quantity 5 gives 5.
            mTicketsNumber = (data.getData().getSendType() == 1 ? 1 : data.getData().getSendQuantity());
            // Asks for the receive code; each entry sends mTicketId with that code to the receive
            // presenter.
            GetTicketUtils.showGetTicketsAlert(getActivity(), data.getData().getGoodsName(), new GetTicketUtils.OnPasswordInputListener() {
                @Override
                public void onPasswordInput(String pwd, Dialog dialog) {
                    // The dialog is kept rather than closed here, so it stays open until the
                    // receive succeeds.
                    mDialog = dialog;
                    Map<String, Object> params = new HashMap<>();
                    params.put("accountCouponSendId", mTicketId);
                    params.put("receiveCode", pwd);
                    showLoadingDialog();
                    mReceiveCouponPresenterImpl.receiveCoupon(ZmHomeFragment.this.createRequestBody(params));
                }
            });
        }
    }

    /**
     * Last step of the coupon chain: closes the loading dialog and, on success, the password
     * dialog, then shows the stored goods name and ticket count.
     */
    @Override
    public void receiveCouponCompleted(ReceiveCouponEntity data) {
        dismissLoadingDialog();
        if (data != null) {
            // The isShowing check avoids dismissing a dialog the user has already closed.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }

            GetTicketUtils.showUseTicketsAlert(getActivity(), mGoodName, mTicketsNumber);
        }
    }
}
