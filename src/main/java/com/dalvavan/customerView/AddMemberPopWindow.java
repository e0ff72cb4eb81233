/*
 * A full-screen popup lists accounts that the user can tick and hands the chosen ones back through
 * OnMemberSelectedListener. The constructor inflates the layout and wires the search bar, exit,
 * confirm and outside-tap handlers, then fills the list one of four ways. When projectType is -1,
 * it shows the passed members without the first entry and allows only one choice. Types 1, 2 and 4
 * load a paged account list, any other type loads the followed and follower lists in two sections,
 * and non-empty search text loads paged keyword results instead. Every path writes into the shared
 * dataSource, disables rows whose account ID is in members and pushes the list to the adapter with
 * setData.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.placeholder.PlaceHolderView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.FollowBeFollowEntity;
import com.dalvavan.mvp.entity.GroupMemberListEntity;
import com.dalvavan.mvp.entity.StarAccountEntity;
import com.dalvavan.mvp.interactor.impl.AccountInfoListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.FollowAndBeFollowInteractorImpl;
import com.dalvavan.mvp.interactor.impl.StarAccountInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AccountInfoListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowAndBeFollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.StarAccountPresenterImpl;
import com.dalvavan.mvp.ui.adapter.AddGroupMemberListAdapter;
import com.dalvavan.mvp.view.AccountInfoListView;
import com.dalvavan.mvp.view.FollowAndBeFollowView;
import com.dalvavan.mvp.view.StarAccountView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AddMemberPopWindow extends PopupWindow {

    private View mMenuView;
    private RecyclerView recyclerView;
    private AddGroupMemberListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private Activity context;
    private XRefreshView xRefreshView;
    /**
     * Set only by setHasMore after a paged load or forced false for unpaged modes; onLoadMore
     * requests the next page only while it is true.
     */
    private boolean hasMore = false;
    /**
     * One-based page index sent with paged requests; initPage resets it, nextPage raises it and
     * the error callbacks lower it again.
     */
    private int pageNum = 1;
    /**
     * Sent as pageSize, and setHasMore compares each page's row count against it to decide whether
     * another page may exist.
     */
    private int PAGE_SIZE = 10;
    /**
     * Chooses the data path: -1 is the local single-choice list, 1, 2 and 4 the paged account
     * list, and any other value the follow lists.
     */
    private int projectType;
    private String projectLinkId;
    /**
     * Rows shown by the adapter. A first page replaces this reference rather than clearing it, so
     * every change is followed by mAdapter.setData to hand the adapter the current instance.
     */
    private ArrayList<GroupMemberListEntity.DataEntity.List> dataSource = new ArrayList<>();
    /**
     * Account IDs in this list mark matching rows as disabled in every fetched list; in the -1
     * mode the rows themselves come from here.
     */
    private ArrayList<GroupMemberListEntity.DataEntity.List> members = new ArrayList<>();
    /**
     * While non-empty, fetchData routes to search(); confirming an empty search returns to the
     * normal list for projectType.
     */
    private String searchContent = "";
    private PlaceHolderView holderView;
    private OnMemberSelectedListener mSelectListener;

    /**
     * Builds and configures the popup and starts the first load, so the window is already filling
     * when shown; isSelectFromMember is not read here.
     */
    public AddMemberPopWindow(Activity context, int projectType, String projectLinkId, ArrayList<GroupMemberListEntity.DataEntity.List> members, OnMemberSelectedListener listener, boolean isSelectFromMember) {
        super(context);
        this.context = context;
        this.projectType = projectType;
        this.members = members;
        this.mSelectListener = listener;
        this.projectLinkId = projectLinkId;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_add_member, null);

        xRefreshView = mMenuView.findViewById(R.id.xrefreshview);
        recyclerView = mMenuView.findViewById(R.id.recycler_view);
        TextView ivEscape = mMenuView.findViewById(R.id.tv_exit);
        TextView tvConfirm = mMenuView.findViewById(R.id.tv_confirm);
        CommonSearchBar searchBar = mMenuView.findViewById(R.id.searchBar);
        searchBar.setHint(context.getString(R.string.hint_add_member));
        searchBar.setBackGroundColor("#F8F8F8");
        searchBar.setSearchBacGround(R.drawable.shape_sesrch_bar_dark_bac);
        // Each confirmed search restarts at page 1 with a fresh list before loading, so results
        // from an earlier keyword are never appended to.
        searchBar.setOnSearchConfirmListener(new CommonSearchBar.OnSearchConfirmListener() {
            @Override
            public void OnSearchConfirm(String search) {
                searchContent = search;
                initPage();
                fetchData();
            }
        });
        // The -1 mode shows only the passed members and never queries the server, so the search
        // bar is hidden.
        if (projectType == -1) {
            searchBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(searchBar, View.GONE);
        }
        this.setContentView(mMenuView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        // A fully transparent background lets the inflated layout supply all visible colour,
        // including the area above the panel.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // Covers the whole popup: a touch released above the top edge of pop_layout counts as
        // tapping outside and closes it. Returning true consumes every touch reaching this view.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // getTop of pop_layout is its top edge relative to its parent, used as the cutoff
                // for the event's y coordinate.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                return true;
            }
        });

        // Plain dismiss is enough here because the dismiss listener below restores the activity
        // window.
        ivEscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // Collects rows that are selected and not disabled, in list order. Example: row 0 selected
        // but disabled, row 1 selected and row 2 unselected yields only row 1's ID and row. If
        // nothing qualifies, a toast is shown and the popup stays open; otherwise it closes before
        // the callback runs.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mSelectListener != null) {
                    ArrayList<String> accountIds = new ArrayList<>();
                    // This local list shadows the members field and holds only the rows being
                    // returned.
                    ArrayList<GroupMemberListEntity.DataEntity.List> members = new ArrayList<>();
                    for (int i = 0; i < dataSource.size(); i++) {
                        if (dataSource.get(i).isSelected() && !dataSource.get(i).isDisabled()) {
                            accountIds.add(dataSource.get(i).getAccountId());
                            members.add(dataSource.get(i));
                        }
                    }
                    if (accountIds.size() == 0) {
                        ToastUtils.showShortSafe(R.string.hint_please_add_member);
                    } else {
                        dismiss();
                        mSelectListener.onSelected(accountIds, members);
                    }
                }
            }
        });
        // Every way of closing passes through preDismiss, so the dimmed activity window is always
        // restored to full opacity.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });
        // initPage runs before initRecycleView so the adapter is created around the fresh list
        // that page 1 starts from.
        initPage();
        initRecycleView();
        // Local mode ends refresh and load-more at once and marks loading complete, because there
        // is nothing to page through.
        if (projectType == -1) {
            xRefreshView.stopRefresh(true);
            xRefreshView.stopLoadMore();
            hasMore = false;
            xRefreshView.setLoadComplete(true);
            dataSource = new ArrayList<>();
            // The entry at index 0 is skipped. Example: members [A, B, C] gives rows [B, C]. The
            // list is new, but its elements are the caller's objects, so selection flags set later
            // also show in the caller's list.
            if (members != null) {
                // 跳过第一条
                for (int i = 0; i < members.size(); i++) {
                    if (i != 0) {
                        dataSource.add(members.get(i));
                    }
                }
            }
            mAdapter.setData(dataSource);
        } else {
            fetchData();
        }
    }

    /**
     * Must be preceded by initPage for a fresh load or nextPage for the next page, since both the
     * request and how results merge depend on pageNum.
     */
    private void fetchData() {
        if (!TextUtils.isEmpty(searchContent)) {
            search();
        } else {
            // Only these three types use the paged account-list request; each call builds a new
            // presenter and view callback.
            if (projectType == 1 || projectType == 2 || projectType == 4) {
                AccountInfoListPresenterImpl accountInfoListPresenter = new AccountInfoListPresenterImpl(new AccountInfoListInteractorImpl());
                accountInfoListPresenter.attachView(new AccountInfoListView() {
                    @Override
                    public void showProgress(String reqType) {
                    }

                    @Override
                    public void hideProgress(String reqType) {
                    }

                    @Override
                    public void getAccountInfoListCompleted(GroupMemberListEntity accountInfoEntity) {
                        // Page 1 replaces dataSource with the response list, while later pages
                        // append to it, so the row count grows by page.
                        if (accountInfoEntity != null && accountInfoEntity.getData() != null) {
                            if (pageNum == 1) {
                                dataSource = accountInfoEntity.getData().getList();
                            } else {
                                dataSource.addAll(accountInfoEntity.getData().getList());
                            }
                            // Uses only this page's size, not the running total, to decide whether
                            // another page exists.
                            setHasMore(accountInfoEntity.getData().getList().size());
                            // Only the first row gets a header, with text chosen by project type.
                            // On later pages the same first row is marked again, so exactly one
                            // header stays in this mode.
                            if (dataSource.size() > 0) {
                                GroupMemberListEntity.DataEntity.List member = dataSource.get(0);
                                member.setTopShow(true);
                                switch (projectType) {
                                    case 1:
                                        member.setTopText(context.getString(R.string.add_member_product));
                                        break;
                                    case 2:
                                        member.setTopText(context.getString(R.string.add_member_live));
                                        break;
                                    case 4:
                                        member.setTopText(context.getString(R.string.add_member_star));
                                        break;
                                    default:
                                        member.setTopText("");
                                        break;
                                }

                            }
                            // Compares each member ID against every row, so work grows with
                            // members times rows, and all pages loaded so far are rechecked each
                            // time.
                            if (members != null) {
                                for (int i = 0; i < members.size(); i++) {
                                    String id = members.get(i).getAccountId();
                                    for (int j = 0; j < dataSource.size(); j++) {
                                        if (id.equals(dataSource.get(j).getAccountId())) {
                                            dataSource.get(j).setDisabled(true);
                                        }
                                    }
                                }
                            }
                            mAdapter.setData(dataSource);
                        } else {
                            setHasMore(0);
                            if (pageNum == 1) {
                                dataSource = new ArrayList<>();
                                mAdapter.setData(dataSource);
                            }
                        }
                        xRefreshView.stopRefresh(true);
                        xRefreshView.stopLoadMore();
                        // An empty list swaps in a placeholder header, and a non-empty one clears
                        // any placeholder left from an earlier empty result.
                        if (dataSource.size() == 0) {
                            PlaceHolderView noData = new PlaceHolderView(context, PlaceHolderView.PLACE_HOLDER_CONTENT);
                            mAdapter.setHeaderView(noData, recyclerView);
                        } else {
                            mAdapter.setHeaderView(null, recyclerView);
                        }
                    }

                    @Override
                    public void showErrorMsg(String reqType, String msg) {
                        // Undoes the nextPage that preceded the failed request, so the next
                        // load-more asks for the same page. Example: loading page 3 fails, pageNum
                        // returns to 2, and the next onLoadMore asks for 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        xRefreshView.stopRefresh(false);
                        xRefreshView.stopLoadMore();
                    }
                });
                // Request body for the paged account list, keyed by page, page size, link ID and
                // project type.
                HashMap<String, Object> paramsList = new HashMap<>();
                paramsList.put("pageNum", pageNum);
                paramsList.put("pageSize", PAGE_SIZE);
                paramsList.put("projectLinkId", projectLinkId);
                paramsList.put("projectType", projectType);
                accountInfoListPresenter.getAccountInfoList(AppUtils.createRequestBody(paramsList));
                return;
            }
            // Any other type loads followed and follower accounts in a single unpaged request.
            FollowAndBeFollowPresenterImpl followAndBeFollowPresenter = new FollowAndBeFollowPresenterImpl(new FollowAndBeFollowInteractorImpl());
            followAndBeFollowPresenter.attachView(new FollowAndBeFollowView() {

                @Override
                public void showProgress(String requestType) {
                }

                @Override
                public void hideProgress(String requestType) {
                }

                @Override
                public void showErrorMsg(String requestType, String errorMsg) {
                    xRefreshView.stopRefresh(false);
                }

                @Override
                public void followAndBeFollowCompleted(FollowBeFollowEntity followBeFollowEntity) {
                    // The response's data object is read without a null check, unlike the paged
                    // callbacks.
                    ArrayList<GroupMemberListEntity.DataEntity.List> followList = followBeFollowEntity.getData().getFollowList();
                    ArrayList<GroupMemberListEntity.DataEntity.List> beFollowList = followBeFollowEntity.getData().getBeFollowList();
                    // Each non-empty list becomes a section numbered from 0 in order. Example: an
                    // empty followed list and three followers gives the followers section 0. The
                    // first row of each section carries the header, which the header-checkbox
                    // logic in initAdapter relies on.
                    int sectionIndex = -1;
                    if (followList != null && followList.size() > 0) {
                        sectionIndex++;
                        for (int i = 0; i < followList.size(); i++) {
                            GroupMemberListEntity.DataEntity.List member = followList.get(i);
                            member.setSectionIndex(sectionIndex);
                            if (i == 0) {
                                member.setTopShow(true);
                                member.setTopText(context.getString(R.string.followed));
                            }
                        }
                        // Rows are appended rather than assigned, so this path relies on initPage
                        // having emptied dataSource beforehand.
                        dataSource.addAll(followList);
                    }
                    if (beFollowList != null && beFollowList.size() > 0) {
                        sectionIndex++;
                        for (int i = 0; i < beFollowList.size(); i++) {
                            GroupMemberListEntity.DataEntity.List member = beFollowList.get(i);
                            member.setSectionIndex(sectionIndex);
                            if (i == 0) {
                                member.setTopShow(true);
                                member.setTopText(context.getString(R.string.befollowed));
                            }
                        }
                        dataSource.addAll(beFollowList);
                    }
                    if (members != null) {
                        for (int i = 0; i < members.size(); i++) {
                            String id = members.get(i).getAccountId();
                            for (int j = 0; j < dataSource.size(); j++) {
                                if (id.equals(dataSource.get(j).getAccountId())) {
                                    dataSource.get(j).setDisabled(true);
                                }
                            }
                        }
                    }
                    mAdapter.setData(dataSource);
                    xRefreshView.stopRefresh(true);
                    // This list is not paged, so load-more is turned off right after the single
                    // response.
                    hasMore = false;
                    xRefreshView.setLoadComplete(true);
                    if (dataSource.size() == 0) {
                        PlaceHolderView noData = new PlaceHolderView(context, PlaceHolderView.PLACE_HOLDER_CONTENT);
                        mAdapter.setHeaderView(noData, recyclerView);
                    } else {
                        mAdapter.setHeaderView(null, recyclerView);
                    }
                }


            });
            followAndBeFollowPresenter.getFollowAndBeFollow();
        }
    }

    /**
     * Dims the host activity's window to 40% opacity behind the popup; preDismiss undoes it.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams windowLp = window.getAttributes();
        windowLp.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(windowLp);
    }

    /**
     * Restores full opacity and removes the dim flag before dismissing, so the activity is not
     * left faded.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams windowLp = window.getAttributes();
        windowLp.alpha = 1f;
        window.setAttributes(windowLp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation(this, parent, gravity, x, y);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // The adapter starts with the current dataSource instance; later instances reach it only
        // through setData.
        mAdapter = new AddGroupMemberListAdapter(dataSource, context);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards against positions outside the list, such as a stale index after the list
                // was replaced.
                if (position < 0 || position >= dataSource.size()) {
                    return;
                }
                GroupMemberListEntity.DataEntity.List member = dataSource.get(position);
                // Disabled rows ignore taps, so their selection state never changes here.
                if (member.isDisabled()) {
                    return;
                }
                // Single choice: the tapped row toggles and every other row is cleared, so tapping
                // the selected row again leaves nothing selected.
                if (projectType == -1) {//单选
                    for (int i = 0; i < dataSource.size(); i++) {
                        GroupMemberListEntity.DataEntity.List temp = dataSource.get(i);
                        if (i == position) {
                            temp.setSelected(!temp.isSelected());
                        } else {
                            temp.setSelected(false);
                        }
                    }
                    mAdapter.setData(dataSource);
                    return;
                }
                // Multiple choice: toggles the row, then recomputes every section's header
                // checkbox below.
                member.setSelected(!member.isSelected());
                //——————————————————————————————————联动需要——————————————————————————————————————————
                int topCount = 0;
                for (int i = 0; i < dataSource.size(); i++) {
                    if (dataSource.get(i).isTopShow()) {
                        topCount++;
                    }
                }
                // For each section, count its rows and those already selected or disabled; the
                // header is checked (1) only when the two counts match. Example: four rows with
                // one disabled and three selected gives 4 == 4, so 1; deselect one and it becomes
                // 0.
                for (int i = 0; i < topCount; i++) {
                    GroupMemberListEntity.DataEntity.List topItem = null;
                    int localCount = 0;
                    int selectCount = 0;
                    for (int j = 0; j < dataSource.size(); j++) {
                        if (i == dataSource.get(j).getSectionIndex()) {
                            if (dataSource.get(j).isTopShow()) {
                                topItem = dataSource.get(j);
                            }
                            localCount++;
                            if (dataSource.get(j).isSelected() || dataSource.get(j).isDisabled()) {
                                selectCount++;
                            }
                        }
                    }
                    if (topItem != null) {
                        topItem.setTopCheckStatus(localCount == selectCount ? 1 : 0);
                    }
                }
                //——————————————————————————————————联动需要——————————————————————————————————————————
                mAdapter.setData(dataSource);
            }
        });

        // A header tap flips that section's check status and then sets every row in the section to
        // match, disabled rows included; confirm still leaves disabled rows out.
        mAdapter.setOnTopClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int oldPosition) {
                if (oldPosition < 0 || oldPosition >= dataSource.size()) {
                    return;
                }
                GroupMemberListEntity.DataEntity.List oldHolder = dataSource.get(oldPosition);
                int sectionIndex = oldHolder.getSectionIndex();
                oldHolder.setTopCheckStatus(oldHolder.getTopCheckStatus() == 1 ? 0 : 1);

                for (int i = 0; i < dataSource.size(); i++) {
                    GroupMemberListEntity.DataEntity.List ownHolder = dataSource.get(i);
                    if (ownHolder.getSectionIndex() == sectionIndex) {
                        ownHolder.setSelected(oldHolder.getTopCheckStatus() == 0 ? false : true);
                    }
                }
                mAdapter.setData(dataSource);
            }
        });
        // Custom footer shown while the next page loads.
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化RecycleView和下拉刷新
     */
    private void initRecycleView() {
        // The adapter is attached first, so recyclerView must already be looked up, as the
        // constructor does before calling this.
        initAdapter();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Enables pull-down refresh and automatic pull-up loading, including pulling up after
        // loading is marked complete.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        XRefreshViewHeader headerView = new XRefreshViewHeader(context);
        xRefreshView.setCustomHeaderView(headerView);
        // Both overrides only call super and add no scroll behaviour.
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
        // Pull-down refresh reloads from page 1 through fetchData; in local mode it only ends the
        // refresh, since there is nothing to reload.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                if (projectType == -1) {
                    xRefreshView.stopRefresh(true);
                    xRefreshView.stopLoadMore(true);
                    xRefreshView.setLoadComplete(true);
                } else {
                    initPage();
                    fetchData();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (projectType == -1) {
                    xRefreshView.stopLoadMore(true);
                    xRefreshView.setLoadComplete(true);
                } else {
                    if (hasMore) {
                        nextPage();
                        fetchData();
                    }
                }
            }
        });
    }

    /**
     * Paired with fetchData for load-more; the error callbacks reverse this step if the request
     * fails.
     */
    private void nextPage() {
        pageNum++;
    }

    /**
     * Swaps in a new list instead of clearing the old one, so the adapter keeps showing old rows
     * until the next setData.
     */
    private void initPage() {
        dataSource = new ArrayList<>();
        pageNum = 1;
    }


    /**
     * 根据返回数据的长度判断是否还有更多数据
     *
     * @param size 返回的数据的长度
     */
    private void setHasMore(int size) {

        // A full page means another may follow. Example: with a page size of 10, a page of 7 ends
        // paging. With 20 accounts in total, page 2 still returns 10, so page 3 is requested,
        // returns 0 rows and only then marks loading complete.
        if (size == PAGE_SIZE) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    /**
     * 按关键字搜索账号
     */
    private void search() {
        // Paged keyword search, merged the same way as the account list but without section
        // headers.
        StarAccountPresenterImpl starAccountPresenter = new StarAccountPresenterImpl(new StarAccountInteractorImpl());
        starAccountPresenter.attachView(new StarAccountView() {
            @Override
            public void showProgress(String reqType) {
            }

            @Override
            public void hideProgress(String reqType) {
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                // Rolls back the failed page, as in the account-list error callback, so a retry
                // asks for the same page again.
                if (pageNum > 1) {
                    pageNum--;
                }
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
            }

            @Override
            public void getStarAccountListCompleted(StarAccountEntity data) {
                if (data != null && data.getData() != null) {
                    if (pageNum == 1) {
                        dataSource = data.getData().getList();
                    } else {
                        dataSource.addAll(data.getData().getList());
                    }
                    setHasMore(data.getData().getList().size());
                    // Matches against members are disabled here as well, so search results cannot
                    // re-add an account already in that list.
                    if (members != null) {
                        for (int i = 0; i < members.size(); i++) {
                            String id = members.get(i).getAccountId();
                            for (int j = 0; j < dataSource.size(); j++) {
                                if (id.equals(dataSource.get(j).getAccountId())) {
                                    dataSource.get(j).setDisabled(true);
                                }
                            }
                        }
                    }
                    mAdapter.setData(dataSource);
                } else {
                    setHasMore(0);
                    if (pageNum == 1) {
                        dataSource = new ArrayList<>();
                        mAdapter.setData(dataSource);
                    }
                }
                xRefreshView.stopRefresh(true);
                xRefreshView.stopLoadMore();
                // Uses the search-specific placeholder variant when no result matches the keyword.
                if (dataSource.size() == 0) {
                    PlaceHolderView searchNo = new PlaceHolderView(context, PlaceHolderView.PLACE_HOLDER_SEARCH);
                    mAdapter.setHeaderView(searchNo, recyclerView);
                } else {
                    mAdapter.setHeaderView(null, recyclerView);
                }
            }

        });
        // Search request body: page, page size and the keyword captured when the search was
        // confirmed.
        HashMap<String, Object> paramsList = new HashMap<>();
        paramsList.put("pageNum", pageNum);
        paramsList.put("pageSize", PAGE_SIZE);
        paramsList.put("keyword", searchContent);
        starAccountPresenter.getStarAccount(AppUtils.createRequestBody(paramsList));
    }

    /**
     * Receives two lists built in the same order, so each ID corresponds to the row at the same
     * index.
     */
    public interface OnMemberSelectedListener {
        void onSelected(ArrayList<String> accountId, ArrayList<GroupMemberListEntity.DataEntity.List> member);
    }
}
