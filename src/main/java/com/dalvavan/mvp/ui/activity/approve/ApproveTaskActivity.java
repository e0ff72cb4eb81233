/*
 * Shows a paged, pull-to-refresh list of work items of one kind, chosen by the "taskType" intent
 * extra, and opens a chosen item in WebViewActivity. initViews sets the title, builds the list and
 * starts loading page 1, waiting for login first if needed. getTask maps the type to a business
 * category and asks the injected presenter for a page, which reports back through
 * getTaskListCompleted or showErrorMsg. These callbacks share the page counter, hasMore and
 * dataSource with the refresh listener. A tapped item's bizExtMap JSON is parsed, and its category
 * decides how the web URL is built; the TRAIN category first needs an extra environment request.
 */
package com.dalvavan.mvp.ui.activity.approve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.placeholder.PlaceHolderView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.SelectEnvironmentEntity;
import com.dalvavan.mvp.entity.TaskListEntity;
import com.dalvavan.mvp.interactor.impl.SelectEnvironmentInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SelectEnvironmentPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TaskListPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.TaskListAdapter;
import com.dalvavan.mvp.view.SelectEnvironmentView;
import com.dalvavan.mvp.view.TaskListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Acts as the TaskListView for TaskListPresenterImpl, so the presenter drives the loading dialog,
 * the list data and the error handling through the overrides below.
 */
public class ApproveTaskActivity extends BaseActivity implements TaskListView {

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private TaskListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * One of "task", "approve", "zm", "visit" or "train"; any other value leaves the title
     * unchanged and the category empty in getTask.
     */
    private String taskType;
    /**
     * Rows shown by the adapter; page 1 replaces this reference, later pages append to it, and
     * item clicks index into it by adapter position.
     */
    private ArrayList<TaskListEntity.DataEntity.Row> dataSource  = new ArrayList<>();
    @Inject
    TaskListPresenterImpl mTaskListPresenterImpl;

    /**
     * Only the back button is bound; it closes the screen.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_approve_task;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Runs after injection, so the presenter exists and can be attached before any request is
     * sent.
     */
    @Override
    public void initViews() {
        mTaskListPresenterImpl.attachView(this);
        taskType = getIntent().getStringExtra("taskType");
        // With no type the method stops here, so the list, refresh listener and first request are
        // never set up.
        if (TextUtils.isEmpty(taskType)) {
            return;
        }
        switch (taskType) {
            case "task":
                mMidText.setText(R.string.task);
                break;
            case "approve":
                mMidText.setText(R.string.approve);
                break;
            case "zm":
                mMidText.setText(R.string.zm_2);
                break;
            case "visit":
                mMidText.setText(R.string.visit);
                break;
            case "train":
                mMidText.setText(R.string.train);
                break;
        }

        initRecycleView();


        // When logged out, loading waits until the login alert reports completion; when logged in
        // it starts at once with page 1.
        if (!AppUtils.isLogin()) {
            AppUtils.CheckLoginEvent listener = new AppUtils.CheckLoginEvent() {
                @Override
                public void onCheckLoginCompleted() {
                    initPage();
                    getTask();
                }
            };
            AppUtils.showLoginAlert(this,listener);
        } else {
            // beforeRequest runs only on the logged-in path, before the first request.
            mTaskListPresenterImpl.beforeRequest();
            initPage();
            getTask();
        }

    }

    /**
     * Wires the adapter and click routing, the refresh view's pull and auto-load behaviour, and
     * the empty placeholder shown before any data arrives.
     */
    private void initRecycleView() {

        mAdapter = new TaskListAdapter(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TaskListEntity.DataEntity.Row item = dataSource.get(position);
                // Items without extension JSON cannot be opened, so a tap on them does nothing.
                if (TextUtils.isEmpty(item.getBizExtMap())) {
                    return;
                }

                try {
                    Gson gson = new Gson();
                    String bizExtMap = item.getBizExtMap();
                    // Gson needs a Type token to deserialize into the nested BizExitMap class.
                    Type type = new TypeToken<TaskListEntity.DataEntity.Row.BizExitMap>() {
                    }.getType();
                    TaskListEntity.DataEntity.Row.BizExitMap bizExitMap = gson.fromJson(bizExtMap, type);
                    // fromJson may return null for some input, such as text holding only the JSON
                    // literal null.
                    if (bizExitMap == null) return;

                    // One intent is shared by all branches; each branch that fires adds its own
                    // "url" extra and starts it.
                    Intent intent = new Intent(ApproveTaskActivity.this, WebViewActivity.class);

                    // subject-zm items open the body's deal URL as given, with no host prefix or
                    // parameters, and only when the body exists.
                    if ("subject-zm".equals(item.getBusinessCategory())) {
                        String appTaskDealUrl = "";
                        if(bizExitMap.getBody()!=null){
                            appTaskDealUrl = bizExitMap.getBody().getAppTaskDealUrl();
                            intent.putExtra("url",appTaskDealUrl);
                            startActivity(intent);
                        }

                    }

                    // VISIT items pick the schedule calendar page for appointment tasks and the
                    // visit detail page otherwise, both under the "tms" host.
                    if ("VISIT".equals(item.getBusinessCategory())) {
                        String projectId = bizExitMap.getProjectId();
                        String siteId = bizExitMap.getSiteId();
                        String baseUrl = "";
                        if("visit_appoint".equals(bizExitMap.getTaskExtraType())){
                             baseUrl = "/smsapp/scheduleCalendar";
                        }else{
                             baseUrl = "/smsapp/visitDetail";
                        }

                        String hostUrl = NetWorkConfigUtil.getBaseUrlByHostName("tms") + baseUrl;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("tenantId",item.getTenantId());
                        map.put("token",AppUtils.getToken());
                        map.put("isTask",1);
                        map.put("projectId",projectId);
                        map.put("siteId",siteId);
                        map.put("id",bizExitMap.getId());
                        // appendParams adds the tenant, token, task flag and item ids from the map
                        // to the URL.
                        hostUrl = AppUtils.appendParams(hostUrl, map);
                        intent.putExtra("url",hostUrl);

                        startActivity(intent);
                    }

                    // TRAIN items cannot build the URL from the item alone: the user id and tenant
                    // come from a separate environment lookup, so the page opens only in that
                    // request's callback.
                    if("TRAIN".equals(item.getBusinessCategory())){
                        SelectEnvironmentPresenterImpl selectEnvironmentPresenter = new
                                SelectEnvironmentPresenterImpl(new SelectEnvironmentInteractorImpl());
                        // A one-off view routes the lookup's progress and errors to this
                        // activity's dialog and toast.
                        selectEnvironmentPresenter.attachView(new SelectEnvironmentView() {
                            @Override
                            public void selectEnvironmentCompleted(SelectEnvironmentEntity data) {
                                // When data is null nothing opens; the URL is the course detail
                                // path with course id and plan id, plus token, tenant, account and
                                // user parameters.
                                if(data!=null){
                                    String courseId = bizExitMap.getCourseId();
                                    String employeeCoursePlanId = bizExitMap.getEmployeeCoursePlanId();
                                    String baseUrl = NetWorkConfigUtil.getBaseUrlByHostName("tms") + "/ecollege-h5/courseDetail/" + courseId + "/" + employeeCoursePlanId + "/";
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("token", AppUtils.getToken());
                                    params.put("tenantId", data.getData().getTenantId());
                                    params.put("accountId", AppUtils.getAccountId());
                                    params.put("userId", data.getData().getUserId());
                                    baseUrl = AppUtils.appendParams(baseUrl, params);
                                    intent.putExtra("url",baseUrl);
                                    startActivity(intent);
                                }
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
                            public void showErrorMsg(String reqType, String errorMsg) {
                                dismissLoadingDialog();
                                ToastUtils.showShortSafe(errorMsg);

                            }
                        });
                        selectEnvironmentPresenter.beforeRequest();
                        HashMap<String, Object> requestMap = new HashMap<>();
                        requestMap.put("appId", item.getAppId());
                        requestMap.put("tenantId", item.getTenantId());
                        // The lookup is keyed by the item's appId and tenantId, sent as a request
                        // body.
                        selectEnvironmentPresenter.selectEnvironment(createRequestBody(requestMap));

                    }

                    // AUDIT items, and TASK items whose appId is not "ssu", open the body's deal
                    // URL under the "tms" host, but only when a body exists.
                    if (("AUDIT".equals(item.getBusinessCategory()) ||
                            ("TASK".equals(item.getBusinessCategory()) && !"ssu".equals(item.getAppId()))) && bizExitMap.getBody() != null) {
                        // An empty deal URL shows a no-link toast and opens nothing.
                        if (TextUtils.isEmpty(bizExitMap.getBody().getAppTaskDealUrl())) {
                            ToastUtils.showShortSafe(R.string.no_link);
                            return;
                        }

                        String appTaskDealUrl = NetWorkConfigUtil.getBaseUrlByHostName("tms") + bizExitMap.getBody().getAppTaskDealUrl();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("projectId", bizExitMap.getProjectId());
                        map.put("siteId", item.getTenantId());
                        map.put("token", AppUtils.getToken());
                        map.put("environmentToken", "");
                        appTaskDealUrl = AppUtils.appendParams(appTaskDealUrl, map);
                        intent.putExtra("url",appTaskDealUrl);
                        startActivity(intent);

                    }


                } catch (Exception e) {
                }


            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(mAdapter);

        // Pull-up loading is on and fires automatically at the end of the list; the footer is set
        // on the adapter so it appears as the last row.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);

        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        XRefreshViewHeader header = new XRefreshViewHeader(this);
        xRefreshView.setCustomHeaderView(header);
        XRefreshViewFooter footer = new XRefreshViewFooter(this);
        mAdapter.setCustomLoadMoreView(footer);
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

        // A pull-down resets to page 1 and reloads; load-more asks for the next page only while
        // the last response was a full page.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //在这里联网请求数据
                initPage();
                getTask();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    getTask();
                }
            }
        });
        //设置默认空布局
        PlaceHolderView placeHolderView = new PlaceHolderView(this, PlaceHolderView.PLACE_HOLDER_MESSAGE);
        // The placeholder is shown as the adapter header until getTaskListCompleted finds rows and
        // removes it.
        mAdapter.setHeaderView(placeHolderView, recyclerView);



    }

    /**
     * Requires a non-empty taskType; initViews returns before any path that reaches here when it
     * is empty.
     */
    private void getTask() {
        HashMap<String, Object> map = new HashMap<>();
        String businessCategory = "";
        switch (taskType) {
            case "task":
                businessCategory = "TASK";
                break;
            case "approve":
                businessCategory = "AUDIT";
                break;
            case "zm":
                businessCategory = "subject-zm";
                break;
            case "visit":
                businessCategory = "VISIT";
                break;
            case "train":
                businessCategory = "TRAIN";
                break;
        }

        // The page size of 10 here must match the full-page check in setHasMore.
        map.put("pageNum",page);
        map.put("pageSize",10);
        map.put("userHandleStatus","0,1,2,3,4");
        map.put("tenantId","");
        map.put("startTime","2020-7-1");
        map.put("businessCategory",businessCategory);
        map.put("status","0,1");


        mTaskListPresenterImpl.getTaskList(map, taskType);
    }

    /**
     * A full page means more may follow: 10 rows set hasMore and keep load-more open, while 7
     * rows, or 0, mark loading complete and block onLoadMore.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Page 1 replaces the list and later pages append; a response with no rows clears the list
     * only on page 1 and ends further loading.
     */
    @Override
    public void getTaskListCompleted(TaskListEntity data) {
        if(data!=null && data.getData()!=null && data.getData().getRows() != null){
            if (page == 1) {
                dataSource = data.getData().getRows();
            } else {
                dataSource.addAll(data.getData().getRows());
            }
            setHasMore(data.getData().getRows().size());
            mAdapter.setData(dataSource);
        }else {
            setHasMore(0);
            if(page == 1) {
                dataSource = new ArrayList<>();
                mAdapter.setData(dataSource);
            }
        }

        // Both refresh and load-more indicators are stopped, whichever one started this request.
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
        // The empty placeholder is recomputed after every response, so it shows again if a refresh
        // returns no rows.
        if (dataSource.size() == 0) {
            //增加默认空布局
            PlaceHolderView placeHolderView = new PlaceHolderView(this, PlaceHolderView.PLACE_HOLDER_MESSAGE);
            mAdapter.setHeaderView(placeHolderView, recyclerView);
        } else {
            mAdapter.setHeaderView(null, recyclerView);
        }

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
     * Rolls the page counter back by one after a failed request past page 1, so it names the last
     * page that did load; page 1 stays 1. Unlike the success path, stopRefresh gets false and the
     * list is left unchanged.
     */
    @Override
    public void showErrorMsg(String reqType, String errorMsg) {
        ToastUtils.showShortSafe(errorMsg);
        if (page > 1) {
            page--;
        }
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
    }

    /**
     * Resets paging so the next getTask asks for the first page; called before each fresh load.
     */
    @Override
    protected void initPage() {
        page = 1;
    }

}
