/*
 * Builds a home screen of four cards (to-do messages, authorised apps, tools, platforms) and fills
 * them from the replies of six presenters. The app-list request comes first. Its reply numbers
 * each entry and splits tools from platforms, and when the user is logged in it starts a tenant
 * request. That reply picks the apps each enabled tenant grants; tenants holding the "site" soft
 * also trigger a site-menu request that adds entries before the authorised card is set, saved to
 * preferences and a HomeAppUpdateEvent is posted. To-do counts come from five task requests plus a
 * pending-list request, repeated on resume, unhide, pull-to-refresh and login events, so the cards
 * must be built before any reply arrives.
 */
package com.dalvavan.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.applicationCard.ApplicationCardContainer;
import com.dalvavan.customerView.messageCard.MessageCardContainer;
import com.dalvavan.event.HomeAppUpdateEvent;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.mvp.entity.ApplicationListEntity;
import com.dalvavan.mvp.entity.SiteMenuEntity;
import com.dalvavan.mvp.entity.StarReportEntity;
import com.dalvavan.mvp.entity.TaskListEntity;
import com.dalvavan.mvp.entity.TenantListEntity;
import com.dalvavan.mvp.presenter.impl.ApplicationListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CcpListTenantAndSoftPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ListTenantAndSoftPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PendingListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SiteMenuPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TaskListPresenterImpl;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.ApplicationListView;
import com.dalvavan.mvp.view.CcpListTenantAndSoftsView;
import com.dalvavan.mvp.view.ListTenantAndSoftsView;
import com.dalvavan.mvp.view.PendingListView;
import com.dalvavan.mvp.view.SiteMenuView;
import com.dalvavan.mvp.view.TaskListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import rx.functions.Action1;

public class ApplicationFragment extends BaseFragment implements
        ApplicationListView,
        ListTenantAndSoftsView,
        CcpListTenantAndSoftsView,
        SiteMenuView,
        TaskListView,
        PendingListView {

    @BindView(R.id.ll_out_container)
    LinearLayout mOutContainer;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.ll_app_container)
    LinearLayout mAppContainer;

    /**
     * Created in init() and added to mAppContainer in that order; reply callbacks use them
     * directly (only the login listener and showErrorMsg check for null), so init() must run
     * before any request is sent.
     */
    private MessageCardContainer mMessageCard;
    private ApplicationCardContainer mAuthApp;
    private ApplicationCardContainer mToolApp;
    private ApplicationCardContainer mPlatformApp;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @Inject
    ApplicationListPresenterImpl mApplicationListPresenterImpl;

    @Inject
    ListTenantAndSoftPresenterImpl mListTenantAndSoftPresenterImpl;

    @Inject
    CcpListTenantAndSoftPresenterImpl mCcpListTenantAndSoftPresenterImpl;

    @Inject
    SiteMenuPresenterImpl mSiteMenuPresenterImpl;

    @Inject
    TaskListPresenterImpl mTaskListPresenterImpl;

    @Inject
    PendingListPresenterImpl mPendingListPresenterImpl;

    /**
     * Reset by getAuthApp before each tenant request and filled by its reply; getSiteMenuCompleted
     * looks tenants up here by id.
     */
    private ArrayList<TenantListEntity.DataEntity> tenantList = new ArrayList<>();
    /**
     * Catalogue from the latest app-list reply, with each entry's orderNumber set to its index;
     * tenant soft ids are matched against it.
     */
    private ArrayList<ApplicationListEntity.DataEntity> allAppList = new ArrayList<>();
    /**
     * Apps the tenants grant, each carrying the tenants that grant it; rebuilt by
     * filterAuthAppFromAllList and extended by getSiteMenuCompleted before it is shown and saved.
     */
    private ArrayList<ApplicationListEntity.DataEntity> authAppList = new ArrayList<>();

    @Override
    public void initInjector() {
        // Fills the @Inject presenter fields, which initViews uses straight away.
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        // Each presenter delivers its replies to this fragment through the view interface it was
        // attached with.
        mApplicationListPresenterImpl.attachView(this);
        mListTenantAndSoftPresenterImpl.attachView(this);
        mCcpListTenantAndSoftPresenterImpl.attachView(this);
        mTaskListPresenterImpl.attachView(this);
        mSiteMenuPresenterImpl.attachView(this);
        mPendingListPresenterImpl.attachView(this);
        initPadding();
        // On a login event the authorised apps and to-do counts are fetched again; on logout the
        // authorised card is emptied and the message card reset to its empty state. The
        // subscription is cancelled in onDestroy.
        mRefreshSubscription = RxBus.getInstance().toObservable(LoginSuccessEvent.class)
                .subscribe(new Action1<LoginSuccessEvent>() {
                    @Override
                    public void call(LoginSuccessEvent event) {
                        if (event.isLogin()) {
                            getAuthApp();
                            getTaskList();
                        } else {
                            if (mAuthApp != null) {
                                mAuthApp.setDataSource(new ArrayList<>());
                            }
                            if (mMessageCard != null) {
                                mMessageCard.init();
                                mMessageCard.setEmpty();
                            }
                        }
                    }
                });
        // Cards are created before the first requests so the reply callbacks find mMessageCard and
        // the app cards in place.
        init();
        getApplication();
        getTaskList();
        initRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_application;
    }

    private void initRefresh() {
        // Only pull-down refresh is switched on; load-more, pull-up and horizontal moves are
        // turned off, so the pull-down gesture is the one that reloads data.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(false);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.disallowInterceptTouchEvent(false);
        xRefreshView.enablePullUpWhenLoadCompleted(false);
        xRefreshView.setPullRefreshEnable(true);
        XRefreshViewHeader header = new XRefreshViewHeader(getActivity());
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The header is closed at once rather than when replies arrive; refreshPage then
                // re-requests apps and tasks in the background.
                xRefreshView.stopRefresh(true);
                refreshPage();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // 不做加载更多操作
            }
        });
    }


    private void getApplication() {
        // Sends the app-list request with fixed operation and platform parameters; its reply lands
        // in getApplicationListCompleted.
        mApplicationListPresenterImpl.beforeRequest();
        HashMap<String, Object> params = new HashMap<>();
        params.put("operation", 1);
        params.put("platform", 2);
        mApplicationListPresenterImpl.getApplicationList(createRequestBody(params));
    }

    private void init() {
        // Clears old cards first so calling init again does not stack duplicates; the add order
        // sets the on-screen order: to-do, authorised apps, tools, platforms.
        mAppContainer.removeAllViews();
        setTask();
        setAuthApp();
        setTools();
        setPlatForms();
    }

    private void initPadding() {
        // Pushes the content below the status bar by setting its top margin to the status-bar
        // height; the cast requires the parent to use FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mOutContainer.getLayoutParams();
        layoutParams.topMargin = DimenUtil.getStatusBarHeight();
        mOutContainer.setLayoutParams(layoutParams);
    }


    private void setTask() {
        mMessageCard = new MessageCardContainer(getActivity());
        mMessageCard.setTitle(getString(R.string.to_do));
        mAppContainer.addView(mMessageCard);
    }

    private void setAuthApp() {
        // The second constructor argument is true only for the authorised-apps card.
        mAuthApp = new ApplicationCardContainer(getActivity(), true);
        mAuthApp.setTitle(getString(R.string.auth_app));
        mAppContainer.addView(mAuthApp);
    }

    private void setTools() {
        mToolApp = new ApplicationCardContainer(getActivity(), false);
        mToolApp.setTitle(getString(R.string.tools));
        mAppContainer.addView(mToolApp);
    }

    private void setPlatForms() {
        mPlatformApp = new ApplicationCardContainer(getActivity(), false);
        mPlatformApp.setTitle(getString(R.string.platforms));
        mAppContainer.addView(mPlatformApp);
    }

    /**
     * Stores the full catalogue under key_all_apps, wrapped in a new entity.
     */
    private void saveAllApps() {
        ApplicationListEntity entity = new ApplicationListEntity();
        entity.setData(allAppList);
        PreferenceUtils.setPrefObject(getActivity(), "key_all_apps", entity);
    }

    /**
     * Stores the current authorised list under key_auth_apps, wrapped in a new entity.
     */
    private void saveAuthApps() {
        ApplicationListEntity entity = new ApplicationListEntity();
        entity.setData(authAppList);
        PreferenceUtils.setPrefObject(getActivity(), "key_auth_apps", entity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops login events from reaching a destroyed fragment.
        RxBus.cancelSubscription(mRefreshSubscription);
    }

    /**
     * Left empty: no per-request progress is shown.
     */
    @Override
    public void showProgress(String reqType) {

    }

    @Override
    public void hideProgress(String reqType) {

    }

    @Override
    public void getApplicationListCompleted(ApplicationListEntity data) {
        if (data != null) {
            // Stamps each entry with its index so filterAuthAppFromAllList can sort authorised
            // apps back into catalogue order; for example the third entry gets orderNumber 2.
            for (int i=0; i < data.getData().size(); i++) {
                data.getData().get(i).setOrderNumber(i);
            }
            allAppList = data.getData();
            saveAllApps();
            filterAppData(data.getData());
            // When logged out there is no tenant request, so the update event is posted here
            // instead of after the authorised list is built.
            if (AppUtils.isLogin()) {
                getAuthApp();
            } else {
                RxBus.getInstance().post(new HomeAppUpdateEvent());
            }
        }
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        dismissLoadingDialog();
        // Only a failed pending-list request changes the cards: the star slot is shown with no row
        // and a total of 0. Other failures just close the loading dialog.
        if (reqType.equals("pendingList")) {
            if (mMessageCard != null) {
                mMessageCard.setStarData(null, 0);
            }
        }
    }

    /**
     * Splits the catalogue by appType: 2 goes to the platform card, 3 to the tool card, and any
     * other type is shown on neither. A null or empty list gives both cards empty lists.
     */
    private void filterAppData(ArrayList<ApplicationListEntity.DataEntity> dataList) {
        ArrayList<ApplicationListEntity.DataEntity> tools = new ArrayList<>();
        ArrayList<ApplicationListEntity.DataEntity> platForms = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            for (int i=0; i < dataList.size(); i++) {
                ApplicationListEntity.DataEntity entity = dataList.get(i);
                int  type = entity.getAppType();
                switch (type) {
                    case 2:
                        platForms.add(entity);
                        break;
                    case 3:
                        tools.add(entity);
                        break;
                }
            }
        }
        mToolApp.setDataSource(tools);
        mPlatformApp.setDataSource(platForms);
    }

    @Override
    public void getCcpListTenantAndSoftsCompleted(TenantListEntity data) {
        if (data != null) {
            if (data.getData() != null && data.getData().size() > 0) {
                tenantList.addAll(data.getData());
            }
            filterAuthAppFromAllList();
            ArrayList<String> siteTenants = getSiteTenantIds();
            if (siteTenants != null && siteTenants.size() > 0) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("accountId", AppUtils.getAccountId());
                params.put("tenantIds", siteTenants);
                mSiteMenuPresenterImpl.getSiteMenu(createRequestBody(params));
            } else {
                mAuthApp.setDataSource(authAppList);
                saveAuthApps();
                RxBus.getInstance().post(new HomeAppUpdateEvent());
            }
        }
    }

    @Override
    public void getListTenantAndSoftsCompleted(TenantListEntity data) {
        if (data != null) {
            if (data.getData() != null && data.getData().size() > 0) {
                tenantList.addAll(data.getData());
            }
            filterAuthAppFromAllList();
            ArrayList<String> siteTenants = getSiteTenantIds();
            if (siteTenants != null && siteTenants.size() > 0) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("accountId", AppUtils.getAccountId());
                params.put("tenantIds", siteTenants);
                mSiteMenuPresenterImpl.getSiteMenu(createRequestBody(params));
            } else {
                mAuthApp.setDataSource(authAppList);
                saveAuthApps();
                RxBus.getInstance().post(new HomeAppUpdateEvent());
            }
        }
    }

    @Override
    public void getSiteMenuCompleted(SiteMenuEntity data) {
        if (data != null) {
            HashMap<String, ArrayList<SiteMenuEntity.DataEntity>> hashMap = data.getData();
            if (hashMap != null) {
                Iterator iterator = hashMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String tenantId = (String) iterator.next();
                    ArrayList<SiteMenuEntity.DataEntity> menuList = hashMap.get(tenantId);
                    // Finds the tenant record for this id; if none matches, new apps get no tenant
                    // list and existing ones stay unchanged.
                    TenantListEntity.DataEntity tenant = null;
                    if (tenantList != null && tenantList.size() > 0) {
                        for (int i=0; i < tenantList.size(); i++) {
                            if (tenantId.equals(tenantList.get(i).getTenantId())) {
                                tenant = tenantList.get(i);
                                break;
                            }
                        }

                    }
                    if (menuList != null && menuList.size() > 0) {
                        for(int j=0; j < menuList.size(); j++) {
                            SiteMenuEntity.DataEntity entity = menuList.get(j);
                            if (entity.getOmpCode().equals("new-site-assist-subject") || entity.getOmpCode().equals("new-site-contract-check")) {
                                ApplicationListEntity.DataEntity app = null;
                                for (int k=0; k < authAppList.size(); k++) {
                                    if (authAppList.get(k).getAppId().equals(entity.getOmpCode())) {
                                        app = authAppList.get(k);
                                        break;
                                    }
                                }
                                if (app == null) {
                                    ApplicationListEntity.DataEntity newApp = new ApplicationListEntity.DataEntity();
                                    newApp.setAppId(entity.getOmpCode());
                                    newApp.setAppName(entity.getChineseName());
                                    newApp.setChineseName(entity.getChineseName());
                                    newApp.setAppType(4);
                                    newApp.setIcon(entity.getIcon());
                                    newApp.setIndexUrl(entity.getAppH5Url());
                                    if (tenant != null) {
                                        ArrayList<TenantListEntity.DataEntity> tempList = new ArrayList<>();
                                        tempList.add(tenant);
                                        newApp.setTenantList(tempList);
                                    }
                                    authAppList.add(newApp);
                                } else {
                                    ArrayList<TenantListEntity.DataEntity> tempList = app.getTenantList();
                                    // Adds the tenant only if its id is not already listed.
                                    if (tenant != null && !tenantIsExist(tenant, tempList)) {
                                        tempList.add(tenant);
                                        app.setTenantList(tempList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs even when the reply or its map is null, so the card then shows what
        // filterAuthAppFromAllList built.
        mAuthApp.setDataSource(authAppList);
        saveAuthApps();
        RxBus.getInstance().post(new HomeAppUpdateEvent());
    }

    private void getAuthApp() {
        // A fresh list keeps tenants from an earlier request from being carried over; the reply
        // goes to getListTenantAndSoftsCompleted.
        tenantList = new ArrayList<>();
        mListTenantAndSoftPresenterImpl.getListTenantAndSoft();
    }

    /**
     * For each enabled tenant, each soft id is matched to the first catalogue app with that id and
     * recorded through addAuthApp, giving one entry per app id that lists every tenant granting
     * it. Soft ids absent from the catalogue are dropped, and disabled tenants add nothing.
     */
    private void filterAuthAppFromAllList() {
        authAppList = new ArrayList<>();
        if (tenantList != null && tenantList.size() > 0) {
            for (int i = 0; i < tenantList.size(); i++) {
                TenantListEntity.DataEntity tenant = tenantList.get(i);
                if (tenant.isEnabled() && tenant.getSofts() != null && tenant.getSofts().size() > 0) {
                    ArrayList<TenantListEntity.DataEntity.Soft> softs = tenant.getSofts();
                    for (int j = 0; j < softs.size(); j++) {
                        String appId = softs.get(j).getSoftId();
                        if (allAppList != null && allAppList.size() > 0) {
                            for (int k = 0; k < allAppList.size(); k++) {
                                ApplicationListEntity.DataEntity app = allAppList.get(k);
                                if (appId.equals(app.getAppId())) {
                                    addAuthApp(tenant, app);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sorts by ascending orderNumber, which is the app's position in the catalogue.
        Collections.sort(authAppList, new Comparator<ApplicationListEntity.DataEntity>() {
            @Override
            public int compare(ApplicationListEntity.DataEntity o1, ApplicationListEntity.DataEntity o2) {
                if (o1.getOrderNumber() < o2.getOrderNumber()) {
                    return -1;
                }
                return 1;
            }
        });
    }

    /**
     * Matches by tenant id, not object identity; a null list counts as not containing the tenant.
     */
    private boolean tenantIsExist(TenantListEntity.DataEntity tenant, ArrayList<TenantListEntity.DataEntity> list) {
        if (list != null) {
            for (int i=0; i < list.size(); i++) {
                if (list.get(i).getTenantId().equals(tenant.getTenantId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * If an app with the same id is already in authAppList, the tenant is appended to its list
     * (created when null) unless already present; otherwise the catalogue object itself gets a
     * one-tenant list and is added, so that list is also reachable through allAppList.
     */
    private void addAuthApp(TenantListEntity.DataEntity tenant, ApplicationListEntity.DataEntity app) {
        boolean isExist = false;
        for (int i=0; i < authAppList.size(); i++) {
            ApplicationListEntity.DataEntity authApp = authAppList.get(i);
            ArrayList<TenantListEntity.DataEntity> list = authApp.getTenantList();
            if (app.getAppId().equals(authApp.getAppId())) {
                if (list != null) {
                    if (!tenantIsExist(tenant, list)) {
                        list.add(tenant);
                    }
                } else {
                    list = new ArrayList<>();
                    list.add(tenant);
                }
                authApp.setTenantList(list);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            ArrayList<TenantListEntity.DataEntity> list = new ArrayList<>();
            list.add(tenant);
            app.setTenantList(list);
            authAppList.add(app);
        }
    }


    /**
     * Collects ids of enabled tenants of type INSTITUTION whose softs include the id "site", one
     * id per matching tenant entry; an empty result skips the site-menu request.
     */
    private ArrayList<String> getSiteTenantIds() {
        ArrayList<String> list = new ArrayList<>();
        for(int i=0; i < tenantList.size(); i++) {
            TenantListEntity.DataEntity tenantEntity = tenantList.get(i);
            if (tenantEntity.isEnabled()) {
                if ("INSTITUTION".equals(tenantEntity.getTenantType())) {
                    ArrayList<TenantListEntity.DataEntity.Soft> softs = tenantEntity.getSofts();
                    if (softs != null && softs.size() > 0) {
                        for(int j=0; j < softs.size(); j++) {
                            String appId = softs.get(j).getSoftId();
                            if (appId.equals("site")) {
                                list.add(tenantEntity.getTenantId());
                                break;
                            }
                        }
                    }
                }
            }
        }
        return list;
    }


    @Override
    public void getTaskListCompleted(TaskListEntity data) {
        if (data != null && data.getData() != null) {
            TaskListEntity.DataEntity.Row row = null;
            if (data.getData() != null) {
                if ((data.getData().getRows() != null) &&
                        (data.getData().getRows().size() > 0)) {
                    row = data.getData().getRows().get(0);
                }
            }
            String type = data.getData().getTaskType();
            switch (type) {
                case "approve":
                    mMessageCard.setApproveData(row, data.getData().getTotal());
                    break;
                case "task":
                    mMessageCard.setTaskData(row, data.getData().getTotal());
                    break;
                case "train":
                    mMessageCard.setTrainData(row, data.getData().getTotal());
                    break;
                case "visit":
                    mMessageCard.setVisitData(row, data.getData().getTotal());
                    break;
                case "zm":
                    mMessageCard.setZmData(row);
                    break;
            }
        }
    }

    /**
     * Does nothing when logged out. Otherwise resets the message card, then sends five task
     * requests and the pending-list request.
     */
    private void getTaskList() {
        if (AppUtils.isLogin()) {
            mMessageCard.init();
            getTask("approve");
            getTask("train");
            getTask("visit");
            getTask("task");
            getTask("zm");
            getPendingList();
        }
    }

    private void getPendingList() {
        HashMap<String, Object> params = new HashMap<>();
        // Asks for a single item with status 0; the reply goes to getPendingListCompleted.
        params.put("pageNum", 0);
        params.put("pageSize", 1);
        params.put("status", 0);
        mPendingListPresenterImpl.getPendingList(createRequestBody(params));
    }

    /**
     * Maps the slot type to its businessCategory; the type travels with the request so
     * getTaskListCompleted can route the reply back to the same slot.
     */
    private void getTask(String type) {
        HashMap<String, Object> params = new HashMap<>();
        String businessCategory = "";
        switch (type) {
            case "approve":
                businessCategory = "AUDIT";
                break;
            case "task":
                businessCategory = "TASK";
                break;
            case "train":
                businessCategory = "TRAIN";
                break;
            case "visit":
                businessCategory = "VISIT";
                break;
            case "zm":
                businessCategory = "subject-zm";
                break;
        }
        // Only one item is asked for, since each slot shows one row plus the total.
        params.put("pageNum", 0);
        params.put("pageSize", 1);
        params.put("userHandleStatus", "0,1,2,3,4");
        params.put("tenantId", "");
        params.put("startTime", "2020-7-1");
        params.put("businessCategory", businessCategory);
        params.put("status", "0,1");
        mTaskListPresenterImpl.getTaskList(params, type);
    }

    @Override
    protected void refreshPage() {
        getApplication();
        getTaskList();
    }


    @Override
    public void getPendingListCompleted(StarReportEntity data) {
        if (data != null) {
            StarReportEntity.DataEntity.List taskData = null;
            if (data.getData() != null) {
                if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                    taskData = data.getData().getList().get(0);
                }
            }
            mMessageCard.setStarData(taskData, data.getData() != null ? data.getData().getTotal() : 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getTaskList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getTaskList();
        }
    }
}
