/*
 * Shows a full-screen, dimmed popup that lists projects page by page, with search, pull-to-refresh
 * and load-more, and lets the user pick one project to send into a chat group. The constructor
 * builds the views, sets up the list and fetches page 1. Search, refresh and load-more all go
 * through `page` and `getData()`, and each response either replaces or extends `mZmDataSource`.
 * Tapping a row toggles it as the only selected item. Confirm sends the selected project to
 * `groupId`, closes the popup and posts a refresh event on `RxBus`.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.easeui.event.HuanXinRefreshLastEvent;
import com.hyphenate.easeui.utils.RxBus;
import com.tm.trialnet.entity.ProjectListEntity;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.interactor.impl.ProjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;
import com.dalvavan.mvp.ui.adapter.ProjectListAdapter;
import com.dalvavan.mvp.view.ProjectListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ChatUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkProjectPopWindow extends PopupWindow {

    private Activity context;
    private View mMenuView;
    private XRefreshView xRefreshView;
    private RecyclerView mRecycle;
    private LinearLayoutManager layoutManager;
    private ProjectListAdapter mZmAdapter;
    /**
     * Holds the rows the adapter shows. A page-1 response replaces the whole list, and later pages
     * append to it.
     */
    private List<ProjectListEntity.DataEntity.List> mZmDataSource;
    private OnConfirmListener mListener;
    private String groupId;
    private String mSearchContent = "";
    private String currentTitle = "星球";
    private int projectType;
    private String projectLinkId;
    /**
     * True only while the last response was a full page of 10. Load-more requests are ignored
     * while it is false.
     */
    private boolean hasMore = false;
    /**
     * The 1-based page number sent as `pageNum`. It is reset by `initPage()`, raised by
     * `nextPage()` and stepped back in `getData()` when a load-more request fails.
     */
    private int page = 1;
    private CommonSearchBar mSearchBar;

    public interface OnConfirmListener {
        void onConfirm(PopupWindow popupWindow, int type, String title, String id);
    }

    public LinkProjectPopWindow(Activity context, String groupId) {
        super(context);
        this.mZmDataSource = new ArrayList<>();
        this.context = context;
        this.groupId = groupId;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_link_project, null);
        xRefreshView = mMenuView.findViewById(R.id.xrefreshview);
        mSearchBar = mMenuView.findViewById(R.id.searchBar);
        mRecycle = mMenuView.findViewById(R.id.recycle);
        mSearchBar.setBackGroundColor("#F8F8F8");
        mSearchBar.setDeleteImgResource(R.drawable.ico_input_delete_black);
        mSearchBar.setSearchBacGround(R.drawable.shape_sesrch_bar_white_bac);
        mSearchBar.setHint(context.getString(R.string.hint_search_zm_home));
        TextView tv_cancel = mMenuView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = mMenuView.findViewById(R.id.tv_confirm);

        // Confirm sends the selected project. With nothing selected, it only shows a toast and the
        // popup stays open.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                confirm();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.headerTakerStyle);
        // 实例化一个ColorDrawable颜色为0x00000000
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 点击弹窗内容区域上方时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The content panel's top edge, measured in the root view's coordinates, which are
                // the same coordinates `event.getY()` uses.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A touch released above the content panel counts as a tap on the dimmed area
                    // and closes the popup. Touches below that edge do nothing here.
                    if (y < height) {
                        preDismiss();
                    }
                }
                // Every touch reaching the root view is consumed, so a tap in the dimmed area
                // never falls through to the activity.
                return true;
            }
        });

        // Restores the activity window's dimming whenever the popup is dismissed, including
        // dismissals that do not come through the buttons or the dimmed area.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });

        // A new keyword starts again at page 1, so the response replaces the list instead of
        // appending to it.
        mSearchBar.setOnSearchConfirmListener(new CommonSearchBar.OnSearchConfirmListener() {
            @Override
            public void OnSearchConfirm(String content) {
                mSearchContent = content;
                initPage();
                getData();
            }
        });

        // This must come before `getData()`: the response handler uses `mZmAdapter` and
        // `xRefreshView`, which are only set in `initRecycleView()`.
        initRecycleView();
        initPage();
        getData();
    }

    /**
     * Dims the activity behind the popup by setting the window's alpha to 0.4 and adding
     * `FLAG_DIM_BEHIND`. It is called from `showAtLocation()`.
     */
    private void preShow() {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.4f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Undoes `preShow()` by setting alpha back to 1 and clearing `FLAG_DIM_BEHIND`, then
     * dismisses. Every close path goes through here.
     */
    private void preDismiss() {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1f;
        context.getWindow().setAttributes(lp);
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    private void initPage() {
        page = 1;
    }

    private void initRecycleView() {
        layoutManager = new LinearLayoutManager(context);
        mRecycle.setLayoutManager(layoutManager);

        //设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        //设置是否可以上拉加载
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader headerView = new XRefreshViewHeader(context);
        xRefreshView.setCustomHeaderView(headerView);

        //下拉刷新与上拉加载回调
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down reloads page 1 with the current search keyword.
                initPage();
                getData();
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                Log.i("AAAAA", "hasMore:" + hasMore);
                // `hasMore` is false after a short page, so pulling up past the last page sends no
                // request.
                if (hasMore) {
                    nextPage();
                    getData();
                }
            }
        });
        initZmAdapter();
    }

    /**
     * The page size sent in `getData()` is 10, so exactly 10 rows means more may follow. For
     * example, 10 rows sets `hasMore` to true and reopens loading, while 7 or 0 rows marks loading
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

    /**
     * Builds a new presenter for each request. The handler uses the page the request was sent
     * for, not the page current when the response arrives.
     */
    private void getData () {
        // This value is captured before the request so the handlers can tell a first-page load
        // from an appended page.
        final int requestPage = page;
        ProjectListPresenterImpl mPresenter = new ProjectListPresenterImpl(new ProjectInteractorImpl());
        mPresenter.attachView(new ProjectListView() {

            @Override
            public void showErrorMsg(String type, String msg) {
                // This rolls back the `nextPage()` step of a failed load-more, but only if no
                // other request has moved `page` since then. For example, if page 3 fails, `page`
                // goes back to 2 and the next pull-up asks for page 3 again.
                if (requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                }
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void showProgress(String extra) {

            }

            @Override
            public void hideProgress(String extra) {

            }

            @Override
            public void getProjectListCompleted(ProjectListEntity mEntity) {
                if (mEntity != null) {
                    if (mEntity != null && mEntity.getData() != null && mEntity.getData().getList() != null) {
                        // A page-1 response replaces the list outright, while a later page is
                        // appended to the rows already shown.
                        if (requestPage == 1) {
                            mZmDataSource = mEntity.getData().getList();
                        } else {
                            mZmDataSource.addAll(mEntity.getData().getList());
                        }
                        // Whether more rows can be loaded is decided from the size of this
                        // response alone, not from the total number of rows.
                        setHasMore(mEntity.getData().getList().size());
                        mZmAdapter.setData(mZmDataSource);
                    } else {
                        // A response with no list counts as a short page. On page 1 it also clears
                        // the rows, while on later pages it keeps what is already shown.
                        setHasMore(0);
                        if (requestPage == 1) {
                            mZmDataSource = new ArrayList<>();
                            mZmAdapter.setData(mZmDataSource);
                        }
                    }
                    xRefreshView.stopRefresh(true);
                    xRefreshView.stopLoadMore();
                }
            }
        });

        // Only the keyword and `pageNum` change between requests. The other filters are sent as
        // fixed or empty values, and the pioneer and supplier ids are taken from `AppUtils`.
        Map<String, Object> params = new HashMap<>();
        params.put("participleSearchKeyword", mSearchContent);
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("orderField", "publishTime");
        params.put("selectTagIdList", new ArrayList<>());
        params.put("institutionProvinceName", "");
        params.put("institutionCityName", "");
        params.put("diseaseTagIdList", new ArrayList<>());
        params.put("pioneerId", AppUtils.getPioneerId());
        params.put("searchSupplierId", AppUtils.getSupplierId());
        // The request body is built from the map by `AppUtils.createRequestBody`, and the result
        // arrives in the view attached above.
        mPresenter.getProjectList(AppUtils.createRequestBody(params));
    }

    private void nextPage() {
        page = page + 1;
    }

    /**
     * This runs inside the constructor, so the `mZmDataSource` list created there is replaced by
     * the list handed to the adapter here.
     */
    private void initZmAdapter () {
        ArrayList<ProjectListEntity.DataEntity.List> dataSource = new ArrayList<>();
        this.mZmDataSource = dataSource;
        mZmAdapter = new ProjectListAdapter(dataSource, context, "selectProject");
        mZmAdapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        // 单选：切换点击项，取消其余项
        mZmAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (mZmDataSource != null) {
                    for (int i = 0; i < mZmDataSource.size(); i++) {
                        if (i == index) {
                            mZmDataSource.get(index).setSelect(!mZmDataSource.get(index).isSelect());
                        } else {
                            mZmDataSource.get(i).setSelect(false);
                        }
                    }
                    mZmAdapter.setData(mZmDataSource);
                }
            }
        });
        // A favorite tap selects rows the same way as a row tap, so both gestures keep at most one
        // row selected.
        mZmAdapter.setOnFavoriteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (mZmDataSource != null) {
                    for (int i = 0; i < mZmDataSource.size(); i++) {
                        if (i == index) {
                            mZmDataSource.get(index).setSelect(!mZmDataSource.get(index).isSelect());
                        } else {
                            mZmDataSource.get(i).setSelect(false);
                        }
                    }
                    mZmAdapter.setData(mZmDataSource);
                }
            }
        });
        mRecycle.setAdapter(mZmAdapter);
    }

    /**
     * At most one row is selected, so the first selected row found is the one sent. A selected row
     * with an empty project id is treated as no selection.
     */
    private void confirm () {
        if (mZmDataSource == null) {
            ToastUtils.showShortSafe("请选择项目");
            return;
        }
        String title = "", id = "";
        for (ProjectListEntity.DataEntity.List bean : mZmDataSource) {
            if (bean.isSelect()) {
                id = bean.getProjectId();
                title = bean.getProjectName(context);
                break;
            }
        }

        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShortSafe("请选择项目");
            return;
        }
        // The project message goes to the group before the popup closes, and the `RxBus` event is
        // posted afterwards.
        ChatUtils.sendProjectMessage(groupId, id, title);
        preDismiss();
        ToastUtils.showShortSafe("发送成功");
        RxBus.getInstance().post(new HuanXinRefreshLastEvent());
    }

}
