/*
 * Shows a search screen that switches between a panel of saved search history and a paged,
 * pull-to-refresh project list fed by ProjectListPresenterImpl. The keyword from the search bar,
 * tag IDs picked in two pop-up drawers and provinces picked in the header are kept in fields, and
 * getData reads them to build each request; results come back through getProjectListCompleted,
 * which replaces or appends rows and then asks a separate presenter for favorite flags. When the
 * intent carries a subjectId the screen runs in a match mode that asks for one page of up to 999
 * items and passes extra subject data to the detail screen. Drawers can also be opened or closed
 * through RxBus events, and those subscriptions are cancelled in onDestroy.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.andview.refreshview.XRefreshView;
import com.google.android.flexbox.FlexboxLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.ChatSearchBar;
import com.dalvavan.customerView.DrawerContainerPopWindow;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.ZmSearchHeaderView;
import com.dalvavan.customerView.zmDrawer.ZmDrawerView;
import com.dalvavan.customerView.zmDrawer.ZmTagsDrawer;
import com.dalvavan.customerView.zmSelectTags.ZmSelectTag;
import com.dalvavan.event.LocationCompletedEvent;
import com.dalvavan.event.ZmDrawerShowEvent;
import com.dalvavan.event.ZmTagsDrawerShowEvent;
import com.dalvavan.listener.OnCitySelectedListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.entity.FavoriteEntity;
import com.dalvavan.mvp.entity.SelectTagListEntity;
import com.dalvavan.mvp.interactor.impl.CityListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.FavoriteInteractorImpl;
import com.dalvavan.mvp.interactor.impl.GetFavoriteInteractorImpl;
import com.dalvavan.mvp.presenter.impl.CityListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.GetFavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.ProjectListAdapter;
import com.dalvavan.mvp.view.CityListView;
import com.dalvavan.mvp.view.FavoriteView;
import com.dalvavan.mvp.view.GetFavoriteView;
import com.dalvavan.mvp.view.ProjectListView;
import com.dalvavan.utils.AMapUtils;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements ProjectListView so the injected presenter can report results, progress and errors
 * back here; the page and hasMore fields used below are inherited from BaseActivity.
 */
public class ZmSearchActivity extends BaseActivity implements ProjectListView {
    @BindView(R.id.zm_search_header)
    ZmSearchHeaderView mHeader;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.fl_container)
    FlexboxLayout mFlexBoxLayoutContainer;
    @BindView(R.id.ll_list_container)
    LinearLayout mListContainer;
    @BindView(R.id.tv_total_number)
    TextView mTotalNumber;
    @BindView(R.id.ll_search_history_container)
    LinearLayout mSearchHistoryContainer;
    @BindView(R.id.tv_filter_number)
    TextView mFilterNumber;
    @BindView(R.id.tv_disease)
    TextView mTvDisease;
    @BindView(R.id.iv_disease)
    ImageView mIvDisease;
    @BindView(R.id.tv_disease_number)
    TextView mDiseaseNumber;
    @BindView(R.id.ll_disease_container)
    LinearLayout mDiseaseContainer;
    @BindView(R.id.ll_filter_container)
    LinearLayout mFilterContainer;
    @BindView(R.id.v_sp)
    View mSp;

    private ProjectListAdapter mProjectAdapter;
    /**
     * Holds the rows shown by the adapter: page 1 replaces it and later pages append to it. Click,
     * invite and favorite handlers index into it by adapter position, so it must match what the
     * adapter shows.
     */
    private ArrayList<ProjectListEntity.DataEntity.List> projectDataSource = new ArrayList<>();
    private RxPermissions rxPermissions = null;
    private DrawerContainerPopWindow popWindow;
    private ZmTagsDrawer mZmTagDrawer;
    /**
     * Last known favorite flags keyed by project ID, where a value of 1 means favorite; stays null
     * until the first favorite query returns.
     */
    Map<String, Integer> mFavoriteStatus;

    /**
     * Sent as selectTagIdList; the filter drawer replaces this list wholesale, and an empty search
     * confirm resets it.
     */
    ArrayList<String> selectTagIds = new ArrayList<>();
    /**
     * Sent as testStageIdList; it is set together with selectTagIds, and its size is added to
     * theirs for the filter badge.
     */
    ArrayList<String> testSelectTagIds = new ArrayList<>();
    /**
     * Sent as diseaseTagIdList; it is replaced by the disease tag drawer and its size drives the
     * disease badge.
     */
    ArrayList<String> selectDiseaseTagIds = new ArrayList<>();
    /**
     * Provinces chosen in the header city picker, sent as provinceDTOList and cleared by an empty
     * search.
     */
    private ArrayList<CityListEntity.DataEntity> provinceDTOList = new ArrayList<>();
    @Inject
    ProjectListPresenterImpl mProjectListPresenterImpl;
    private ZmDrawerView mZmDrawerView;

    private String keyWord = "";
    /**
     * Stays "zmHome" unless initRecycleView finds a subjectId. It picks the request shape in
     * getData and decides whether paging is possible in getProjectListCompleted.
     */
    private String source = "zmHome";
    //匹配或者邀约
    private String subjectId;
    private String diseaseName;
    private String subjectName;
    private String subjectType;
    private String authRange;
    private Subscription mDrawerShowSubscription;
    private Subscription mTagsDrawerShowSubscription;
    /**
     * Last total reported by the server; a newly built drawer gets it at once so its count is
     * right before the next response.
     */
    private int totalNumber = 0;

    @OnClick({R.id.back, R.id.iv_delete_history, R.id.ll_filter_container, R.id.ll_disease_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_delete_history:
                // Asks for confirmation first; only the positive button wipes the stored history
                // and rebuilds the history panel, so it shows as empty.
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.hint))
                        .setMessage(getString(R.string.confirm_delete_all_history))
                        .setCancelable(true)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppUtils.deleteSearchHistory();
                                showHistory();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            // Cancel does nothing beyond closing the dialog; tapping outside
                            // closes it too, since the dialog is cancelable.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                break;
            // Opens the filter drawer through the same path the RxBus event uses.
            case R.id.ll_filter_container://筛选
                showFilterDrawer(true);
                break;
            case R.id.ll_disease_container: //疾病标签
                showTagsFilterDrawer(true);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_search;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // Intent extras are read before initRecycleView runs further down, because that method
        // uses subjectId and subjectType to choose the source mode.
        subjectId = getIntent().getStringExtra("subjectId");
        subjectName = getIntent().getStringExtra("subjectName");
        diseaseName = getIntent().getStringExtra("diseaseName");
        subjectType = getIntent().getStringExtra("subjectType");
        authRange = getIntent().getStringExtra("authRange");
        mMidText.setText(R.string.hint_search);
        mSeparate.setVisibility(View.GONE);
        // A new province selection replaces the province filter and reloads from page 1 with the
        // current keyword and tags.
        mHeader.setListener(new OnCitySelectedListener() {
            @Override
            public void onCitySelect(ArrayList<CityListEntity.DataEntity> citys) {
                provinceDTOList = citys;
                initPage();
                getData();
            }
        });

        mHeader.setOnSearchConfirmListener(new ChatSearchBar.OnSearchConfirmListener() {
            @Override
            public void OnSearchConfirm(String content) {
                Log.i("AAAA", "OnSearchConfirm content:" + content);
                // A non-empty keyword is stored in history and starts a list search. An empty
                // confirm instead drops every tag and province filter, resets both badges to zero
                // and returns to the history panel, without issuing a request.
                if (!TextUtils.isEmpty(content)) {
                    Log.i("AAAA", "OnSearchConfirm content 11");
                    keyWord = content;
                    AppUtils.setSearchHistory(content);
                    showList();
                } else {
                    Log.i("AAAA", "OnSearchConfirm content 22");
                    selectTagIds = new ArrayList<>();
                    testSelectTagIds = new ArrayList<>();
                    selectDiseaseTagIds = new ArrayList<>();
                    provinceDTOList = new ArrayList<>();
                    setHasSelectTags(selectTagIds.size() + testSelectTagIds.size());
                    setHasSelectDiseaseTags(selectDiseaseTagIds.size());
                    showHistory();
                }
            }
        });

        // The view must be attached before the first getData call, which can come from the header,
        // a drawer or a refresh.
        mProjectListPresenterImpl.attachView(this);
        rxPermissions = new RxPermissions(this);

        // Lets other components open or close the filter drawer by posting a ZmDrawerShowEvent
        // instead of calling this activity directly.
        mDrawerShowSubscription = RxBus.getInstance().toObservable(ZmDrawerShowEvent.class).subscribe(new Action1<ZmDrawerShowEvent>() {
            @Override
            public void call(ZmDrawerShowEvent zmDrawerShowEvent) {
                showFilterDrawer(zmDrawerShowEvent.isShow());
            }
        });

        // Same for the disease tag drawer, driven by ZmTagsDrawerShowEvent.
        mTagsDrawerShowSubscription = RxBus.getInstance().toObservable(ZmTagsDrawerShowEvent.class).subscribe(new Action1<ZmTagsDrawerShowEvent>() {
            @Override
            public void call(ZmTagsDrawerShowEvent zmTagsDrawerShowEvent) {
                showTagsFilterDrawer(zmTagsDrawerShowEvent.isShow());
            }
        });

        // The screen starts on the history panel; the list stays hidden until a search is
        // confirmed.
        showHistory();
        initRecycleView();
        // Refreshes the cached city list in AppUtils that the location lookup reads.
        getCity();
        // A search text passed in by the caller is put into the search bar after a 300 ms delay
        // instead of straight away.
        final String outSearchContent = getIntent().getStringExtra("searchContent");
        if (!TextUtils.isEmpty(outSearchContent)) {
            TimerUtils.delay(300, new TimerCallback() {
                @Override
                public void onTimerEnd() {
                    mHeader.setSearchText(outSearchContent);
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both subscriptions stops RxBus events from reaching this activity after it is
        // destroyed.
        RxBus.cancelSubscription(mDrawerShowSubscription);
        RxBus.cancelSubscription(mTagsDrawerShowSubscription);
    }

    /**
     * Rebuilds the history panel from AppUtils each time it is called and hides the list.
     */
    private void showHistory() {
        mSearchHistoryContainer.setVisibility(View.VISIBLE);
        mListContainer.setVisibility(View.GONE);
        // Clearing old tags first keeps rebuilds, such as the one after deleting history, from
        // adding the same entries again.
        mFlexBoxLayoutContainer.removeAllViews();
        ArrayList<String> searchHistory = AppUtils.getSearchHistory();
        if (searchHistory != null && searchHistory.size() > 0) {
            for (String history : searchHistory) {
                ZmSelectTag tag = new ZmSelectTag(ZmSearchActivity.this);
                // Each history string acts as both the ID and the label, so the selected ID passed
                // to onSelect is the search text itself.
                SelectTagListEntity.DataEntity hisTag = new SelectTagListEntity.DataEntity();
                hisTag.setName(history);
                hisTag.setId(history);
                tag.setSingle(true);
                tag.setSmallSize();
                tag.init(hisTag.getId(), hisTag.getName(), new ArrayList<String>(), new ZmSelectTag.OnSelectListener() {
                    @Override
                    public void onSelect(ArrayList<String> datas) {
                        // Tapping a history tag only puts its text into the search bar; the search
                        // bar listener decides whether a search follows.
                        if (datas != null && datas.size() > 0) {
                            String id = datas.get(0);
                            mHeader.setSearchText(id);
                        }


                    }
                });
                mFlexBoxLayoutContainer.addView(tag);
            }
        }

    }

    /**
     * Swaps to the list, shows the loading dialog that hideProgress dismisses, and resets to page
     * 1 so the response replaces the rows.
     */
    private void showList() {
        mSearchHistoryContainer.setVisibility(View.GONE);
        mListContainer.setVisibility(View.VISIBLE);
        showLoadingDialog();
        initPage();
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Does nothing at all when data is null, so the refresh and load-more animations keep running
     * in that case.
     */
    @Override
    public void getProjectListCompleted(ProjectListEntity data) {

        if (data != null) {
            if (data != null && data.getData() != null && data.getData().getList() != null) {
                // With page 1 the server list becomes the data source; with later pages the list
                // is appended. For example, 10 rows on page 1 plus 10 on page 2 gives 20 rows.
                if (page == 1) {
                    projectDataSource = data.getData().getList();
                } else {
                    projectDataSource.addAll(data.getData().getList());
                }

                // Only the home mode passes the real page size. Match mode passes 0, so setHasMore
                // always marks loading as complete there.
                setHasMore("zmHome".equals(source) ? data.getData().getList().size() : 0);
                mProjectAdapter.setData(projectDataSource);
                // New rows first get the cached favorite flags, then the flags for every row are
                // queried again.
                refreshFavoriteStatus();
            } else {
                // A missing list ends paging; on page 1 it also empties the adapter, while on
                // later pages the rows already shown are kept.
                setHasMore(0);
                if (page == 1) {
                    projectDataSource = new ArrayList<>();
                    mProjectAdapter.setData(projectDataSource);
                }
            }

            // Stops both the header and footer animations, because the same callback serves
            // pull-to-refresh and load-more.
            xRefreshView.stopRefresh(true);
            xRefreshView.stopLoadMore();

            // A positive total updates the count label and any drawer that has been built, and
            // hides the empty view. A total of zero or a missing payload sets everything to 0 and
            // shows the search-empty layout.
            if (data.getData() != null && data.getData().getTotal() > 0) {
                totalNumber = data.getData().getTotal();
                setListNumber(data.getData().getTotal());
                if (mZmDrawerView != null) {
                    mZmDrawerView.setZmNumber(data.getData().getTotal());
                }
                if (mZmTagDrawer != null) {
                    mZmTagDrawer.setZmNumber(data.getData().getTotal());
                }

                xRefreshView.enableEmptyView(false);
            } else {
                totalNumber = 0;
                setListNumber(0);
                if (mZmDrawerView != null) {
                    mZmDrawerView.setZmNumber(0);
                }
                if (mZmTagDrawer != null) {
                    mZmTagDrawer.setZmNumber(0);
                }

                xRefreshView.enableEmptyView(true);
            }
        }
    }

    /**
     * Makes the count visible and fills it through the total_project_number format string, so a
     * total of 42 is formatted into that resource's text.
     */
    public void setListNumber(int listNumber) {
        mTotalNumber.setVisibility(View.VISIBLE);
        mTotalNumber.setText(String.format(getString(R.string.total_project_number), listNumber));
    }

    @Override
    public void showProgress(String reqType) {

    }

    /**
     * Dismisses the loading dialog opened by showList, a drawer selection or a favorite toggle.
     */
    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String error) {
        ToastUtils.showShortSafe(error);
    }

    /**
     * Asks for fine location permission through RxPermissions; denial is ignored. On approval,
     * AMapUtils supplies a location whose city name is compared with city names in the cached list
     * stored by getCity.
     */
    private void getLocation() {
        PermissionUtils.checkRequestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void allow() {
                AMapUtils.init(ZmSearchActivity.this, new AMapUtils.OnAMapLocationInterface() {
                    @Override
                    public void getLocation(AMapLocation location) {
                        Log.i("@@@@@", "location:" + location.toString());
                        String currentCity = location.getCity();
                        CityListEntity cityList = AppUtils.getCity();
                        if (cityList != null && cityList.getData() != null) {
                            boolean hasCity = false;
                            for (CityListEntity.DataEntity province : cityList.getData()) {
                                if (province.getCityList() != null && province.getCityList().size() > 0) {
                                    for (CityListEntity.DataEntity.City city : province.getCityList()) {
                                        // The first exact name match stores its city ID as the
                                        // location city, notifies listeners, sets the selected
                                        // city only if none is set yet, and reloads page 1.
                                        if (city.getCityName().equals(currentCity)) {
                                            hasCity = true;
                                            String cityId = city.getCityId();
                                            Log.i("@@@@@", "location find:" + cityId);
                                            AppUtils.setLocationCityId(cityId);
                                            RxBus.getInstance().post(new LocationCompletedEvent());
                                            if (TextUtils.isEmpty(AppUtils.getCityId())) {
                                                AppUtils.setCityId(cityId);
                                            }
                                            initPage();
                                            getData();
                                            break;
                                        }

                                    }

                                    // The inner break only leaves the city loop, so this flag
                                    // check also leaves the province loop after the first match.
                                    if (hasCity) {
                                        break;
                                    }
                                }


                            }

                            // With no match the location city is cleared and the event is still
                            // posted, so listeners hear back either way. If no city list has been
                            // cached, neither branch runs and no event is posted.
                            if (!hasCity) {
                                AppUtils.setLocationCityId("");
                                RxBus.getInstance().post(new LocationCompletedEvent());
                            }
                        }
                    }
                });


            }
        });


    }

    /**
     * Uses its own presenter with an inline view. Only a non-null result is cached in AppUtils;
     * progress and errors are ignored.
     */
    private void getCity() {
        final CityListPresenterImpl cityPresenter = new CityListPresenterImpl(new CityListInteractorImpl());
        cityPresenter.attachView(new CityListView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void getCityListCompleted(CityListEntity data) {
                if (data != null) {
                    AppUtils.setCity(data);
                }

            }

            @Override
            public void showErrorMsg(String reqType, String error) {

            }
        });

        cityPresenter.getCityList();
    }

    private void initRecycleView() {
        this.source = "zmHome";
        // With no subjectId the mode is the home search. Otherwise subjectType "0" selects
        // zmRecommendSearch and any other value, including null, selects zmVirtualRecommendSearch.
        if (!TextUtils.isEmpty(subjectId)) {
            this.source = "0".equals(subjectType) ? "zmRecommendSearch" : "zmVirtualRecommendSearch";
        }
        mProjectAdapter = new ProjectListAdapter(projectDataSource, this, source);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Sets up the refresh view with auto load-more when scrolling to the end, a white custom
        // header, and the search-empty layout that getProjectListCompleted switches on and off.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader xRefreshViewHeader = new XRefreshViewHeader(this);
        xRefreshViewHeader.setBacGroundColor("#FFFFFF");
        xRefreshView.setCustomHeaderView(xRefreshViewHeader);
        xRefreshView.setEmptyView(R.layout.layout_search_empty);
        if (TextUtils.isEmpty(subjectId)) {
            XRefreshViewFooter xRefreshViewFooter = new XRefreshViewFooter(this);
            xRefreshViewFooter.setBacWhite();
            mProjectAdapter.setCustomLoadMoreView(xRefreshViewFooter);
        }

        // A white footer is set as the adapter's load-more view in both modes.
        XRefreshViewFooter xRefreshViewFooter = new XRefreshViewFooter(this);
        xRefreshViewFooter.setBacWhite();
        mProjectAdapter.setCustomLoadMoreView(xRefreshViewFooter);
        mRecyclerView.setAdapter(mProjectAdapter);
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
        // Pull-down restarts at page 1 and also refreshes the city cache. Load-more only fetches
        // when the last page held exactly 10 rows, as recorded by setHasMore.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

                initPage();
                getData();
                getCity();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    getData();
                }

            }
        });
        // Both branches open ZmDetailActivity with the project ID. Match mode also passes the
        // subject extras, and hasMatchResult is true when the row has a non-empty material status.
        mProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent;
                ProjectListEntity.DataEntity.List project = projectDataSource.get(position);
                String projectId = project.getProjectId();
                if (TextUtils.isEmpty(subjectId)) {
                    intent = new Intent(ZmSearchActivity.this, ZmDetailActivity.class);
                    intent.putExtra("projectId", projectId);
                } else {
                    intent = new Intent(ZmSearchActivity.this, ZmDetailActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("subjectType", subjectType);
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("diseaseName", diseaseName);
                    intent.putExtra("hasMatchResult", !TextUtils.isEmpty(project.getMaterialStatus()));
                    intent.putExtra("authRange", authRange);
                }

                startActivity(intent);
            }
        });

        // Copies the row's color, ID, name, test stage and tag name lists into a ProjectCombEntity
        // so DialogUtils can show the invite alert for the current subject.
        mProjectAdapter.setInviteListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProjectListEntity.DataEntity.List project = projectDataSource.get(position);
                ProjectCombEntity.DataEntity projectCombEntity = new ProjectCombEntity.DataEntity();
                ProjectCombEntity.DataEntity.BaseInfo baseInfo = new ProjectCombEntity.DataEntity.BaseInfo();
                baseInfo.setColor(project.getColor());
                baseInfo.setId(project.getProjectId());
                baseInfo.setProjectName(project.getProjectName(ZmSearchActivity.this));
                baseInfo.setTestTageName(project.getTestTageName());
                projectCombEntity.setDiseaseTagNameList(project.getDiseaseTagNameList());
                projectCombEntity.setSelectTagNameList(project.getSelectTagNameList());
                projectCombEntity.setProjectBaseInfo(baseInfo);

                DialogUtils.create(ZmSearchActivity.this).showPioneerAlert(projectCombEntity, rxPermissions, subjectId);

            }
        });

        mProjectAdapter.setOnFavoriteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // The position is final so it can be used after the login check; the row is looked
                // up only once login has completed.
                AppUtils.checkLogin(ZmSearchActivity.this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        ProjectListEntity.DataEntity.List project = projectDataSource.get(position);
                        showLoadingDialog();
                        FavoritePresenterImpl favoritePresenterImpl = new FavoritePresenterImpl(new FavoriteInteractorImpl());
                        favoritePresenterImpl.attachView(new FavoriteView() {
                            @Override
                            public void showProgress(String reqType) {

                            }

                            @Override
                            public void hideProgress(String reqType) {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void favoriteCompleted(BaseErrorEntity data) {
                                if (data != null) {
                                    refreshFavoriteStatus();
                                }

                            }

                            @Override
                            public void showErrorMsg(String reqType, String error) {
                                ToastUtils.showShortSafe(error);
                            }
                        });
                        // Toggles based on the row's current flag: a favorite is deleted by
                        // project ID, otherwise it is saved with businessId and refType 7. On
                        // success every flag is queried again instead of the row being flipped
                        // locally.
                        if (project.isFavorite()) {
                            favoritePresenterImpl.deleteFavorite(project.getProjectId());
                        } else {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("businessId", project.getProjectId());
                            params.put("refType", 7);
                            favoritePresenterImpl.saveFavorite(AppUtils.createRequestBody(params));
                        }

                    }
                });


            }
        });
    }

    /**
     * Reads every filter field at call time, so callers set filters and the page before calling
     * it.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        // Home mode asks for the current page of 10 rows ordered by publishTime. The 10 here
        // matches the exact-10 check in setHasMore.
        if ("zmHome".equals(source)) {
            params.put("participleSearchKeyword", keyWord);
            params.put("pageNum", page);
            params.put("pageSize", 10);
            params.put("orderField", "publishTime");
            params.put("selectTagIdList", selectTagIds);
            params.put("diseaseTagIdList", selectDiseaseTagIds);
            //添加当前领队
            params.put("pioneerId", AppUtils.getPioneerId());
            params.put("testStageIdList", testSelectTagIds);
            params.put("provinceDTOList", provinceDTOList);
            params.put("searchSupplierId", AppUtils.getSupplierId());
            mProjectListPresenterImpl.getProjectList(AppUtils.createRequestBody(params));
        } else {
            // Match mode always asks for page 1 with a page size of 999, adds the subject ID and
            // the authRange value as authorizationId, and goes through getMatchProjectList.
            params.put("subjectId", subjectId);
            params.put("pageNum", 1);
            params.put("participleSearchKeyword", keyWord);
            params.put("pioneerId", AppUtils.getPioneerId());
            params.put("selectTagIdList", selectTagIds);
            params.put("diseaseTagIdList", selectDiseaseTagIds);
            params.put("authorizationId", authRange);
            params.put("provinceDTOList", provinceDTOList);
            params.put("pageSize", 999);
            params.put("testStageIdList", testSelectTagIds);
            params.put("searchSupplierId", AppUtils.getSupplierId());
            mProjectListPresenterImpl.getMatchProjectList(AppUtils.createRequestBody(params));
        }
    }

    /**
     * Joins all row IDs with commas, for example rows p1, p2, p3 give "p1,p2,p3", and sends them
     * in one favorite query. With no rows, no query is sent.
     */
    private void refreshFavoriteStatus() {
        if (projectDataSource != null && projectDataSource.size() > 0) {
            String ids = "";
            for (int i = 0; i < projectDataSource.size(); i++) {
                ids += projectDataSource.get(i).getProjectId();
                if (i != projectDataSource.size() - 1) {
                    ids += ",";
                }
            }
            // Applying the cached map first gives newly loaded rows their known flags right away,
            // before the query returns.
            setFavoriteStatus(mFavoriteStatus);
            GetFavoritePresenterImpl favoritePresenterImpl = new GetFavoritePresenterImpl(new GetFavoriteInteractorImpl());
            favoritePresenterImpl.attachView(new GetFavoriteView() {
                @Override
                public void showProgress(String reqType) {

                }

                @Override
                public void hideProgress(String reqType) {

                }

                @Override
                public void showErrorMsg(String reqType, String error) {
                    ToastUtils.showShortSafe(error);
                }

                @Override
                public void getFavoriteCompleted(FavoriteEntity data) {
                    // The returned map replaces the cache and is applied to the rows at once.
                    mFavoriteStatus = data.getData();
                    setFavoriteStatus(mFavoriteStatus);
                }
            });
            favoritePresenterImpl.getGetFavorite(ids);
        }
    }

    /**
     * A null map leaves every flag untouched. Otherwise all flags are cleared first, so IDs
     * missing from the map end up not favorite. For example, {p1:1, p2:0} on rows p1, p2, p3
     * leaves only p1 marked.
     */
    private void setFavoriteStatus(Map<String, Integer> data) {
        if (data == null) return;
        for (int i = 0; i < projectDataSource.size(); i++) {
            projectDataSource.get(i).setFavorite(false);
        }

        for (Map.Entry<String, Integer> entry : data.entrySet()) {
            String id = entry.getKey();
            int value = entry.getValue();
            for (int i = 0; i < projectDataSource.size(); i++) {
                if (projectDataSource.get(i).getProjectId().equals(id)) {
                    projectDataSource.get(i).setFavorite(value == 1 ? true : false);
                }
            }
        }
        if (mProjectAdapter != null) {
            mProjectAdapter.setData(projectDataSource);
        }
    }

    /**
     * Takes the row count of the last page; only exactly 10 means another page may exist. For
     * example, 10 enables load-more, while 9 or 0 marks loading as complete.
     */
    private void setHasMore(int hasMore) {
        if (hasMore != 10) {
            this.hasMore = false;
            xRefreshView.setLoadComplete(true);
        } else {
            this.hasMore = true;
            xRefreshView.setLoadComplete(false);
        }
    }

    /**
     * Each open builds a new drawer seeded with the current selections and total. The antiShake
     * check drops an open that comes too soon after the last one.
     */
    private void showFilterDrawer(boolean show) {
        if (show) {
            if (Application.antiShake != null && Application.antiShake.check("showFilterDrawer")) {
                return;
            }
            mZmDrawerView = new ZmDrawerView(ZmSearchActivity.this);
            mZmDrawerView.setZmNumber(this.totalNumber);
            mZmDrawerView.setTagSelectedListener(new ZmDrawerView.OnTagSelectedListener() {
                @Override
                public void onSelectTags(ArrayList<String> selectedTagIds, ArrayList<String> selectedTestTagIds) {
                    // The drawer's lists replace the fields, then page 1 is reloaded, the badge
                    // shows the combined count and the drawer closes.
                    selectTagIds = selectedTagIds;
                    testSelectTagIds = selectedTestTagIds;

                    showLoadingDialog();
                    initPage();
                    getData();
                    setHasSelectTags(selectTagIds.size() + testSelectTagIds.size());
                    showFilterDrawer(false);
                }
            });
            mZmDrawerView.init(selectTagIds, testSelectTagIds);
            // popWindow is shared with the disease drawer, so a close request dismisses whichever
            // window was opened last.
            popWindow = new DrawerContainerPopWindow(this, mZmDrawerView);
            popWindow.showAtLocation(mMidText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }
    }

    /**
     * Works like showFilterDrawer but for disease tags, with its own antiShake key and a single ID
     * list.
     */
    private void showTagsFilterDrawer(boolean show) {
        if (show) {
            if (Application.antiShake != null && Application.antiShake.check("showTagsFilterDrawer")) {
                return;
            }
            mZmTagDrawer = new ZmTagsDrawer(ZmSearchActivity.this);
            mZmTagDrawer.setZmNumber(this.totalNumber);
            mZmTagDrawer.setTagSelectedListener(new ZmTagsDrawer.OnTagSelectedListener() {
                @Override
                public void onSelectDiseaseTags(ArrayList<String> filterIds) {
                    // The new disease selection replaces the old one before the reload reads it in
                    // getData.
                    selectDiseaseTagIds = filterIds;

                    showLoadingDialog();
                    initPage();
                    getData();
                    setHasSelectDiseaseTags(selectDiseaseTagIds.size());
                    showTagsFilterDrawer(false);
                }
            });
            mZmTagDrawer.initViews(selectDiseaseTagIds);
            popWindow = new DrawerContainerPopWindow(this, mZmTagDrawer);
            popWindow.showAtLocation(mMidText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }
    }

    /**
     * A positive count hides the filter icon, colors the label and shows the number; for example 2
     * tags plus 1 test stage shows "3". Zero restores the icon and the black label.
     */
    public void setHasSelectTags(int count) {
        if (count > 0) {
            mIvFilter.setVisibility(View.GONE);
            mTvFilter.setTextColor(Color.parseColor("#0A47ED"));
            mFilterNumber.setVisibility(View.VISIBLE);
            mFilterNumber.setText("" + count);
        } else {
            mIvFilter.setVisibility(View.VISIBLE);
            mTvFilter.setTextColor(Color.parseColor("#000000"));
            mFilterNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Same badge rules for the disease filter, using the disease tag count.
     */
    public void setHasSelectDiseaseTags(int count) {
        if (count > 0) {
            mIvDisease.setVisibility(View.GONE);
            mTvDisease.setTextColor(Color.parseColor("#0A47ED"));
            mDiseaseNumber.setVisibility(View.VISIBLE);
            mDiseaseNumber.setText("" + count);
        } else {
            mIvDisease.setVisibility(View.VISIBLE);
            mTvDisease.setTextColor(Color.parseColor("#000000"));
            mDiseaseNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the inherited page to 1; every reload path calls this before getData so the response
     * replaces the list instead of being appended.
     */
    @Override
    protected void initPage() {
        this.page = 1;
    }
}
