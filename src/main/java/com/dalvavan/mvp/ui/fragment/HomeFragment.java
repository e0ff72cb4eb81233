/*
 * Home screen fragment that shows a pull-to-refresh list of dynamic entries under a
 * HomeHeaderView, builds the row of home apps from cached preferences, and acts on QR codes
 * returned by the scanner. initViews attaches the fragment as the view of every injected
 * presenter, builds the list and refresh control, subscribes to RxBus events and loads the header
 * and first page; onDestroy cancels those subscriptions. Scan results go through onActivityResult
 * to one of three chains: ticket (check received, fetch send details, password prompt, receive,
 * success alert), group code (expiry check) and CRC (test URL, confirm dialog, bind, open web
 * page). The ticket and CRC chains run across asynchronous presenter callbacks, so fields such as
 * mTicketId, mGoodName, mTicketsNumber, mDialog and mZmDialog carry values from one step to the
 * next.
 */
package com.dalvavan.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.customerView.HomeHeaderView;
import com.dalvavan.customerView.QaDeletePopWindow;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.applicationCard.ApplicationCardContainer;
import com.dalvavan.customerView.homeApp.HomeAppPopWindow;
import com.dalvavan.event.EditHomeAppEvent;
import com.dalvavan.event.HomeAppUpdateEvent;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.event.PreferenceChangedEvent;
import com.dalvavan.listener.OnZmConfirmListener;
import com.dalvavan.listener.QaListRefreshListener;
import com.dalvavan.mvp.entity.AccountCouponSendListEntity;
import com.dalvavan.mvp.entity.ApplicationListEntity;
import com.dalvavan.mvp.entity.CheckCouponHasReceivedEntity;
import com.dalvavan.mvp.entity.PreferenceAppEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.entity.ReceiveCouponEntity;
import com.dalvavan.mvp.entity.ScanResultEntity;
import com.dalvavan.mvp.entity.ZmResultEntity;
import com.dalvavan.mvp.interactor.impl.DynamicListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AccountCouponSendListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CheckCouponHasReceivedPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CrcBindPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PreferenceAppListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ReceiveCouponPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TestUrlPresenterImpl;
import com.dalvavan.mvp.ui.activity.scan.ScanActivity;
import com.dalvavan.mvp.ui.activity.search.GlobalSearchActivity;
import com.dalvavan.mvp.ui.activity.star.AllStarActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.QaListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.AccountCouponSendListView;
import com.dalvavan.mvp.view.CheckCouponHasReceivedView;
import com.dalvavan.mvp.view.CrcBindView;
import com.dalvavan.mvp.view.DynamicListView;
import com.dalvavan.mvp.view.PreferenceAppListView;
import com.dalvavan.mvp.view.ReceiveCouponView;
import com.dalvavan.mvp.view.TestUrlView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.GetTicketUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.PopUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;
import com.dalvavan.utils.UriUtils;
import com.dalvavan.utils.ZmUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * desc   : 首页
 */
public class HomeFragment extends BaseFragment implements PreferenceAppListView,
        CheckCouponHasReceivedView, AccountCouponSendListView, ReceiveCouponView, TestUrlView, CrcBindView {

    /**
     * List of dynamic entries; initRecycleView gives it a QaListAdapter whose header is mHeader,
     * so adapter position 0 is the header.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecycle;
    /**
     * Wraps the list for pull-down refresh and pull-up load more; getDynamicList's callbacks stop
     * its indicators.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Root container, padded at the top by the status bar height in initPadding.
     */
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    /**
     * Card container for the home apps; it is given the capped app list with the add tile at the
     * end.
     */
    private ApplicationCardContainer mApp;
    private QaListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Apps shown on the home row, capped at Const.MAX_HOME_APP_COUNT and without the add tile;
     * this is the list handed to the edit popup.
     */
    private ArrayList<ApplicationListEntity.DataEntity> homeAppList = new ArrayList<>();
    /**
     * Most recent popup opened by EditHomeAppEvent; updatePopData pushes new app lists into it.
     */
    private HomeAppPopWindow mPop;
    private Subscription mLoginSubscription;
    private Subscription mPreferenceChangedSubscription;
    private Subscription mEditAppSubscription;
    /**
     * Built in initViews and passed to PermissionUtils for the camera request before scanning.
     */
    private RxPermissions rxPermissions = null;
    @Inject
    PreferenceAppListPresenterImpl mPreferenceAppListPresenterImpl;
    @Inject
    CheckCouponHasReceivedPresenterImpl mCheckCouponHasReceivedPresenterImpl;
    @Inject
    AccountCouponSendListPresenterImpl mAccountCouponSendListPresenterImpl;
    @Inject
    ReceiveCouponPresenterImpl mReceiveCouponPresenterImpl;
    @Inject
    TestUrlPresenterImpl mTestUrlPresenterImpl;
    @Inject
    CrcBindPresenterImpl mCrcBindPresenterImpl;
    private int mPosition = -1;
    /**
     * Rows of the dynamic list. It is replaced for page 1 and appended to for later pages, so the
     * adapter is always given the current reference through setData.
     */
    private ArrayList<QaEntity.DataEntity.List> dataSource = new ArrayList<>();
    private HomeHeaderView mHeader;
    private QaDeletePopWindow menuWindow;
    /**
     * Set by HomeAppUpdateEvent and cleared by every updatePopData call, so one update event
     * refreshes the popup at most once.
     */
    private boolean isUpdateWindow = false;
    /**
     * accountCouponSendId from the last ticket scan. It is reused by the send-list request and the
     * receive request, and is reset to empty when a scan has no id.
     */
    private String mTicketId = "";
    /**
     * Password dialog from the ticket prompt, kept so receiveCouponCompleted can close it after a
     * result arrives.
     */
    private Dialog mDialog;
    /**
     * Goods name and ticket count saved from the send details, then shown in the success alert
     * after the coupon is received.
     */
    private String mGoodName;
    private int mTicketsNumber;
    /**
     * Confirm dialog from the CRC prompt, closed in crdBindCompleted.
     */
    private Dialog mZmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Scanning needs login and then camera permission; the other two buttons open their activities
     * directly.
     */
    @OnClick({R.id.scan_container, R.id.iv_all_star, R.id.ll_search})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.scan_container:
                AppUtils.checkLogin(getActivity(), new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        PermissionUtils.checkRequestPermission(getActivity(), "android.permission.CAMERA", rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                            @Override
                            public void allow() {
                                Intent intent = new Intent(getActivity(), ScanActivity.class);
                                intent.putExtra("hintText", getString(R.string.chat_zm_hint));
                                // Request code 1 is the only one onActivityResult handles, so the
                                // two must stay equal.
                                startActivityForResult(intent, 1);
                            }

                            // A denied camera permission ends here with no message to the user.
                            @Override
                            public void cancel() {
                            }
                        });
                    }
                });
                break;
            case R.id.iv_all_star:
                startActivity(new Intent(getActivity(), AllStarActivity.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), GlobalSearchActivity.class));
                break;
        }
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    /**
     * Order matters: presenters are attached before any request, initRecycleView creates mAdapter
     * and mHeader before initRefresh and getData use them, and initPage runs before getDynamicList
     * so the first request uses the page that initPage sets.
     */
    @Override
    public void initViews(View view) {
        rxPermissions = new RxPermissions(this);
        mPreferenceAppListPresenterImpl.attachView(this);
        mCheckCouponHasReceivedPresenterImpl.attachView(this);
        mAccountCouponSendListPresenterImpl.attachView(this);
        mReceiveCouponPresenterImpl.attachView(this);
        mTestUrlPresenterImpl.attachView(this);
        mCrcBindPresenterImpl.attachView(this);
        initRecycleView();
        initPadding();
        initRefresh();
        initApps();
        getData();
        initPage();
        getDynamicList();

    }

    /**
     * Builds the header and adapter around dataSource; the adapter's own refresh listener does
     * nothing, so reloads come only from xRefreshView and the bus events.
     */
    private void initRecycleView() {
        mHeader = new HomeHeaderView(getActivity());
        mAdapter = new QaListAdapter(dataSource, getActivity());
        mAdapter.setEntry(QaListAdapter.ENTRY_MAIN_PAGE);
        mAdapter.setHeaderView(mHeader, mRecycle);
        mAdapter.setRefreshListener(new QaListRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        mRecycle.setLayoutManager(layoutManager);
        mRecycle.setAdapter(mAdapter);
    }

    /**
     * Delegates header loading to HomeHeaderView; it does nothing if the header has not been
     * created yet.
     */
    private void getData() {
        if (mHeader != null) {
            mHeader.getData();
        }
    }

    /**
     * Shifts the content down by the status bar height so it starts below the bar.
     */
    private void initPadding() {
        mContainer.setPadding(0, DimenUtil.getStatusBarHeight(), 0, 0);
    }

    /**
     * Configures the refresh control with a custom header and footer and no pinned or scroll-back
     * delay. Pull down reloads the header and restarts the list from initPage; pull up asks for
     * the next page only while hasMore is true.
     */
    private void initRefresh() {
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setScrollBackDuration(0);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(getActivity()));
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                getData();
                initPage();
                getDynamicList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // hasMore comes from setHasMore, which sets it only after a full page of 10 rows.
                if (hasMore) {
                    nextPage();
                    getDynamicList();
                }
            }

        });
    }

    /**
     * Reloads only the header; the dynamic list keeps its current rows.
     */
    @Override
    protected void refreshPage() {
        getData();
    }

    /**
     * Cancels all four bus subscriptions so no later event calls back into a destroyed fragment;
     * mRefreshSubscription holds the HomeAppUpdateEvent one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mRefreshSubscription);
        RxBus.cancelSubscription(mEditAppSubscription);
        RxBus.cancelSubscription(mLoginSubscription);
        RxBus.cancelSubscription(mPreferenceChangedSubscription);
    }

    /**
     * Subscribes to four bus events. An app update only raises isUpdateWindow, an edit request
     * opens the app popup with the current homeAppList, a login restarts the dynamic list from
     * initPage, and a preference change is received but ignored.
     */
    private void initApps() {
        mRefreshSubscription = RxBus.getInstance().toObservable(HomeAppUpdateEvent.class).subscribe(new Action1<HomeAppUpdateEvent>() {
            @Override
            public void call(HomeAppUpdateEvent homeAppUpdateEvent) {
                isUpdateWindow = true;
            }
        });

        mEditAppSubscription = RxBus.getInstance().toObservable(EditHomeAppEvent.class).subscribe(new Action1<EditHomeAppEvent>() {
            @Override
            public void call(EditHomeAppEvent editHomeAppEvent) {
                Log.i("HomePop", "homeAppList:" + homeAppList.size());
                mPop = PopUtils.showAppPop(getActivity(), homeAppList);
            }
        });

        mLoginSubscription = RxBus.getInstance().toObservable(LoginSuccessEvent.class).subscribe(new Action1<LoginSuccessEvent>() {
            @Override
            public void call(LoginSuccessEvent loginSuccessEvent) {
                initPage();
                getDynamicList();
            }
        });

        mPreferenceChangedSubscription = RxBus.getInstance().toObservable(PreferenceChangedEvent.class).subscribe(new Action1<PreferenceChangedEvent>() {
            @Override
            public void call(PreferenceChangedEvent preferenceChangedEvent) {
            }
        });
    }

    /**
     * Pushes homeAppList into the popup only when one exists and an update was flagged; the flag
     * is cleared either way.
     */
    private void updatePopData() {
        if (mPop != null && isUpdateWindow) {
            mPop.updateData(homeAppList);
        }
        isUpdateWindow = false;
    }

    /**
     * Reads the saved home apps under the key accountId + "_key_home_apps". Types 1 and 4 must
     * match an appId in "key_auth_apps" and other types one in "key_all_apps"; the result is
     * capped and the add tile is appended. Example: saved A(type 1), B(type 2), C(type 4), with A
     * authorised and B in the full list, gives A, B, and C is dropped. With no saved entry it asks
     * the presenter instead, and the result arrives in getPreferenceAppListCompleted.
     */
    private void updateApps() {
        ApplicationListEntity appsEntity = PreferenceUtils.getPrefObject(getActivity(), AppUtils.getAccountId() + "_key_home_apps", ApplicationListEntity.class);
        if (appsEntity != null) {
            if (appsEntity.getData() != null) {
                ArrayList<ApplicationListEntity.DataEntity> authAppList = new ArrayList<>();
                homeAppList = new ArrayList<>();
                ApplicationListEntity sourceApps;
                for (int i = 0; i < appsEntity.getData().size(); i++) {
                    ApplicationListEntity.DataEntity entity = appsEntity.getData().get(i);
                    // app types 1 and 4 are checked against the authorised apps, the rest against all apps
                    if (entity.getAppType() == 1 || entity.getAppType() == 4) {
                        // The source list is read again for each saved entry; an appId listed
                        // twice in the source adds the entity twice.
                        sourceApps = PreferenceUtils.getPrefObject(getActivity(), "key_auth_apps", ApplicationListEntity.class);
                        if (sourceApps != null && sourceApps.getData() != null) {
                            for (int j = 0; j < sourceApps.getData().size(); j++) {
                                ApplicationListEntity.DataEntity source = sourceApps.getData().get(j);
                                if (entity.getAppId().equals(source.getAppId())) {
                                    authAppList.add(entity);
                                }
                            }
                        }
                    } else {
                        sourceApps = PreferenceUtils.getPrefObject(getActivity(), "key_all_apps", ApplicationListEntity.class);
                        if (sourceApps != null && sourceApps.getData() != null) {
                            for (int j = 0; j < sourceApps.getData().size(); j++) {
                                ApplicationListEntity.DataEntity source = sourceApps.getData().get(j);
                                if (entity.getAppId().equals(source.getAppId())) {
                                    authAppList.add(entity);
                                }
                            }
                        }
                    }
                }

                ArrayList<ApplicationListEntity.DataEntity> selectedList = new ArrayList<>();
                // Caps the visible apps; homeAppList and selectedList get the same leading
                // entries.
                int count = Math.min(authAppList.size(), Const.MAX_HOME_APP_COUNT);
                for (int i = 0; i < count; i++) {
                    homeAppList.add(authAppList.get(i));
                    selectedList.add(authAppList.get(i));
                }
                // The add tile goes after the cap, so it is always last and never counted in
                // homeAppList.
                selectedList.add(getAdd());
                mApp.setDataSource(selectedList);
            }
            updatePopData();
        } else {
            mPreferenceAppListPresenterImpl.getPreferenceAppList();
        }
    }

    /**
     * Builds the home apps when none are saved. It starts from the authorised apps list and
     * appends each preferred id's match from "key_all_apps" in id order, so authorised apps come
     * first under the cap. Example: authorised X, Y and preferred ids P, Q with a cap of 3 give X,
     * Y, P and then the add tile. Null data changes nothing.
     */
    @Override
    public void getPreferenceAppListCompleted(PreferenceAppEntity data) {
        if (data != null) {
            ArrayList<ApplicationListEntity.DataEntity> authAppList = new ArrayList<>();
            ArrayList<ApplicationListEntity.DataEntity> selectedList = new ArrayList<>();
            ApplicationListEntity sourceApps = PreferenceUtils.getPrefObject(getActivity(), "key_auth_apps", ApplicationListEntity.class);
            if (sourceApps != null) {
                // The list read from preferences is used directly and appended to below.
                authAppList = sourceApps.getData();
            }

            ArrayList<String> ids = data.getData();
            ApplicationListEntity appsEntity = PreferenceUtils.getPrefObject(getActivity(), "key_all_apps", ApplicationListEntity.class);
            if (ids != null && appsEntity != null) {
                if (appsEntity.getData() != null) {
                    for (int j = 0; j < ids.size(); j++) {
                        String id = ids.get(j);
                        for (int i = 0; i < appsEntity.getData().size(); i++) {
                            ApplicationListEntity.DataEntity entity = appsEntity.getData().get(i);
                            if (id.equals(entity.getAppId())) {
                                authAppList.add(entity);
                            }
                        }
                    }
                }
            }

            int count = Math.min(authAppList.size(), Const.MAX_HOME_APP_COUNT);
            homeAppList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                homeAppList.add(authAppList.get(i));
                selectedList.add(authAppList.get(i));
            }
            selectedList.add(getAdd());
            mApp.setDataSource(selectedList);
            updatePopData();
        }
    }

    /**
     * Builds the trailing add tile; id and appId "-1" tell it apart from real apps, and its icon
     * is a drawable resource.
     */
    private ApplicationListEntity.DataEntity getAdd() {
        ApplicationListEntity.DataEntity addEntity = new ApplicationListEntity.DataEntity();
        addEntity.setId("-1");
        addEntity.setAppId("-1");
        addEntity.setAppName(getString(R.string.add_common_app));
        addEntity.setChineseName(getString(R.string.add_common_app));
        addEntity.setResourceId(R.drawable.icon_home_add);
        return addEntity;
    }

    /**
     * Shared by all attached presenters; requestCode is ignored, so every request uses the same
     * loading dialog.
     */
    @Override
    public void showProgress(String requestCode) {
        showLoadingDialog();
    }

    @Override
    public void hideProgress(String requestCode) {
        dismissLoadingDialog();
    }

    /**
     * Shows the presenter's message and hides the loading dialog that showProgress or the password
     * callback opened.
     */
    @Override
    public void showErrorMsg(String requestCode, String errorMsg) {
        ToastUtils.showShortSafe(errorMsg);
        dismissLoadingDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Acts only on request code 1 and result type 1. The raw text is routed by content in this
     * order: it contains "accountCouponSendId" means ticket, it starts with "groupId" means group
     * code, and anything else is parsed as CRC JSON. The raw text is shown as a toast afterwards
     * in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("result_string");
                int type = bundle.getInt("result_type");
                if (type == 1) {
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.showShortSafe(R.string.invalid_qr_code);
                    } else if (result.contains("accountCouponSendId")) {
                        afterScanTickets(result);
                    } else if (result.startsWith("groupId")) {
                        afterScanGroup(result);
                    } else {
                        afterScanCrc(result);
                    }
                    ToastUtils.showShortSafe(result);
                }
            }
        }
    }

    /**
     * Expects three "_"-separated parts with a millisecond timestamp third. Example: 7 * 24 * 3600
     * * 1000 = 604,800,000 ms, which fits in an int, so a code scanned more than seven days after
     * its timestamp is rejected. Any other part count does nothing, and a bad number shows the
     * exception message.
     */
    private void afterScanGroup(String result) {
        String[] strings = result.split("_");
        if (strings != null && strings.length == 3) {
            try {
                long time = Long.parseLong(strings[2]);
                long newTime = new Date().getTime() - time;
                // group codes expire after seven days
                if (newTime > 7 * 24 * 3600 * 1000) {
                    ToastUtils.showShortSafe(R.string.qr_code_expired);
                    return;
                }
            } catch (Exception e) {
                ToastUtils.showShortSafe("err:" + e.getMessage());
            }
        }
    }

    /**
     * Parses the text as a ScanResultEntity; only type "crc-zm" goes on to testUrl, whose answer
     * comes back in testURlCompleted. Malformed JSON, a null entity or a null type throws inside
     * the try and ends in the invalid-code toast.
     */
    private void afterScanCrc(String result) {
        try {
            Gson gson = new Gson();
            ScanResultEntity entity = gson.fromJson(result, new TypeToken<ScanResultEntity>() {
            }.getType());
            if (entity.getType().equals("crc-zm")) {
                String url = entity.getUrl();
                mTestUrlPresenterImpl.testUrl(url);
            } else {
                ToastUtils.showShortSafe(R.string.invalid_qr_code);
            }
        } catch (Exception e) {
            ToastUtils.showShortSafe(R.string.invalid_qr_code);
        }
    }

    /**
     * Takes the accountCouponSendId query parameter and keeps it in mTicketId, because the later
     * callbacks in this chain do not receive it.
     */
    private void afterScanTickets(String result) {
        Log.i("Tickets", "afterScanTickets code:" + result);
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
     * A false isData means the coupon has not been received yet, so the send details are requested
     * for mTicketId; true means it is already used. Null data ends the chain silently.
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
     * Saves the goods name and the count for the final alert: sendType 1 gives 1, and any other
     * type gives sendQuantity (sendType 2 with quantity 5 gives 5). Then it prompts for the
     * receive code.
     */
    @Override
    public void getAccountCouponSendListViewCompleted(AccountCouponSendListEntity data) {
        if (data != null && data.getData() != null) {
            mGoodName = data.getData().getGoodsName();
            mTicketsNumber = data.getData().getSendType() == 1 ? 1 : data.getData().getSendQuantity();
            GetTicketUtils.showGetTicketsAlert(getActivity(), data.getData().getGoodsName(), new GetTicketUtils.OnPasswordInputListener() {
                // Keeps the dialog for later dismissal and posts the scanned id with the entered
                // code; the loading dialog is hidden in receiveCouponCompleted or showErrorMsg.
                @Override
                public void onPasswordInput(String password, Dialog dialog) {
                    mDialog = dialog;
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("accountCouponSendId", mTicketId);
                    params.put("receiveCode", password);
                    showLoadingDialog();
                    mReceiveCouponPresenterImpl.receiveCoupon(createRequestBody(params));
                }
            });
        }
    }

    /**
     * Hides loading on every answer. Only non-null data closes the password dialog and shows the
     * success alert using the name and count saved earlier.
     */
    @Override
    public void receiveCouponCompleted(ReceiveCouponEntity data) {
        dismissLoadingDialog();
        if (data != null) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            GetTicketUtils.showUseTicketsAlert(getActivity(), mGoodName, mTicketsNumber);
        }
    }

    /**
     * On every resume the adapter refreshes its rows and the header reloads its favorites.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.update();
        }
        mHeader.refreshFavorite();
    }

    /**
     * A new presenter with an anonymous view is built for each call, so its callbacks always
     * target this fragment's current page and list. The page size of 10 sent here is the same
     * number setHasMore and the last-item check compare against.
     */
    private void getDynamicList() {
        DynamicListPresenterImpl mDynamicListPresenterImpl = new DynamicListPresenterImpl(new DynamicListInteractorImpl());
        mDynamicListPresenterImpl.attachView(new DynamicListView() {
            @Override
            public void getDynamicListCompleted(QaEntity data) {
                if (data != null) {
                    if (data != null && data.getData() != null && data.getData().getList() != null) {

                        // Page 1 replaces the rows, as on a refresh or after login; later pages
                        // append to them.
                        if (page == 1) {
                            dataSource = data.getData().getList();
                        } else {
                            dataSource.addAll(data.getData().getList());
                        }
                        setHasMore(data.getData().getList().size());
                        // A short page marks the final row. Example: 10 rows plus a second page of
                        // 4 gives 14 rows, and index 13 is flagged. An empty later page flags the
                        // last row already loaded.
                        if (data.getData().getList().size() < 10 && dataSource.size() > 0) {
                            dataSource.get(dataSource.size() - 1).setLastItem(true);
                        }
                        mAdapter.setData(dataSource);
                    } else {
                        // A missing list ends paging; only page 1 clears the rows, so later pages
                        // keep what is shown.
                        setHasMore(0);
                        if (page == 1) {
                            dataSource = new ArrayList<>();
                            mAdapter.setData(dataSource);
                        }
                    }

                    // Both indicators stop only when data is non-null, and the refresh is reported
                    // as successful.
                    xRefreshView.stopRefresh(true);
                    xRefreshView.stopLoadMore();
                }
            }

            @Override
            public void showProgress(String requestCode) {
            }

            @Override
            public void hideProgress(String requestCode) {
            }

            @Override
            public void showErrorMsg(String requestCode, String errorMsg) {
                dismissLoadingDialog();
                // On failure both indicators are stopped, the pull-down one is reported as
                // unsuccessful, and a failed later page is requested again on the next load.
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        });

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        mDynamicListPresenterImpl.getDynamicList(createRequestBody(params));
    }

    /**
     * Only exactly 10 rows means more pages may follow. Example: 10 sets hasMore and reopens load
     * more, while 7 marks loading complete. A last page of exactly 10 leads to one more request
     * that returns fewer.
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
     * Jumps to adapter position 0, which is the header row.
     */
    public void scrollToTop() {
        mRecycle.scrollToPosition(0);
    }

    /**
     * The returned data is the enroll id used for binding. On confirm the dialog is kept,
     * beforeRequest runs before bindCrc, and the request sends the id, the entered name and the
     * account mobile. Cancel does nothing.
     */
    @Override
    public void testURlCompleted(ZmResultEntity data) {
        if (data != null) {
            String id = data.getData();
            ZmUtils.showZmAlert(getActivity(), id, new OnZmConfirmListener() {

                @Override
                public void onConFirm(String name, Dialog dialog) {
                    mZmDialog = dialog;
                    mCrcBindPresenterImpl.beforeRequest();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("subjectProjectEnrollId", id);
                    params.put("crcName", name);
                    params.put("crcMobile", AppUtils.getMobile());
                    mCrcBindPresenterImpl.bindCrc(params);
                }

                @Override
                public void onCancel() {
                }
            });

        }
    }

    /**
     * Runs for any result, including null: it closes the confirm dialog and opens WebViewActivity
     * at the H5 URL that NetWorkConfigUtil returns for code 3005.
     */
    @Override
    public void crdBindCompleted(BaseErrorEntity data) {
        if (mZmDialog != null) {
            mZmDialog.dismiss();
        }
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3005));
        startActivity(intent);
    }
}
