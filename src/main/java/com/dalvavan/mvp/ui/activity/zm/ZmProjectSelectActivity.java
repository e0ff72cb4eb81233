/*
 * Lets the user pick several trial projects for a subject and send the choice back over an event
 * bus. On start it fetches the subject's projects and keeps the ids whose state code appears in
 * the processing-status string. It then loads pages of the project list and drops those ids from
 * each page. Search, filter-bar, city and pull-down changes reset to page one and bump a
 * generation counter, so replies to older requests are ignored; pull-up loads the next page.
 * Ticking a row, or returning OK from the detail screen, toggles it in a selection list whose size
 * is shown on the choose button, which posts the list and closes.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.EnrollProjectListEntity;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.event.SelectProjectListEvent;
import com.dalvavan.R;
import com.dalvavan.customerView.CommonSearchBar;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.ZmBannerView;
import com.dalvavan.customerView.homeFilterBar.HomeFilterBar;
import com.dalvavan.listener.OnCitySelectedListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.interactor.impl.ListSubjectProjectInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ListSubjectProjectPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.ProjectListAdapter;
import com.dalvavan.mvp.view.ListSubjectProjectView;
import com.dalvavan.mvp.view.ProjectListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZmProjectSelectActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar mBar;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_bar)
    CommonSearchBar mSearchBar;
    @BindView(R.id.zm_banner_view)
    ZmBannerView mBanner;
    @BindView(R.id.tv_choose)
    TextView mChoose;

    private ProjectListAdapter mProjectAdapter;
    private String mSearchContent;
    /**
     * These are the current filter values sent with every list request. The filter-bar and city
     * callbacks replace these lists outright rather than editing them.
     */
    ArrayList<String> selectTagIds = new ArrayList<>();
    ArrayList<String> testStageIdList = new ArrayList<>();
    ArrayList<String> selectDiseaseTagIds = new ArrayList<>();
    /**
     * Holds the projects the user has ticked, kept across page reloads and matched by project id.
     * Reloaded rows are fresh objects, so getData re-marks the matching rows in each new page as
     * selected.
     */
    ArrayList<ProjectListEntity.DataEntity.List> selectedProjectList = new ArrayList<>();
    ArrayList<CityListEntity.DataEntity> provinceDTOList = new ArrayList<>();

    /**
     * Holds the project ids hidden from the list. setFilterData replaces it once the enrolled list
     * arrives; it is empty until then, so nothing is hidden before that.
     */
    private ArrayList<String> enrolledIds = new ArrayList<>();
    /**
     * Holds the rows shown by the adapter. Page one replaces this reference and later pages append
     * to it. Click handlers index into it by adapter position.
     */
    private List<ProjectListEntity.DataEntity.List> dataSource = new ArrayList<>();
    /**
     * initPage increments this, and each getData call captures its value so a reply to a request
     * started before the latest reset is discarded. Example: page 2 is loading under generation 1
     * when the user searches, which moves it to 2; the page-2 reply then sees 1 != 2 and is
     * dropped.
     */
    private int loadGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_project_select;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        mMidText.setText("请选择项目");
        mSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);
        mBar.setBackgroundColor(Color.parseColor("#f9fafd"));

        // This is read before any request, since the enrolled-list call and every project-list
        // request both send this id.
        subjectId = getIntent().getStringExtra("subjectId");
        mSearchBar.setBackGroundColor("#f9fbfc");
        mSearchBar.setDeleteImgResource(R.drawable.ico_input_delete_black);
        mSearchBar.setSearchBacGround(R.drawable.shape_sesrch_bar_white_bac);
        mSearchBar.setHint("搜索疾病/项目/医院/研究者");
        mSearchBar.setOnSearchConfirmListener(new CommonSearchBar.OnSearchConfirmListener() {
            @Override
            public void OnSearchConfirm(String content) {
                // A new keyword restarts from page one, and it stays in effect for later refreshes
                // and pull-up loads.
                mSearchContent = content;
                showLoadingDialog();
                initPage();
                getData();
            }
        });

        initRecycleView();

        mBanner.setHideCarousel(true);

        // The first project page is not requested here. getEnrolledList fetches it once the
        // enrolled ids are known, so enrolled projects are filtered from the first page as well.
        showLoadingDialog();
        initPage();
        getEnrolledList();
    }

    /**
     * Records whether another page exists and tells the refresh view to allow or stop further
     * loading. Example: on page 2 with pages 3 there is more; on page 3 with pages 3, or on page 1
     * with pages 0, loading is complete.
     */
    private void setHasMore(int pages) {
        if (page < pages) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    /**
     * Scans enrolledIds one by one and returns false when the list is null or empty.
     */
    private boolean isEnrolled(String currentProjectId) {
        if (enrolledIds != null && enrolledIds.size() > 0) {
            for (String id : enrolledIds) {
                if (id.equals(currentProjectId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void getData() {
        final int generation = loadGeneration;

        /* 获取项目列表 */
        ProjectListPresenterImpl projectListPresenter = new ProjectListPresenterImpl(new ProjectInteractorImpl());
        projectListPresenter.attachView(new ProjectListView() {
            @Override
            public void showProgress(String type) {

            }

            @Override
            public void hideProgress(String type) {
                // The loading dialog is dismissed for stale replies too, since this runs before
                // any generation check.
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String type, String msg) {
                ToastUtils.showShortSafe(msg);
                // Only a current request rolls back the page advanced by nextPage, so a failed
                // pull-up for page 3 asks for page 3 again next time. A stale failure leaves the
                // newer request's paging alone.
                if (generation == loadGeneration) {
                    if (page > 1) {
                        page--;
                    }
                    xRefreshView.stopRefresh(false);
                    xRefreshView.stopLoadMore();
                }
            }

            @Override
            public void getProjectListCompleted(ProjectListEntity data) {
                if (generation != loadGeneration) {
                    return;
                }

                if (data != null && data.getData() != null && data.getData().getList() != null) {

                    // Enrolled projects are dropped before merging, so a page may add fewer than
                    // the 20 rows requested.
                    ArrayList<ProjectListEntity.DataEntity.List> tempList = new ArrayList<>();
                    for (ProjectListEntity.DataEntity.List item : data.getData().getList()) {
                        if (!isEnrolled(item.getProjectId())) {
                            tempList.add(item);
                        }
                    }

                    // Page one replaces the list, which discards rows from an earlier query; later
                    // pages append to it.
                    if (page == 1) {
                        dataSource = tempList;
                    } else {
                        dataSource.addAll(tempList);
                    }

                    setHasMore(data.getData().getPages());

                    // Restores tick marks by id across every loaded row, not only the new page. It
                    // only ever sets the flag, so rows already ticked stay ticked.
                    for (ProjectListEntity.DataEntity.List item : dataSource) {
                        for (ProjectListEntity.DataEntity.List projectItem : selectedProjectList) {
                            if (projectItem.getProjectId().equals(item.getProjectId())) {
                                item.setSelect(true);
                            }
                        }
                    }

                    mProjectAdapter.setData(dataSource);

                } else {
                    // A reply without a list still updates paging. On page one the list is
                    // cleared, so old results do not linger under a new query.
                    if (data != null && data.getData() != null) {
                        setHasMore(data.getData().getPages());
                    }
                    if (page == 1) {
                        dataSource = new ArrayList<>();
                        mProjectAdapter.setData(dataSource);
                    }
                }

                // The empty view follows the merged list, so it shows only when every loaded page
                // is empty after filtering.
                if (dataSource.size() == 0) {
                    xRefreshView.enableEmptyView(true);
                } else {
                    xRefreshView.enableEmptyView(false);
                }
                // Both stop calls run whichever gesture started the request, ending either
                // animation.
                xRefreshView.stopRefresh(true);
                xRefreshView.stopLoadMore();
            }
        });

        // The filter lists are sent as they are at call time. pageSize is fixed at 20, and the
        // page number comes from initPage or nextPage.
        HashMap<String, Object> map = new HashMap<>();
        map.put("participleSearchKeyword", mSearchContent);//搜索关键字查询
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("orderField", "publishTime");
        map.put("selectTagIdList", selectTagIds);//筛选标签ids
        map.put("diseaseTagIdList", selectDiseaseTagIds);//筛选疾病标签ids
        map.put("pioneerId", AppUtils.getPioneerId());
        map.put("testStageIdList", testStageIdList);//筛选试验期ids
        map.put("provinceDTOList", provinceDTOList);//筛选省
        map.put("searchSupplierId", AppUtils.getSupplierId());//筛选供应商id
        map.put("subjectId", subjectId);
        projectListPresenter.getProjectList(AppUtils.createRequestBody(map));
    }

    private void initRecycleView() {
        // The adapter starts with the initial dataSource list; later data reaches it through
        // setData.
        mProjectAdapter = new ProjectListAdapter(dataSource, this, "selectProject");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setEmptyView(R.layout.layout_data_empty_transparent);
        XRefreshViewHeader header = new XRefreshViewHeader(this);
        header.setBacGroundColor("#f9fafc");
        xRefreshView.setCustomHeaderView(header);
        mProjectAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));

        mBanner.setListener(new HomeFilterBar.OnValueChangedListener() {
            @Override
            public void onChanged(ArrayList<String> testStageIdList, ArrayList<String> selectTagIds, ArrayList<String> selectDiseaseTagIds) {
                // The filter bar's new lists replace the fields, and the query restarts at page
                // one under a new generation.
                ZmProjectSelectActivity.this.testStageIdList = testStageIdList;
                ZmProjectSelectActivity.this.selectTagIds = selectTagIds;
                ZmProjectSelectActivity.this.selectDiseaseTagIds = selectDiseaseTagIds;
                showLoadingDialog();
                initPage();
                getData();
            }
        });

        mBanner.setCityListener(new OnCitySelectedListener() {

            @Override
            public void onCitySelect(ArrayList<CityListEntity.DataEntity> result) {
                ZmProjectSelectActivity.this.provinceDTOList = result;
                showLoadingDialog();
                initPage();
                getData();
            }
        });

        mRecyclerView.setAdapter(mProjectAdapter);
        // Pull-down restarts at page one. Pull-up advances only while setHasMore reported more
        // pages, so reaching the end sends no request.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDownRefresh) {
                initPage();
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    getData();
                }
            }

        });

        mProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes dataSource, which matches what was last given to the
                // adapter. The detail screen is opened for a result, so a confirmation there can
                // tick the project here.
                String projectId = dataSource.get(position).getProjectId();
                Intent intent = new Intent(ZmProjectSelectActivity.this, ZmDetailActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("isFromEnroll", true);
                startActivityForResult(intent, 5001);
            }
        });

        mProjectAdapter.setOnFavoriteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Flips the tick on the row and toggles the same project in selectedProjectList by
                // id, so the two stay in step.
                ProjectListEntity.DataEntity.List currentProject = dataSource.get(position);
                currentProject.setSelect(!currentProject.isSelect());
                mProjectAdapter.setData(dataSource);
                updateProject(currentProject);
            }
        });

    }

    /**
     * Toggles by project id: it removes the first entry with that id, otherwise it adds the given
     * item, then refreshes the count label. Example: with [A, B] selected, passing A leaves [B],
     * and passing C gives [B, C].
     */
    private void updateProject(ProjectListEntity.DataEntity.List item) {
        int pos = -1;
        if (selectedProjectList.size() != 0) {
            String id = item.getProjectId();
            for (int i = 0; i < selectedProjectList.size(); i++) {
                if (id.equals(selectedProjectList.get(i).getProjectId())) {
                    pos = i;
                    break;
                }
            }

            if (pos >= 0) {
                selectedProjectList.remove(pos);
            } else {
                selectedProjectList.add(item);
            }
        } else {
            selectedProjectList.add(item);
        }

        updateNumber();
    }

    private void updateNumber() {
        mChoose.setText("选择" + selectedProjectList.size() + "个项目");
    }

    @Override
    protected void initPage() {
        page = 1;
        loadGeneration++;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a returned projectId that is in the loaded list and not already ticked gets
        // selected. An already ticked project stays ticked instead of being toggled off.
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            if (data != null) {
                String id = data.getStringExtra("projectId");
                // select the first matching project that is not selected yet
                for (ProjectListEntity.DataEntity.List item : dataSource) {
                    if (item.getProjectId().equals(id) && !item.isSelect()) {
                        item.setSelect(true);
                        mProjectAdapter.setData(dataSource);
                        updateProject(item);
                        return;
                    }
                }
            }
        }
    }

    @OnClick({R.id.back, R.id.tv_choose})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_choose:
                // Posts the selection list itself, even when it is empty, and then closes.
                RxBus.getInstance().post(new SelectProjectListEvent(selectedProjectList));
                finish();
                break;
        }
    }

    /**
     * Loads the subject's project list first. On success it fills enrolledIds and then requests
     * page one; a null reply or an error only dismisses the loading dialog, so no project list is
     * requested.
     */
    private void getEnrolledList() {
        ListSubjectProjectPresenterImpl listSubjectProjectPresenter = new ListSubjectProjectPresenterImpl(new ListSubjectProjectInteractorImpl());
        listSubjectProjectPresenter.attachView(new ListSubjectProjectView() {
            @Override
            public void showProgress(String type) {

            }

            @Override
            public void hideProgress(String type) {

            }

            @Override
            public void showErrorMsg(String type, String msg) {
                ToastUtils.showShortSafe(msg);
                dismissLoadingDialog();
            }

            @Override
            public void getListSubjectProjectCompleted(EnrollProjectListEntity data) {
                if (data != null) {
                    setFilterData(data.getData());
                    getData();
                } else {
                    dismissLoadingDialog();
                }
            }
        });

        listSubjectProjectPresenter.getListSubjectProject(subjectId);
    }

    private void setFilterData(ArrayList<EnrollProjectListEntity.DataEntity> allList) {

        // A project counts as enrolled when its state code is a substring of this status string;
        // empty or null codes are skipped.
        String processingStatus = com.tm.trialnet.utils.AppUtils.getProcessingStatus(this);

        enrolledIds = new ArrayList<>();

        for (EnrollProjectListEntity.DataEntity item : allList) {
            String status = item.getSubjectStateCode();
            if (!TextUtils.isEmpty(status) && processingStatus.contains(status)) {
                enrolledIds.add(item.getProjectId());
            }
        }
    }
}
