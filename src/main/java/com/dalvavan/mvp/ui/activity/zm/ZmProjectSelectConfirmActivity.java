/*
 * Collects the projects a subject will enroll in and submits them in one request. The add buttons
 * open ZmProjectSelectActivity with this screen's subjectId, and projects arrive as
 * SelectProjectListEvent posts on RxBus. The subscription set up in initViews merges them into
 * dataSource by projectId and hands the list to the adapter. Row callbacks open a project's
 * details, remove a project, or swap its institution through ChangeHospitalPopWindow, each
 * changing dataSource in place. Confirm turns each project into a JSON map built from its first
 * institution and posts the array through BatchSaveSubjectPresenterImpl. On success it broadcasts
 * an AfterEnrollEvent with the project ids and closes the screen.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.event.AfterEnrollEvent;
import com.tm.trialnet.event.SelectProjectListEvent;
import com.dalvavan.R;
import com.dalvavan.customerView.ChangeHospitalPopWindow;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.interactor.impl.BatchSaveSubjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.BatchSaveSubjectPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.ProjectListAdapter;
import com.dalvavan.mvp.view.BatchSaveSubjectView;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

public class ZmProjectSelectConfirmActivity extends BaseActivity {

    /**
     * Selected projects in display order. Every row callback indexes into this list by adapter
     * position, so it must be the same list the adapter was last given through setData.
     */
    ArrayList<ProjectListEntity.DataEntity.List> dataSource = new ArrayList<>();


    private ProjectListAdapter mProjectAdapter;
    /**
     * Kept so onDestroy can cancel the RxBus subscription made in initViews.
     */
    private Subscription mProjectSelectedSubscription;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    @BindView(R.id.toolbar)
    Toolbar mBar;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.big_add)
    LinearLayout mBigAdd;


    @BindView(R.id.ll_add_enroll)
    LinearLayout mAddEnroll;


    /**
     * One handler serves all four views wired in the view binding. Both add views lead to the same
     * selection screen.
     */
    @OnClick({R.id.back, R.id.big_add, R.id.ll_add_enroll, R.id.tv_confirm})
    public void onClick(View view) {
        // Each click is passed to VdsAgent before it is dispatched.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_add_enroll:
            case R.id.big_add:
                Intent intent = new Intent(this, ZmProjectSelectActivity.class);
                // subjectId is read from this activity's own intent in initViews and passed on
                // unchanged.
                intent.putExtra("subjectId",subjectId);
                startActivity(intent);
                break;
            case R.id.tv_confirm:
                enroll();
                break;
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Empty state, in which only the large add panel shows. showList is its exact inverse, and
     * each visibility change is also reported to VdsAgent.
     */
    private void showAdd() {
        mBigAdd.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mBigAdd, View.VISIBLE);
        xRefreshView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(xRefreshView, View.GONE);
        mAddEnroll.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mAddEnroll, View.GONE);
    }

    private void showList() {
        mBigAdd.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mBigAdd, View.GONE);
        xRefreshView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(xRefreshView, View.VISIBLE);
        mAddEnroll.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mAddEnroll, View.VISIBLE);
    }


    @Override
    public void initViews() {

        mMidText.setText("选择项目");
        subjectId = getIntent().getStringExtra("subjectId");

        mSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);
        mBar.setBackgroundColor(Color.parseColor("#f9fafd"));
        initRecycleView();
        // Merges each posted selection into dataSource. With nothing selected yet, the event's
        // list replaces dataSource outright. Otherwise only projects whose projectId is not
        // already present are appended, so earlier rows and their institution choices survive
        // re-selection. For example, if dataSource holds A,B and the event carries B,C, only C is
        // added, giving A,B,C. An event with a null or empty list adds nothing.
        mProjectSelectedSubscription = RxBus.getInstance().toObservable(SelectProjectListEvent.class).subscribe(new Action1<SelectProjectListEvent>() {
            @Override
            public void call(SelectProjectListEvent selectProjectListEvent) {
                if (dataSource.size()==0) {
                    dataSource =selectProjectListEvent.getProjectList();
                }else
                {
                    ArrayList<ProjectListEntity.DataEntity.List> eventProjects = selectProjectListEvent.getProjectList();
                    ArrayList<ProjectListEntity.DataEntity.List> newProjects = new ArrayList<>();
                    if (eventProjects != null && eventProjects.size() > 0) {
                        for (ProjectListEntity.DataEntity.List data : eventProjects) {
                            boolean isExist = false;
                            for (ProjectListEntity.DataEntity.List data2 : dataSource) {
                                if (data2.getProjectId().equals(data.getProjectId())) {
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                newProjects.add(data);
                            }
                        }
                    }
                    dataSource.addAll(newProjects);
                }
                //选择的项目不为空展示列表，否则展示添加界面
                if (dataSource.size()==0) {

                    showAdd();
                } else {
                    showList();
                }
                // setData runs after the branch because the first branch swaps in a different list
                // object, and the adapter must get the current reference.
                mProjectAdapter.setData(dataSource);
            }
        });
        // The screen starts in the empty state, and the first event that brings projects switches
        // it to the list.
        showAdd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops RxBus from delivering events into a destroyed activity and its views.
        RxBus.cancelSubscription(mProjectSelectedSubscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void initRecycleView() {
        // The adapter is built over the initial empty list. Later updates go through setData.
        mProjectAdapter = new ProjectListAdapter(dataSource, this,"selectProjectConfirm");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.enablePullUpWhenLoadCompleted(false);
        XRefreshViewHeader header = new XRefreshViewHeader(this);
        header.setBacGroundColor("#f9fafc");
        xRefreshView.setCustomHeaderView(header);
        mProjectAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        mRecyclerView.setAdapter(mProjectAdapter);
        // Only pull-up load-more settings remain; pull-to-refresh is switched off.
        xRefreshView.setPullRefreshEnable(false);
        mProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen for the tapped row with isFromEnroll set to true.
                String projectId = dataSource.get(position).getProjectId();
                Intent intent = new Intent(ZmProjectSelectConfirmActivity.this, ZmDetailActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("isFromEnroll",true);
                startActivity(intent);

            }
        });

        mProjectAdapter.setOnFavoriteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row is removed by position and the adapter is reset, which keeps rows and
                // dataSource aligned. Removing the last project returns the screen to the empty
                // state.
                dataSource.remove(position);
                mProjectAdapter.setData(dataSource);
                if (dataSource.size()==0) {
                    showAdd();
                }
            }
        });

        mProjectAdapter.setChangeHospitalListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProjectListEntity.DataEntity.List data = dataSource.get(position);
                String projectId = data.getProjectId();
                // The popup is given the row's projectId. On confirm, the chosen institution
                // replaces the project's whole institution list with a single entry, which enroll
                // later reads as index 0.
                ChangeHospitalPopWindow popWindow = new ChangeHospitalPopWindow(ZmProjectSelectConfirmActivity.this, projectId, new ChangeHospitalPopWindow.OnConfirmListener() {
                    @Override
                    public void onConfirm(ProjectListEntity.DataEntity.List.Institution entity) {
                        ArrayList<ProjectListEntity.DataEntity.List.Institution> child = new ArrayList<>();
                        child.add(entity);
                        data.setInstitutionList(child);
                        mProjectAdapter.setData(dataSource);
                    }
                });
                // mMidText only supplies a window to anchor to, and the gravity places the popup
                // at the bottom centre.
                popWindow.showAtLocation(mMidText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * Builds and submits the batch. An empty selection only shows a toast and sends nothing.
     */
    private void enroll() {
        if (dataSource.size()==0) {
            ToastUtils.showShortSafe("请选择项目");
            return;
        }
        showLoadingDialog();
        // A new presenter is created for each submit and attached to an anonymous view whose
        // callbacks act on this activity.
        BatchSaveSubjectPresenterImpl presenter = new BatchSaveSubjectPresenterImpl(new BatchSaveSubjectInteractorImpl());
        presenter.attachView(new BatchSaveSubjectView() {
            @Override
            public void batchSaveSubjectCompleted(BaseErrorEntity data) {
                // Ids are read from dataSource when the request completes, not when it was sent.
                ArrayList<String> projectIdList = new ArrayList<>();
                for (ProjectListEntity.DataEntity.List project : dataSource) {
                    projectIdList.add(project.getProjectId());
                }
                RxBus.getInstance().post(new AfterEnrollEvent(projectIdList));
                finish();
                ToastUtils.showShortSafe("报名成功");
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                // This is the only place the loading dialog opened before the request is
                // dismissed.
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        // Each project becomes one map holding its first institution's ids and name, the project
        // id and name, the subject id, isAdd true, a null id and an empty pioneerBaseInfoDTOList.
        // A project whose first institution entry is null is skipped.
        ArrayList enrollList =new ArrayList();
        for (ProjectListEntity.DataEntity.List data : dataSource) {
            ProjectListEntity.DataEntity.List.Institution institutionSelected = data.getInstitutionList().get(0);
            if (institutionSelected == null) {
                continue;
            }
            HashMap map = new HashMap();
            map.put("institutionCenterId", institutionSelected.getInstitutionCenterId());
            map.put("institutionId", institutionSelected.getInstitutionId());
            map.put("institutionName", institutionSelected.getInstitutionName());
            map.put("isAdd", true);
            map.put("id", null);
            map.put("pioneerBaseInfoDTOList", new ArrayList<>());
            map.put("projectName", data.getProjectName());
            map.put("projectId", data.getProjectId());
            map.put("subjectId", subjectId);
            enrollList.add(map);
        }
        // Gson serialises the list of maps as a JSON array.
        String json = new Gson().toJson(enrollList);


        // The array is sent as a UTF-8 JSON request body.
        presenter.batchSaveSubject(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_project_select_confirm;
    }


}
