/*
 * Shows a full-screen popup with two tabs, a search bar and a paged pull-to-refresh list, letting
 * the user pick either a project or an institution and handing the pick back as a link. Switching
 * tabs or confirming a search rebuilds the list for the current tab and fetches page 1 again. Both
 * tabs share one RecyclerView, one XRefreshView and the page, hasMore and keyWord fields. Each
 * fetch creates its own presenter, and its callbacks fill the list, stop the refresh views and
 * hide the loading overlay. Showing the popup dims the host activity window, and every dismissal
 * path restores it.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.base.BaseActionEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.placeholder.PlaceHolderView;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.InstitutionEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.interactor.impl.InstitutionInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.InstitutionPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;
import com.dalvavan.mvp.ui.adapter.InstitutionListAdapter;
import com.dalvavan.mvp.ui.adapter.ProjectListAdapter;
import com.dalvavan.mvp.view.InstitutionView;
import com.dalvavan.mvp.view.ProjectListView;
import com.dalvavan.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QaZmPopWindow extends PopupWindow {

    private Activity context;
    private TopTabBarContainer mTopBar;
    private ArrayList<ProjectListEntity.DataEntity.List> projectDataSource = new ArrayList<>();
    private ArrayList<InstitutionEntity.DataEntity.List> institutionDataSource = new ArrayList<>();
    /**
     * Selected tab index: 0 is the project tab and any other value is the institution tab.
     * Response and error callbacks compare against it so results for a tab that is no longer
     * selected are ignored.
     */
    private int position = 0;
    /**
     * 1-based page number shared by both tabs. It is advanced by nextPage, reset by initPage and
     * rolled back by the error callbacks.
     */
    private int page = 1;
    private String keyWord = "";
    private XRefreshView xRefreshView;
    private RecyclerView recyclerView;
    /**
     * False once a page comes back with other than 10 items; onLoadMore fetches nothing while it
     * is false.
     */
    private boolean hasMore = true;
    private BaseActionEntity.DataEntity.Location mLocation;
    private ProjectListAdapter mProjectAdapter;
    private InstitutionListAdapter mInstitutionAdapter;
    private View mMenuView;
    private OnLinkSelectedListener mListener;
    private RelativeLayout mLoading;

    /**
     * The popup starts on the project tab, because position defaults to 0 and the call to
     * initProject below installs the project adapter and starts the first fetch.
     */
    public QaZmPopWindow(final Activity context, OnLinkSelectedListener listener) {
        super(context);
        this.context = context;
        this.mListener = listener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_zm_link, null);
        mTopBar = (TopTabBarContainer) mMenuView.findViewById(R.id.topBar);
        ArrayList<String> list = new ArrayList<>();
        list.add(context.getString(R.string.tab_zm));
        list.add(context.getString(R.string.research_center));
        mTopBar.setDataSource(list);
        // A tab change stores the new index before initData runs, because initData and the
        // response callbacks both read position.
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                QaZmPopWindow.this.position = position;
                initData();
            }
        });
        CommonSearchBar bar = (CommonSearchBar) mMenuView.findViewById(R.id.searchBar);
        bar.setHint(context.getString(R.string.hint_search_zm_center));
        bar.setBackGroundColor("#f8f8f8");
        TextView cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        xRefreshView = (XRefreshView) mMenuView.findViewById(R.id.xrefreshview);
        recyclerView = (RecyclerView) mMenuView.findViewById(R.id.recycler_view);
        mLoading = (RelativeLayout) mMenuView.findViewById(R.id.rl_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        initProject();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });

        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.headerTakerStyle);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                // The popup closes only when a touch is released above the top edge of pop_layout,
                // for example a release at y=120 when that view's top is 300. Returning true
                // consumes every touch on the root view.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                return true;
            }
        });
        // Runs when the window closes by any path, including the back key and the dismiss() calls
        // in the item click handlers, so the host window's alpha and dim flag are always restored.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });
        mLoading.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLoading, View.VISIBLE);
        // A confirmed search keeps the text in keyWord and reloads the current tab from page 1
        // with that keyword.
        bar.setOnSearchConfirmListener(new CommonSearchBar.OnSearchConfirmListener() {
            @Override
            public void OnSearchConfirm(String content) {
                keyWord = content;
                initData();
            }
        });
    }
    /**
     * Called before each page-1 fetch on either tab. It resets paging and replaces
     * projectDataSource with a new empty list; institutionDataSource is only replaced when page 1
     * of the institution list arrives.
     */
    private void initPage() {
        hasMore = true;
        page = 1;
        projectDataSource = new ArrayList<>();
    }

    private void nextPage() {
        page++;
    }

    /**
     * Dims the host activity by setting its window alpha to 0.4 and adding the dim-behind flag.
     * showAtLocation calls it before the popup appears.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Restores the host window to alpha 1 and clears the dim flag, then closes the popup.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    /**
     * Installs a new project adapter, refresh settings and listeners, then shows the overlay and
     * loads page 1. It is called from the constructor and each time tab 0 is selected, replacing
     * whatever the institution tab had installed.
     */
    private void initProject() {
        mProjectAdapter = new ProjectListAdapter(projectDataSource, context, true);
        recyclerView.setAdapter(mProjectAdapter);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setHideFooterWhenComplete(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(context));
        mProjectAdapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        mProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The index is checked against the current list before use. The chosen project
                // becomes a link of type 3 carrying its id, picture URL and name. The listener
                // gets it before dismiss() runs, and dismiss() in turn triggers the dismiss
                // listener.
                if (mListener != null && position < projectDataSource.size()) {
                    QaEntity.DataEntity.List.Link link = new QaEntity.DataEntity.List.Link();
                    link.setLinkType(3);
                    link.setLinkId(projectDataSource.get(position).getProjectId());
                    link.setLinkCoverUrl(projectDataSource.get(position).getProjectPicUrl());
                    link.setLinkName(projectDataSource.get(position).getProjectName(context));
                    mListener.onSelected(link);

                    dismiss();
                }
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
        // A pull-down refresh restarts from page 1. Load-more only advances the page and fetches
        // when the last page was full.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initPage();
                getProjectData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    getProjectData();
                }
            }
        });
        showLoadingDialog();
        initPage();
        getProjectData();
    }

    /**
     * Mirrors initProject for the institution tab. It installs its own adapter and listeners on
     * the shared XRefreshView and loads page 1 of institutions.
     */
    private void initSite() {
        mInstitutionAdapter = new InstitutionListAdapter(institutionDataSource, context, true);
        recyclerView.setAdapter(mInstitutionAdapter);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader header = new XRefreshViewHeader(context);
        xRefreshView.setCustomHeaderView(header);
        mInstitutionAdapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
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
                initPage();
                getInstitutionData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    getInstitutionData();
                }
            }
        });
        mInstitutionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The chosen institution becomes a link of type 2, built from the id, logo URL and
                // name in its institution map.
                if (mListener != null) {
                    QaEntity.DataEntity.List.Link link = new QaEntity.DataEntity.List.Link();
                    link.setLinkType(2);
                    link.setLinkId(institutionDataSource.get(position).getInstitutionMap().getId());
                    link.setLinkCoverUrl(institutionDataSource.get(position).getInstitutionMap().getLogoUrl());
                    link.setLinkName(institutionDataSource.get(position).getInstitutionMap().getInstitutionName());
                    mListener.onSelected(link);

                    dismiss();
                }
            }
        });
        showLoadingDialog();
        initPage();
        getInstitutionData();
    }

    /**
     * Rebuilds the list for the tab in position, so a new tab or a new keyword always starts again
     * from page 1.
     */
    private void initData() {
        if (position == 0) {
            initProject();
        } else {
            initSite();
        }
    }

    /**
     * Requests one page of institutions filtered by keyWord. The anonymous view receives the
     * result, an error, or the hideProgress call that hides the loading overlay.
     */
    private void getInstitutionData() {
        InstitutionPresenterImpl presenter = new InstitutionPresenterImpl(new InstitutionInteractorImpl());
        presenter.attachView(new InstitutionView() {
            @Override
            public void getInstitutionCompleted(InstitutionEntity institutionEntity) {
                // Results are dropped if the user has since switched to the project tab.
                if (institutionEntity != null && position != 0) {
                    if (institutionEntity == null ||
                            institutionEntity.getData() == null ||
                            institutionEntity.getData().getList() == null) {
                        setHasMore(0);
                        if (page == 1) {
                            institutionDataSource = new ArrayList<>();
                            mInstitutionAdapter.setData(institutionDataSource);
                        }
                    } else {
                        // Page 1 replaces the list with the response list, and later pages append
                        // to it. For example, a full page 2 appended to 10 items gives 20.
                        if (page == 1) {
                            institutionDataSource = institutionEntity.getData().getList();
                        } else {
                            institutionDataSource.addAll(institutionEntity.getData().getList());
                        }
                        setHasMore(institutionEntity.getData().getList().size());
                        mInstitutionAdapter.setData(institutionDataSource);
                    }
                    // Passing true ends the pull-down as successful. Load-more is stopped in the
                    // same step so neither indicator stays visible.
                    xRefreshView.stopRefresh(true);
                    xRefreshView.stopLoadMore();
                    // An empty list shows a placeholder as the adapter's header view. Any other
                    // size removes the header.
                    if (institutionDataSource.size() == 0) {
                        PlaceHolderView placeholderView = new PlaceHolderView(context, PlaceHolderView.PLACE_HOLDER_CONTENT);
                        placeholderView.setBac(R.color.common_bac);
                        mInstitutionAdapter.setHeaderView(placeholderView, recyclerView);
                    } else {
                        mInstitutionAdapter.setHeaderView(null, recyclerView);
                    }
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                if (position != 0) {
                    // A failed load-more undoes nextPage so the next attempt asks for the same
                    // page. For example, a failure on page 3 sets page back to 2, and the next
                    // load-more requests 3 again. Page 1 is never decremented.
                    if (page > 1) {
                        page--;
                    }
                    xRefreshView.stopRefresh(false);
                    xRefreshView.stopLoadMore();
                }
            }
        });
        // The page size of 10 must match the threshold in setHasMore, which treats exactly 10
        // returned items as a sign that more pages exist.
        Map<String, Object> params = new HashMap<>();
        params.put("institutionName", keyWord);
        params.put("pageNo", page);
        params.put("pageSize", 10);
        presenter.getInstitution(AppUtils.createRequestBody(params));
    }

    /**
     * Requests one page of projects matching keyWord, ordered by publishTime and limited to the
     * supplier id from AppUtils. The callbacks mirror getInstitutionData, but they only act while
     * position is 0.
     */
    private void getProjectData() {
        ProjectListPresenterImpl presenter = new ProjectListPresenterImpl(new ProjectInteractorImpl());
        presenter.attachView(new ProjectListView() {
            @Override
            public void getProjectListCompleted(ProjectListEntity projectListEntityEntity) {
                if (projectListEntityEntity != null && position == 0) {
                    if (projectListEntityEntity == null ||
                            projectListEntityEntity.getData() == null ||
                            projectListEntityEntity.getData().getList() == null) {
                        setHasMore(0);
                        if (page == 1) {
                            projectDataSource = new ArrayList<>();
                            mProjectAdapter.setData(projectDataSource);
                        }
                    } else {
                        if (page == 1) {
                            projectDataSource = projectListEntityEntity.getData().getList();
                        } else {
                            projectDataSource.addAll(projectListEntityEntity.getData().getList());
                        }
                        setHasMore(projectListEntityEntity.getData().getList().size());
                        mProjectAdapter.setData(projectDataSource);
                    }
                    xRefreshView.stopRefresh(true);
                    xRefreshView.stopLoadMore();
                    if (projectDataSource.size() == 0) {
                        PlaceHolderView placeholderView = new PlaceHolderView(context, PlaceHolderView.PLACE_HOLDER_CONTENT);
                        placeholderView.setBac(R.color.common_bac);
                        mProjectAdapter.setHeaderView(placeholderView, recyclerView);
                    } else {
                        mProjectAdapter.setHeaderView(null, recyclerView);
                    }
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                // On error, the pull-down refresh is stopped as failed, load-more is stopped and the
                // page is rolled back.
                if (position == 0) {
                    if (page > 1) {
                        page--;
                    }
                    xRefreshView.stopRefresh(false);
                    xRefreshView.stopLoadMore();
                }
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("participleSearchKeyword", keyWord);
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("orderField", "publishTime");
        params.put("searchSupplierId", AppUtils.getSupplierId());
        presenter.getProjectList(AppUtils.createRequestBody(params));
    }

    /**
     * A full page of 10 keeps load-more enabled. Any other count, including 0 for a missing list,
     * marks loading complete. For example, a page of 7 sets hasMore to false and tells
     * XRefreshView there is nothing left.
     */
    private void setHasMore(int number) {
        if (number == 10) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    /**
     * Receives the link built from the tapped row, just before the popup is dismissed.
     */
    public interface OnLinkSelectedListener {
        void onSelected(QaEntity.DataEntity.List.Link link);
    }

    /**
     * Shows the overlay and reports the visibility change to VdsAgent. The overlay is hidden again
     * by the presenter's hideProgress callback.
     */
    private void showLoadingDialog() {
        mLoading.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLoading, View.VISIBLE);
    }

    private void dismissLoadingDialog() {
        mLoading.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mLoading, View.GONE);
    }
}
