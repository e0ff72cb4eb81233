/*
 * Shows a full-screen member picker over an activity and passes the tapped entry to an
 * OnMemberSelectedListener before closing. The list holds either the users followed and following,
 * or paged keyword search results. The constructor inflates the layout and wires the search bar,
 * pull-to-refresh and adapter, then loads the first data set. fetchData picks the source: an empty
 * searchContent loads both follow lists in one unpaged request, and any other text goes through
 * search, which pages by pageNum and PAGE_SIZE. Both loaders and the adapter callbacks share
 * dataSource, and initPage swaps in a new list on each refresh or new search.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.placeholder.PlaceHolderView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.FollowBeFollowEntity;
import com.dalvavan.mvp.entity.GroupMemberListEntity.DataEntity;
import com.dalvavan.mvp.entity.StarAccountEntity;
import com.dalvavan.mvp.interactor.impl.FollowAndBeFollowInteractorImpl;
import com.dalvavan.mvp.interactor.impl.StarAccountInteractorImpl;
import com.dalvavan.mvp.presenter.impl.FollowAndBeFollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.StarAccountPresenterImpl;
import com.dalvavan.mvp.ui.adapter.AddGroupMemberListAdapter;
import com.dalvavan.mvp.view.FollowAndBeFollowView;
import com.dalvavan.mvp.view.StarAccountView;
import com.dalvavan.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class QaAtPopWindow extends PopupWindow {
    private View mMenuView;
    private Activity context;
    private PlaceHolderView holderView;
    private RelativeLayout mLoading;
    private XRefreshView xRefreshView;
    private AddGroupMemberListAdapter mAdapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    /**
     * Page that search asks for next; at 1 the results replace dataSource instead of being
     * appended, and a failed later page rolls this back by one.
     */
    private int pageNum = 1;
    /**
     * Search page size; a returned page of exactly this many items is taken to mean more may
     * follow (see setHasMore).
     */
    private int PAGE_SIZE = 10;
    /**
     * Rows the adapter shows. initPage and the first search page replace it rather than clear it,
     * so a follow-list reply that captured the old list can tell it is stale.
     */
    private ArrayList<DataEntity.List> dataSource = new ArrayList<>();
    /**
     * Current keyword; empty selects the follow lists, anything else selects paged search.
     */
    private String searchContent = "";
    /**
     * Gates onLoadMore; only search results can set it true.
     */
    private boolean hasMore = false;
    private OnMemberSelectedListener mSelectListener;

    public QaAtPopWindow(Activity context, OnMemberSelectedListener mSelectListener) {
        super(context);
        this.context = context;
        this.mSelectListener = mSelectListener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_qa_at, null);

        xRefreshView = mMenuView.findViewById(R.id.xrefreshview);
        mLoading = mMenuView.findViewById(R.id.rl_loading);
        recyclerView = mMenuView.findViewById(R.id.recycler_view);
        //exit
        TextView mTvExit = mMenuView.findViewById(R.id.tv_exit);
        //search
        CommonSearchBar searchBar = mMenuView.findViewById(R.id.searchBar);
        searchBar.setHint(context.getString(R.string.hint_search));
        searchBar.setBackGroundColor("#F8F8F8");
        searchBar.setSearchBacGround(R.drawable.shape_sesrch_bar_dark_bac);
        searchBar.setOnSearchConfirmListener(new CommonSearchBar.OnSearchConfirmListener() {
            @Override
            public void OnSearchConfirm(String text) {
                // Any confirmed text, even empty, restarts from page 1; empty text brings back the
                // follow lists.
                searchContent = text;
                initPage();
                fetchData();
            }
        });

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        // Fully transparent background; the dimming comes from preShow lowering the activity
        // window's alpha.
        ColorDrawable dw = new ColorDrawable(0x0000000);
        this.setBackgroundDrawable(dw);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Touches land on the full-screen root, so a release above the top edge of
                // pop_layout counts as a tap outside the panel. Example: panel top at 600 px,
                // release at y 200 closes it, release at y 700 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                // Consumes every touch on the root so none reaches the activity behind.
                return true;
            }
        });

        mTvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A plain dismiss is enough because the dismiss listener below runs preDismiss to
                // undo the dimming.
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs however the popup closes, including item selection and the exit button, so
                // the activity's alpha and dim flag are restored each time.
                preDismiss();
            }
        });

        // The adapter must exist before fetchData, because the load callbacks write to mAdapter.
        initRecycleView();

        fetchData();
    }

    private void fetchData() {
        // Non-empty keyword: use paged search and skip the follow-list request.
        if (!TextUtils.isEmpty(searchContent)) {
            search();
            return;
        }
        showLoadingDialog();

        //load data
        final ArrayList<DataEntity.List> requestList = dataSource;
        FollowAndBeFollowPresenterImpl searchPresenter = new FollowAndBeFollowPresenterImpl(new
                FollowAndBeFollowInteractorImpl());
        searchPresenter.attachView(new FollowAndBeFollowView() {
            @Override
            public void followAndBeFollowCompleted(FollowBeFollowEntity entity) {
                if (requestList != dataSource) {
                    return;
                }
                // Section number for the followers block: 0 when there are no followed users,
                // otherwise 1, so sections are numbered from 0 with no gap. Example: 0 followed
                // and 3 followers gives the followers section index 0.
                int index = 0;
                ArrayList<DataEntity.List> followList = entity.getData().getFollowList();
                ArrayList<DataEntity.List> beFollowList = entity.getData().getBeFollowList();
                if (null != followList && followList.size() > 0) {
                    for (int i = 0; i < followList.size(); i++) {
                        DataEntity.List t = followList.get(i);
                        t.setSectionIndex(0);
                        // Only the first row of each section carries the section heading text.
                        if (i == 0) {
                            t.setTopShow(true);
                            t.setTopText(context.getString(R.string.followed));
                        }
                    }
                    dataSource.addAll(followList);
                    index = 1;
                }
                if (null != beFollowList && beFollowList.size() > 0) {
                    for (int i = 0; i < beFollowList.size(); i++) {
                        DataEntity.List t = beFollowList.get(i);
                        t.setSectionIndex(index);
                        if (i == 0) {
                            t.setTopShow(true);
                            t.setTopText(context.getString(R.string.befollowed));
                        }
                    }
                    dataSource.addAll(beFollowList);
                }
                mAdapter.setData(dataSource);
                xRefreshView.stopRefresh(true);
                // The follow lists arrive whole, so load-more is switched off in this mode.
                hasMore = false;
                xRefreshView.setLoadComplete(true);
                // An empty result shows the content placeholder as the list header; otherwise any
                // earlier placeholder header is removed.
                if (dataSource.size() == 0) {
                    PlaceHolderView holderView = new PlaceHolderView(context, PlaceHolderView
                            .PLACE_HOLDER_CONTENT);
                    mAdapter.setHeaderView(holderView, recyclerView);
                } else {
                    mAdapter.setHeaderView(null, recyclerView);
                }
            }

            @Override
            public void showProgress(String reqType) {
            }

            @Override
            public void hideProgress(String errorType) {
                // The loading overlay shown in fetchData is hidden only through this callback, not
                // in the completion handler.
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {
                xRefreshView.stopRefresh(false);
            }
        });
        searchPresenter.getFollowAndBeFollow();
    }

    /**
     * Lowers the activity window to 40% opacity and turns on background dimming while the popup is
     * up; preDismiss reverses both.
     */
    private void preShow() {
        Window w = context.getWindow();
        WindowManager.LayoutParams mWindowParams = w.getAttributes();
        mWindowParams.alpha = 0.4f;
        w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        w.setAttributes(mWindowParams);
    }

    /**
     * Restores full opacity and clears the dim flag, then dismisses. The dismiss listener also
     * calls it, so it can run after the popup has already closed.
     */
    private void preDismiss() {
        Window w = context.getWindow();
        WindowManager.LayoutParams mWindowParams = w.getAttributes();
        mWindowParams.alpha = 1.0f;
        w.setAttributes(mWindowParams);
        w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims first so the activity is already faded when the popup appears.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    /**
     * 初始化adapter
     **/
    private void initAdapter() {
        mAdapter = new AddGroupMemberListAdapter(dataSource, this.context, true);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions past the end of dataSource are ignored, so no selection is reported
                // for them.
                if (null != mSelectListener && position < dataSource.size()) {
                    mSelectListener.onSelected(dataSource.get(position));
                    dismiss();
                }
            }
        });
        mAdapter.setOnTopClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position >= dataSource.size()) {
                    return;
                }
                // Toggles the tapped heading's check status between 0 and 1, then marks every row
                // with the same section index selected or not to match. Example: section 1 heading
                // at status 0 becomes 1, and every row in section 1 becomes selected.
                DataEntity.List temp = dataSource.get(position);
                int sectionIndex = temp.getSectionIndex();
                temp.setTopCheckStatus(temp.getTopCheckStatus() == 1 ? 0 : 1);
                for (int i = 0; i < dataSource.size(); i++) {
                    DataEntity.List t = dataSource.get(i);
                    if (t.getSectionIndex() == sectionIndex) {
                        t.setSelected(temp.getTopCheckStatus() != 0);
                    }
                }
                // Passes the same list again so the adapter redraws the changed selection.
                mAdapter.setData(dataSource);
            }
        });
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化RecycleView以及下拉刷新布局
     **/
    private void initRecycleView() {
        initAdapter();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(0);
        //设置刷新完成以后，headerview固定的时间
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);//自动加载更多
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(context));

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
                fetchData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more does nothing unless the last search page came back full; follow-list
                // mode always leaves hasMore false.
                if (hasMore) {
                    nextPage();
                    fetchData();
                }

            }
        });
    }

    private void nextPage() {
        pageNum = pageNum + 1;
    }

    /**
     * A new list rather than clear(), so pending follow-list replies still holding the old list
     * are dropped by their reference check.
     */
    private void initPage() {
        dataSource = new ArrayList<>();
        pageNum = 1;
    }

    /**
     * Takes the size of the page just received. Example with PAGE_SIZE 10: 10 items keep load-more
     * on and the next load asks for pageNum + 1, while 7 items turn it off.
     */
    private void setHasMore(int totalCount) {
        if (totalCount == PAGE_SIZE) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    private void search() {
        showLoadingDialog();

        //load data
        StarAccountPresenterImpl starAccountPresenter = new StarAccountPresenterImpl(new
                StarAccountInteractorImpl());
        starAccountPresenter.attachView(new StarAccountView() {
            @Override
            public void getStarAccountListCompleted(StarAccountEntity entity) {
                if (entity != null && entity.getData() != null) {
                    // The first page replaces dataSource with the returned list; later pages
                    // append to it.
                    if (pageNum == 1) {
                        dataSource = entity.getData().getList();
                    } else {
                        dataSource.addAll(entity.getData().getList());
                    }
                    setHasMore(entity.getData().getList().size());
                    mAdapter.setData(dataSource);
                } else {
                    // A missing body ends paging; on page 1 the list is emptied so old rows
                    // disappear, while later pages keep what is already shown.
                    setHasMore(0);
                    if (pageNum == 1) {
                        dataSource = new ArrayList<>();
                        mAdapter.setData(dataSource);
                    }
                }
                xRefreshView.stopRefresh(true);
                xRefreshView.stopLoadMore();
                // Empty results show the search placeholder as the list header; otherwise it is
                // removed.
                if (dataSource.size() == 0) {
                    PlaceHolderView holderView = new PlaceHolderView(context, PlaceHolderView
                            .PLACE_HOLDER_SEARCH);
                    mAdapter.setHeaderView(holderView, recyclerView);
                } else {
                    mAdapter.setHeaderView(null, recyclerView);
                }
            }

            @Override
            public void showProgress(String reqType) {
            }

            @Override
            public void hideProgress(String errorType) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {
                // Undoes the nextPage step so the next load-more asks for the same page again;
                // page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
            }
        });
        // The request body carries the current page, the page size and the keyword.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("keyword", searchContent);
        starAccountPresenter.getStarAccount(AppUtils.createRequestBody(map));
    }

    private void showLoadingDialog() {
        mLoading.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLoading, View.VISIBLE);
    }

    private void dismissLoadingDialog() {
        mLoading.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mLoading, View.GONE);
    }

    public interface OnMemberSelectedListener {
        void onSelected(DataEntity.List item);
    }
}
