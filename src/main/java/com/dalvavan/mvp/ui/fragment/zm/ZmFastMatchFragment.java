/*
 * Shows the user's virtual subjects in a pull-to-refresh, auto-loading list and keeps that list in
 * step with search, sort filter, add, edit and delete actions. Every reload goes through getData,
 * which builds a request from the inherited page index plus keyWords and filterType. On reply,
 * getData replaces dataSource for page 1 or appends to it for later pages, then hands it to the
 * adapter. page and hasMore are inherited state shared by all these paths: callers pair initPage
 * or nextPage with getData, and the reply and error callbacks compare against page to ignore stale
 * answers. Row listeners read dataSource by position to open detail screens, confirm deletes,
 * edit, or fetch project details for an invite dialog.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.AddVirtualSubjectDialog;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.zm.fastMatch.FastMatchHeader;
import com.dalvavan.event.BannerNativeJumpEvent;
import com.dalvavan.event.SubjectUpdateEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.VirtualSubjectEntity;
import com.dalvavan.mvp.interactor.impl.AddVirtualSubjectInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProjectCombInteractorImpl;
import com.dalvavan.mvp.interactor.impl.VirtualSubjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AddVirtualSubjectPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectCombPresenterImpl;
import com.dalvavan.mvp.presenter.impl.VirtualSubjectPresenterImpl;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.mvp.ui.adapter.VirtualSubjectListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.AddVirtualSubjectView;
import com.dalvavan.mvp.view.ProjectCombView;
import com.dalvavan.mvp.view.VirtualSubjectView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

public class ZmFastMatchFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.et_search)
    EditText mSearch;
    private VirtualSubjectListAdapter mAdapter;
    /**
     * Sent as keyWords. It changes only when the keyboard search action fires, so refreshes and
     * page loads reuse the last submitted query.
     */
    private String keyWords = "";
    /**
     * Sent as orderKey. It starts at 2 and is replaced by whatever type the header filter reports.
     */
    private int filterType = 2;
    /**
     * Rows shown by the adapter and indexed by every row listener. getData reassigns it on page 1,
     * so the adapter must be given the current list through setData after each reply.
     */
    private ArrayList<VirtualSubjectEntity.DataEntity.List> dataSource = new ArrayList<>();
    /**
     * Held only so that onDestroy can cancel the banner-jump subscription.
     */
    private Subscription mBannerNativeSubscription;
    private FastMatchHeader mFastMatchHeader;
    /**
     * Created in initRecycleView and passed to the add, edit and project dialogs, so it is null
     * until initViews has run.
     */
    private RxPermissions rxPermissions;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zm_fast_match;
    }

    @OnClick({R.id.ll_add_subject})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A true result from the anti-shake check means a repeated click on the same view is
        // suppressed; when there is no checker, every click passes.
        if (Application.antiShake != null && Application.antiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_add_subject:
                // After a subject is added, the list reloads through initPage and getData, so the
                // new entry appears under the current search and sort.
                AddVirtualSubjectDialog.create(getActivity()).initView(getActivity(), new AddVirtualSubjectDialog.AddSubjectCompletedListener() {
                    @Override
                    public void addCompleted() {
                        initPage();
                        getData();
                    }
                }, rxPermissions, null);
                break;
             default:
                 break;
        }
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    /**
     * Reloads with the current page, filter and keywords without calling initPage, so it fetches
     * whatever page is current.
     */
    public void fetchDataAfterGetIdentity() {
        getData();
    }

    @Override
    public void initViews(View view) {
        Log.i("GGGG", "initViews");
        // Builds the adapter, header and row listeners first, because the search and event hooks
        // below call getData, which uses mAdapter and mFastMatchHeader.
        initRecycleView();
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; returning false for
                // any other action leaves it to the view's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The text is captured at submit time, so typing without submitting does not
                    // affect later refreshes.
                    keyWords = mSearch.getText().toString();
                    showLoadingDialog();
                    initPage();
                    getData();
                    return true;
                }
                return false;
            }
        });
        mBannerNativeSubscription = RxBus.getInstance().toObservable(BannerNativeJumpEvent.class).subscribe(new Action1<BannerNativeJumpEvent>() {
            @Override
            public void call(BannerNativeJumpEvent event) {
                String page = event.getPage();
                // Only the "fastMatch" page value triggers a reload; empty or other values are
                // ignored.
                if (!TextUtils.isEmpty(page)) {
                    switch (page) {
                        case "fastMatch":
                            initPage();
                            getData();
                            break;
                    }
                }


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops bus events from calling initPage and getData after the fragment is
        // gone.
        RxBus.cancelSubscription(mBannerNativeSubscription);
    }


    private void initRecycleView() {
        // This must exist before any dialog opens, because onClick, edit and the invite flow all
        // pass it on.
        rxPermissions = new RxPermissions(this);
        mFastMatchHeader = new FastMatchHeader(getActivity());
        mFastMatchHeader.setFilterListener(new FastMatchHeader.FilterListener() {
            // The chosen type becomes orderKey for the next request, and the list reloads through
            // initPage with a loading dialog.
            @Override
            public void onFilterSelected(int type) {
                //排序筛选
                filterType = type;
                showLoadingDialog();
                initPage();
                getData();
            }
        });

        mAdapter = new VirtualSubjectListAdapter(dataSource, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //对XRefreshView进行配置
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader header = new XRefreshViewHeader(getActivity());
        // The footer, the transparent header and the list header view are all attached before the
        // adapter is set on the RecyclerView.
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        // The alpha byte 00 in this ARGB value makes the refresh header's background fully
        // transparent.
        header.setBacGroundColor("#00000000");
        xRefreshView.setCustomHeaderView(header);
        mAdapter.setHeaderView(mFastMatchHeader, mRecyclerView);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initPage();
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                Log.i("onLoadMore", "onLoadMore");
                // Load-more advances only when the last reply had fewer rows loaded than the
                // total; otherwise the event does nothing.
                if (hasMore) {
                    nextPage();
                    getData();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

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
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ZmSubjectDetailActivity.class);
                // The position indexes dataSource directly, so it has to match the list last
                // passed to setData.
                intent.putExtra("subjectId", dataSource.get(position).getSubjectId());
                intent.putExtra("subjectType", "1");
                intent.putExtra("authRange", AppUtils.getAuthIdByRange(0));
                startActivity(intent);
            }
        });
        mAdapter.setMatchClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String projectId = dataSource.get(position).getProjectId();
                // A subject without a projectId is still being matched, so a toast is shown
                // instead of opening the match detail.
                if (!TextUtils.isEmpty(projectId)) {
                    Intent intent = new Intent(getActivity(), ZmDetailActivity.class);
                    intent.putExtra("subjectId", dataSource.get(position).getSubjectId());
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("subjectType", "1");
                    // hasMatchResult is true exactly when materialStatus is non-empty.
                    intent.putExtra("hasMatchResult", !TextUtils.isEmpty(dataSource.get(position).getMaterialStatus()));
                    intent.putExtra("subjectName", dataSource.get(position).getDisease());
                    startActivity(intent);
                } else {
                    ToastUtils.showShortSafe("项目正在匹配中，请稍后再试");
                }
            }
        });
        mAdapter.setDeleteListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Deletion starts only from the dialog's positive button; the negative button and
                // cancelling just close the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("确认删除此患者吗?")
                        .setCancelable(true)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                delete(dataSource.get(position));
                            }

                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                            }
                        })
                        .show();
            }
        });
        mAdapter.setEditListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the same dialog used for adding, passing the row's entity in place of the
                // null that onClick passes.
                edit(dataSource.get(position));
            }
        });

        mAdapter.setInviteListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The same rule as the match button applies: without a projectId, no project
                // details can be requested.
                if(TextUtils.isEmpty(dataSource.get(position).getProjectId())) {
                    ToastUtils.showShortSafe("项目正在匹配中，请稍后再试");
                    return;
                }
                getProjectDetail(dataSource.get(position).getProjectId(), dataSource.get(position).getSubjectId());

            }
        });
    }

    /**
     * A new presenter is built for each call. The loading dialog opens here and is closed by
     * hideProgress.
     */
    private void getProjectDetail(String projectId, String subjectId) {
        showLoadingDialog();
        ProjectCombPresenterImpl projectCombPresenter = new ProjectCombPresenterImpl(new ProjectCombInteractorImpl());
        projectCombPresenter.attachView(new ProjectCombView() {
            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void getProjectCompCompleted(ProjectCombEntity data) {

                // The pioneer dialog appears only when both the reply and its data are non-null;
                // otherwise only the loader is dismissed.
                if (data != null && data.getData() != null) {
                        DialogUtils.create(getActivity()).showPioneerAlert(data.getData(), rxPermissions, subjectId);
                }
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void showProgress(String reqType) {

            }
        });
        projectCombPresenter.getProjectComb(projectId, subjectId);
    }

    /**
     * Deletion goes through the add presenter, and success comes back in
     * addVirtualSubjectCompleted. showErrorMsg shows the message, and a failed delete leaves the
     * list as it was.
     */
    private void delete(VirtualSubjectEntity.DataEntity.List entity) {
        showLoadingDialog();
        AddVirtualSubjectPresenterImpl mAddVirtualSubjectPresenterImpl = new AddVirtualSubjectPresenterImpl(new AddVirtualSubjectInteractorImpl());
        mAddVirtualSubjectPresenterImpl.attachView(new AddVirtualSubjectView() {
            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void addVirtualSubjectCompleted(BaseErrorEntity data) {
                // A non-null reply counts as success: the toast is shown and the list reloads
                // through initPage and getData.
                if (data != null) {
                    ToastUtils.showShortSafe("删除成功");
                    initPage();
                    getData();
                }
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void showProgress(String reqType) {
            }
        });
        mAddVirtualSubjectPresenterImpl.deleteVirtualSubject(entity.getSubjectId());
    }

    /**
     * Unlike add and delete, a finished edit does not reload here; it posts a SubjectUpdateEvent
     * carrying the subject id for listeners of that event.
     */
    private void edit(VirtualSubjectEntity.DataEntity.List entity) {
        AddVirtualSubjectDialog.create(getActivity()).initView(getActivity(), new AddVirtualSubjectDialog.AddSubjectCompletedListener() {
            @Override
            public void addCompleted() {
                RxBus.getInstance().post(new SubjectUpdateEvent(entity.getSubjectId()));
            }
        }, rxPermissions, entity);
    }

    private void getData() {
        // Snapshot of page taken when the request is built. Both callbacks compare it with page to
        // tell whether the reply still belongs to the current load.
        final int requestPage = page;
        VirtualSubjectPresenterImpl mVirtualSubjectPresenter = new VirtualSubjectPresenterImpl(new VirtualSubjectInteractorImpl());
        mVirtualSubjectPresenter.attachView(new VirtualSubjectView() {
            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void getVirtualSubjectCompleted(VirtualSubjectEntity data) {
                // A reply is dropped if page has moved since the request. For example, a page 2
                // request answered after page became 1 is ignored, so it cannot overwrite newer
                // results.
                if (data == null || requestPage != page) {
                    return;
                }
                // When the body or its list is missing, the header count is cleared and no more
                // pages are offered; on page 1 the visible list is emptied as well.
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    mFastMatchHeader.setNumber(0);
                    setHasMore(0, 0);
                    if (page == 1) {
                        dataSource = new ArrayList<>();
                        mAdapter.setData(dataSource);
                    }
                } else {
                    // Worked example: page 1 returns 10 rows with a total of 25, so hasMore is
                    // true; once pages 2 and 3 bring dataSource to 25 rows, hasMore becomes false.
                    mFastMatchHeader.setNumber(data.getData().getTotal());
                    if(page == 1) {
                        // Page 1 adopts the reply's list itself as dataSource, and later pages
                        // append to that same list.
                        dataSource = data.getData().getList();
                    } else {
                        dataSource.addAll(data.getData().getList());
                    }
                    setHasMore(dataSource.size(), data.getData().getTotal());
                    mAdapter.setData(dataSource);
                }
                // Both refresh and load-more are stopped, which ends whichever gesture started
                // this request.
                xRefreshView.stopRefresh(true);
                xRefreshView.stopLoadMore();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
                // When a later page fails and is still current, page steps back by one (3 becomes
                // 2), so the failed page is not treated as loaded. Failures on page 1 and stale
                // failures leave page unchanged.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
            }

            @Override
            public void showProgress(String reqType) {

            }
        });


        // Each request sends a fixed page size of 10 along with the current page, the sort key and
        // the submitted search text.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pioneerId", AppUtils.getPioneerId());
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        map.put("orderKey", filterType);
        map.put("keyWords", keyWords);
        mVirtualSubjectPresenter.getVirtualSubject(AppUtils.createRequestBody(map));
    }

    /**
     * More pages are offered while loaded rows are fewer than the total. When size reaches or
     * passes total, including 0 of 0, the footer switches to load-complete.
     */
    private void setHasMore(int size, int total) {
        if (size < total) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

}
