/*
 * Shows one subject's enrolled projects in two tabs, in progress and failed, and lets staff enroll
 * the subject, change a project's hospital or upload files. getData runs on every resume and every
 * pull-down refresh. It asks for the header's intended location and base info, fetches match
 * details once, and then calls getList. getList stores the records in dataSource, copies each
 * match description onto the record with the same projectId, and calls setFilterData.
 * setFilterData splits the records by state code, fills the adapter, the header counts and the
 * bottom button label, and rebuilds processIds, which the file window uses. RxBus events either
 * open the file window for one project or set a flag so it opens after the next list load.
 */
package com.dalvavan.mvp.ui.fragment.subject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.EnrollProjectListEntity;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.SubjectBaseInfoEntity;
import com.tm.trialnet.entity.SubjectIntendedLocationEntity;
import com.tm.trialnet.entity.SubjectMatchDetailEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.event.AfterEnrollEvent;
import com.tm.trialnet.project.EnrollProjectFilterView;
import com.tm.trialnet.utils.AppUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.ChangeHospitalPopWindow;
import com.dalvavan.customerView.FileListPopWindow;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.subjectBaseInfo.SubjectBaseInfo;
import com.dalvavan.event.ToUploadFileEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.interactor.impl.ListSubjectProjectInteractorImpl;
import com.dalvavan.mvp.interactor.impl.QueryBaseSubjectInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectIntendedLocationInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectMatchDetailInteractorImpl;
import com.dalvavan.mvp.interactor.impl.UpdateMatchProjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ListSubjectProjectPresenterImpl;
import com.dalvavan.mvp.presenter.impl.QueryBaseSubjectPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectIntendedLocationPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectMatchDetailPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateMatchProjectPresenterImpl;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectSelectConfirmActivity;
import com.dalvavan.mvp.ui.adapter.ZmEnrollProjectAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.ListSubjectProjectView;
import com.dalvavan.mvp.view.QueryBaseSubjectView;
import com.dalvavan.mvp.view.SubjectIntendedLocationView;
import com.dalvavan.mvp.view.SubjectMatchDetailView;
import com.dalvavan.mvp.view.UpdateMatchProjectView;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

public class ZmEnrollHomeFragment extends BaseFragment {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_dummy_container)
    LinearLayout mDummyContainer;
    @BindView(R.id.tv_upload)
    TextView mUpload;
    /**
     * Filter bar position reported by the header's position listener. The scroll listener pins the
     * static bar once mYoffset goes past this value.
     */
    private int mBarHeight = 0;
    private int mYoffset = 0;

    private SubjectBaseInfo mHeader;
    private ZmEnrollProjectAdapter mAdapter;
    private Subscription mAfterEnrollSubscription;

    /**
     * Tab 0 shows records in progress; any other index shows failed records.
     */
    private int mCurrentTabIndex = 0;
    /**
     * Null means the match details have not been fetched yet, and getData checks exactly this to
     * decide whether to request them.
     */
    private ArrayList<SubjectMatchDetailEntity.DataEntity> subjectMatchList = null;
    /**
     * All records from the latest list response. Each response replaces the list; nothing is
     * merged into it.
     */
    private ArrayList<EnrollProjectListEntity.DataEntity> dataSource = new ArrayList<>();
    /**
     * The list most recently passed to mAdapter.setData. The change-hospital click indexes into
     * it, so it must change together with the adapter's data.
     */
    private ArrayList<EnrollProjectListEntity.DataEntity> shownList = new ArrayList<>();
    /**
     * Project ids of the records in progress, rebuilt on each setFilterData call. This is the list
     * the file window gets after an enrollment.
     */
    private ArrayList<String> processIds = new ArrayList<>();
    private String projectId;
    private RxPermissions rxPermissions;
    /**
     * When true, the next list load that succeeds opens the file window and then clears this flag.
     */
    private boolean isShowAddFileWin;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enroll_home;
    }

    public ZmEnrollHomeFragment() {
    }

    /**
     * When isShowAddFileWin is true, the file window opens once, after the first list load that
     * completes. The subject and project ids are kept in the arguments, so a fragment the system
     * recreates still has them.
     */
    public ZmEnrollHomeFragment(String subjectId,boolean isShowAddFileWin,String projectId) {
        super();
        Bundle args = new Bundle();
        args.putString("subjectId", subjectId);
        args.putString("projectId", projectId);
        setArguments(args);
        this.isShowAddFileWin=isShowAddFileWin;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        // The ids are read from the arguments, not from constructor fields, so a fragment the
        // system recreated with the no-argument constructor still finds them.
        if (getArguments() != null) {
            subjectId = getArguments().getString("subjectId");
            projectId = getArguments().getString("projectId");
        }
        // The header shares this fragment-scoped RxPermissions instance.
        rxPermissions = new RxPermissions(this);
        mHeader = new SubjectBaseInfo(getActivity());
        mHeader.setRxPermissions(rxPermissions);
        mHeader.setPositionListener(positionY -> {
            mBarHeight = positionY;
        });
        mHeader.setListener(new EnrollProjectFilterView.OnTabChangedListener() {
            @Override
            public void onTabChange(int index) {
                // A tab change only filters the records already loaded; it makes no network
                // request.
                mCurrentTabIndex = index;
                setFilterData();

            }

            @Override
            public void onNewEnroll() {
            }
        });
        initRecycleView();
        // The button's action depends on its own text. setFilterData sets this label when no
        // record is in progress, and then a tap opens the project select screen for this subject.
        // Otherwise the tap opens the file window with an empty project list.
        mUpload.setOnClickListener(v -> {
            if(mUpload.getText().toString().equals("一键报名")){
                Intent intent=new Intent(getActivity(), ZmProjectSelectConfirmActivity.class);
                intent.putExtra("subjectId",subjectId);
                startActivity(intent);
            }
            else{
                showFileWin(new ArrayList<>());
            }

        });
        // The dialog is shown before the first load that onResume starts; hideProgress in getList
        // dismisses it.
        showLoadingDialog();
        // A ToUploadFileEvent opens the file window for just the one project the event carries.
        mRefreshSubscription = RxBus.getInstance().toObservable(ToUploadFileEvent.class).subscribe(new Action1<ToUploadFileEvent>() {
            @Override
            public void call(ToUploadFileEvent toUploadFileEvent) {
                ArrayList<String> projectIds = new ArrayList<>();
                projectIds.add(toUploadFileEvent.getProjectId());
                showFileWin(projectIds);
            }
        });

        // An AfterEnrollEvent only sets the flag. The window opens after the next list load that
        // succeeds, for example the one onResume starts when this screen comes back.
        mAfterEnrollSubscription = RxBus.getInstance().toObservable(AfterEnrollEvent.class).subscribe(new Action1<AfterEnrollEvent>() {
            @Override
            public void call(AfterEnrollEvent event) {
                isShowAddFileWin = true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is dismissed and dropped before the fragment goes away, so it is not left
        // showing.
        if (fileListPopWindow != null) {
            fileListPopWindow.dismiss();
            fileListPopWindow = null;
        }
        RxBus.cancelSubscription(mAfterEnrollSubscription);
    }

    FileListPopWindow fileListPopWindow;
    private ArrayList<String> fileWinProjectIds;

    /**
     * The window is built again whenever the projectIds differ from those it was built with, so
     * it always lists this call's projects. Otherwise the same window is shown again.
     */
    private void showFileWin(ArrayList<String> projectIds) {
        // ArrayList.equals compares the elements in order. Example: showing [A] and then [A] again
        // reuses the window, while [A] followed by [] dismisses it and builds a new one.
        if (fileListPopWindow == null || !projectIds.equals(fileWinProjectIds)) {
            if (fileListPopWindow != null) {
                fileListPopWindow.dismiss();
            }
            fileWinProjectIds = projectIds;
            fileListPopWindow = new FileListPopWindow(getActivity(), subjectId, projectIds);
            fileListPopWindow.setOnFileUploadListener(new FileListPopWindow.OnFileUpload() {
                @Override
                public void upload() {
                    fileListPopWindow.dismiss();
                    TimerUtils.delay(200L, new TimerCallback() {
                        @Override
                        public void onTimerEnd() {
                            uploadSubjectFile();
                        }
                    });
                }
            });
        }
        fileListPopWindow.showAtLocation(mUpload, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * After an upload finishes, an open file window is refreshed through its onResume.
     */
    @Override
    protected void uploadCompleted() {
        super.uploadCompleted();
        if (fileListPopWindow != null) {
            fileListPopWindow.onResume();
        }
    }

    /**
     * Sends the new hospital choice for one record: the record id, projectId, and the institution
     * and center ids. On success only the list is reloaded, not the header or the match details.
     * Errors show as a toast.
     */
    private void updateMatchProject(String projectId, ProjectListEntity.DataEntity.List.Institution entity, String id) {
        showLoadingDialog();
        UpdateMatchProjectPresenterImpl presenter = new UpdateMatchProjectPresenterImpl(new UpdateMatchProjectInteractorImpl());
        presenter.attachView(new UpdateMatchProjectView() {
            @Override
            public void hideProgress(String type) {
                dismissLoadingDialog();
            }

            @Override
            public void showProgress(String type) {
            }

            @Override
            public void showErrorMsg(String type, String msg) {
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void updateMatchProjecCompleted(BaseErrorEntity entity) {
                getList();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("projectId", projectId);
        map.put("institutionId", entity.getInstitutionId());
        map.put("institutionCenterId", entity.getInstitutionCenterId());
        presenter.updateMatchProject(createRequestBody(map));
    }

    private void initRecycleView() {
        // The adapter starts out with the initially empty dataSource. setFilterData later hands it
        // the filtered lists through setData.
        mAdapter = new ZmEnrollProjectAdapter(dataSource, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        // Load-more by pulling up is turned off; only pull-down refresh loads data, which is why
        // onLoadMore is empty.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        XRefreshViewHeader header = new XRefreshViewHeader(getActivity());
        xRefreshView.setCustomHeaderView(header);
        mAdapter.setHeaderView(mHeader, recyclerView);
        XRefreshViewFooter headerView = new XRefreshViewFooter(getActivity());
        mAdapter.setCustomLoadMoreView(headerView);
        mAdapter.setSubjectId(subjectId);
        mAdapter.setOnChangeHospitalClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click position indexes shownList, the list currently shown in the adapter,
                // and gives the projectId and record id that the hospital update needs.
                String projectId = shownList.get(position).getProjectId();
                String id = shownList.get(position).getId();
                ChangeHospitalPopWindow changeHospitalPopWindow = new ChangeHospitalPopWindow(getActivity(), projectId, new ChangeHospitalPopWindow.OnConfirmListener() {
                    @Override
                    public void onConfirm(ProjectListEntity.DataEntity.List.Institution entity) {
                        updateMatchProject(projectId, entity, id);
                    }
                });
                changeHospitalPopWindow.showAtLocation(mHeader, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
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
                // A pull-down refresh reloads everything, just as onResume does.
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mYoffset = recyclerView.computeVerticalScrollOffset();

                // While the header (item 0) is visible, the raw scroll offset is used. Once it has
                // scrolled away, mBarHeight is added so the value stays above the threshold.
                // Example: with mBarHeight 300, an offset of 50 with the header visible gives 50
                // and the bar is not pinned; with the header gone, an offset of 10 gives 310 and
                // the bar is pinned.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                    mYoffset = recyclerView.computeVerticalScrollOffset();
                } else {
                    mYoffset = mBarHeight + recyclerView.computeVerticalScrollOffset();
                }

                // Pin a static copy of the filter bar once the list scrolls past it
                if (mYoffset > mBarHeight) {
                    mDummyContainer.setVisibility(View.VISIBLE);
                    // The child-count check adds the static bar only once, so repeated scroll
                    // events do not stack copies of it.
                    if (mDummyContainer.getChildCount() == 0) {
                        mDummyContainer.addView(mHeader.showStaticFilterBar());
                    }
                } else {
                    // Unpinning removes the copy and gives the header back its scrolling filter
                    // bar.
                    mDummyContainer.setVisibility(View.GONE);
                    mDummyContainer.removeAllViews();
                    mHeader.showScrollFilterBar();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Every resume reloads all data and refreshes an open file window.
        super.onResume();
        getData();
        if (fileListPopWindow != null) {
            fileListPopWindow.onResume();
        }
    }

    /**
     * Loads the subject's base info into the header. Errors are ignored, and a null response or
     * header leaves the header unchanged.
     */
    private void getHeaderInfo() {
        QueryBaseSubjectPresenterImpl presenter = new QueryBaseSubjectPresenterImpl(new QueryBaseSubjectInteractorImpl());
        presenter.attachView(new QueryBaseSubjectView() {
            @Override
            public void queryBaseSubjectCompleted(SubjectBaseInfoEntity entity) {
                if (entity != null && mHeader != null) {
                    mHeader.setData(entity.getData(), subjectId);
                }
            }

            @Override
            public void hideProgress(String type) {
            }

            @Override
            public void showProgress(String type) {
            }

            @Override
            public void showErrorMsg(String type, String msg) {
            }
        });
        presenter.queryBaseSubject(subjectId);
    }


    /**
     * Loads the subject's intended location into the header. Errors are ignored, and a null
     * response changes nothing.
     */
    private void getIntendedLocation() {
        SubjectIntendedLocationPresenterImpl presenter = new SubjectIntendedLocationPresenterImpl(new SubjectIntendedLocationInteractorImpl());
        presenter.attachView(new SubjectIntendedLocationView() {
            @Override
            public void getSubjectIntendedLocationCompleted(SubjectIntendedLocationEntity entity) {
                if (entity != null) {
                    mHeader.setIntendedLocation(entity.getData());
                }
            }

            @Override
            public void hideProgress(String type) {
            }

            @Override
            public void showProgress(String type) {
            }

            @Override
            public void showErrorMsg(String type, String msg) {
            }
        });
        presenter.getSubjectIntendedLocation(subjectId);
    }

    private void setFilterData() {
        // A new list is made here so that processIds never keeps ids from an earlier load.
        processIds = new ArrayList<>();
        String processingsCodes = AppUtils.getProcessingStatus(getActivity());
        String failedCodes = AppUtils.getFailedStatus(getActivity());
        ArrayList<EnrollProjectListEntity.DataEntity> processing = new ArrayList<>();
        ArrayList<EnrollProjectListEntity.DataEntity> failed = new ArrayList<>();
        for (EnrollProjectListEntity.DataEntity item : dataSource) {
            String code = item.getSubjectStateCode();
            // Records with a null or empty state code go into neither tab.
            if (TextUtils.isEmpty(code)) continue;
            // Both code sets are plain strings, so contains is a substring test. A code found in
            // both strings puts the record into both lists.
            if (processingsCodes.contains(code)) {
                processing.add(item);
                processIds.add(item.getProjectId());
            }
            if (failedCodes.contains(code)) {
                failed.add(item);
            }
        }
        // Only the empty view for the current tab (0 or 1) is switched on or off.
        if (mCurrentTabIndex == 0) {
            if (processing.size() == 0) {
                mHeader.enableEmptyView(true, 0);
            } else {
                mHeader.enableEmptyView(false, 0);
            }
        } else {
            if (failed.size() == 0) {
                mHeader.enableEmptyView(true, 1);
            } else {
                mHeader.enableEmptyView(false, 1);
            }
        }


        // The label depends only on the count of records in progress, whichever tab is shown. It
        // is also what the click listener on this button checks.
        if (processing.size() == 0) {
            mUpload.setText("一键报名");
        } else {
            mUpload.setText("帮患者上传资料");
        }
        mAdapter.setProcess(mCurrentTabIndex == 0);
        shownList = mCurrentTabIndex == 0 ? processing : failed;
        mAdapter.setData(shownList);
        // The header gets both counts, for example 3 in progress and 1 failed, whichever tab is
        // selected.
        mHeader.setFilterData(processing.size(), failed.size());
    }

    private void getList() {
        ListSubjectProjectPresenterImpl presenter = new ListSubjectProjectPresenterImpl(new ListSubjectProjectInteractorImpl());
        presenter.attachView(new ListSubjectProjectView() {
            @Override
            public void getListSubjectProjectCompleted(EnrollProjectListEntity entity) {
                if (entity != null) {
                    // Refreshing stops only when the entity is non-null; a null response leaves
                    // everything as it was.
                    xRefreshView.stopRefresh(true);
                    dataSource = entity.getData();
                    if (subjectMatchList != null) {
                        // For each record, the first match detail with the same projectId gives
                        // its description. Records with no matching detail keep the description
                        // they already have.
                        for (EnrollProjectListEntity.DataEntity item : dataSource) {
                            for (SubjectMatchDetailEntity.DataEntity item1 : subjectMatchList) {
                                if (item1.getProjectId().equals(item.getProjectId())) {
                                    item.setMatchDetailDesc(item1.getMatchDetailDesc());
                                    break;
                                }
                            }
                        }
                    }
                    setFilterData();
                    // This must run after setFilterData, which has just rebuilt processIds for the
                    // window.
                    if(isShowAddFileWin){
                        showFileWin(processIds);
                        isShowAddFileWin=false;
                    }
                }
            }

            @Override
            public void hideProgress(String type) {
                dismissLoadingDialog();
            }

            @Override
            public void showProgress(String type) {
            }

            @Override
            public void showErrorMsg(String type, String msg) {
                // Refreshing stops in its failure state and the message shows as a toast.
                xRefreshView.stopRefresh(false);
                ToastUtils.showShortSafe(msg);
            }
        });
        presenter.getListSubjectProject(subjectId);
    }

    private void getData() {
        getIntendedLocation();
        getHeaderInfo();
        // Match details are fetched once and reused on later refreshes. If that response is null,
        // the list is not loaded; if the request fails, the list is loaded without match text.
        // Either way the next getData tries again.
        if (subjectMatchList == null) {
            SubjectMatchDetailPresenterImpl presenter = new SubjectMatchDetailPresenterImpl(new SubjectMatchDetailInteractorImpl());
            presenter.attachView(new SubjectMatchDetailView() {
                @Override
                public void getSubjectMatchDetailCompleted(SubjectMatchDetailEntity entity) {
                    if (entity != null) {
                        subjectMatchList = entity.getData();
                        getList();
                    }
                }

                @Override
                public void hideProgress(String type) {

                }

                @Override
                public void showProgress(String type) {

                }

                @Override
                public void showErrorMsg(String type, String msg) {
                    ToastUtils.showShortSafe(msg);
                    getList();
                }
            });
            presenter.getSubjectMatchDetailList(subjectId);
        } else {
            getList();
        }
    }


}
